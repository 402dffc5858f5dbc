/*
 * Immutable snapshot of a rear seat screen: ready, enabled and locked flags plus an integer
 * brightness. Equality and hashing cover all four fields. A shared DEFAULT instance, with every
 * flag false and brightness 0, is built in the static block. It is reachable both statically and
 * through Companion.
 */
package app.valvobex;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RearSeatScreen {
   public static final RearSeatScreen.Companion Companion = new RearSeatScreen.Companion((DefaultConstructorMarker)null);
   /**
    * Assigned in the static block further down. getDefault reads it at call time, so callers
    * always see the built instance.
    */
   private static final RearSeatScreen DEFAULT;
   private final boolean ready;
   private final boolean enabled;
   private final boolean locked;
   private final int brightness;

   public RearSeatScreen(boolean ready, boolean enabled, boolean locked, int brightness) {
      this.ready = ready;
      this.enabled = enabled;
      this.locked = locked;
      this.brightness = brightness;
   }

   public static final RearSeatScreen getDefault() {
      return DEFAULT;
   }

   public final boolean getReady() {
      return this.ready;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final boolean getLocked() {
      return this.locked;
   }

   public final int getBrightness() {
      return this.brightness;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RearSeatScreen)) {
         return false;
      } else {
         RearSeatScreen that = (RearSeatScreen)other;
         if (this.ready != that.ready) {
            return false;
         } else if (this.enabled != that.enabled) {
            return false;
         } else if (this.locked != that.locked) {
            return false;
         } else if (this.brightness != that.brightness) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: ready true, enabled false, locked true, brightness 7. This gives 31, then
      // (31+0)*31 = 961, then (961+1)*31+7 = 29829.
      int readyHash = this.ready ? 1 : 0;
      int result = readyHash * 31;
      int enabledHash = this.enabled ? 1 : 0;
      result = (result + enabledHash) * 31;
      int lockedHash = this.locked ? 1 : 0;
      return (result + lockedHash) * 31 + this.brightness;
   }

   @Override
   public String toString() {
      return "RearSeatScreen(ready=" + this.ready + ", enabled=" + this.enabled + ", locked=" + this.locked + ", brightness=" + this.brightness + ")";
   }

   static {
      // The all-off state used before any real screen data exists.
      DEFAULT = new RearSeatScreen(false, false, false, 0);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Delegates to the static getter, so both paths return the same instance.
       */
      public final RearSeatScreen getDefault() {
         return RearSeatScreen.getDefault();
      }
   }
}
