/*
 * Pairs the repeat feature with the current RepeatMode, with value equality over both. DEFAULT
 * couples UNSUPPORTED with Off and is the value Playlist.EMPTY carries. RepeatMode.next steps
 * through the modes in a fixed cycle.
 */
package app.media;

import jlr.api.incar.model.Feature;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class Repeat {
   public static final Repeat.Companion Companion;
   private final Feature feature;
   private final Repeat.RepeatMode mode;
   /**
    * Shared instance returned by getDefault and Companion.getDefault.
    */
   private static final Repeat DEFAULT;

   public Repeat(Feature feature, Repeat.RepeatMode mode) {
      Intrinsics.checkNotNullParameter(feature, "feature");
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.feature = feature;
      this.mode = mode;
   }

   public static final Repeat getDefault() {
      return DEFAULT;
   }

   public final Feature getFeature() {
      return this.feature;
   }

   public final Repeat.RepeatMode getMode() {
      return this.mode;
   }

   static {
      Companion = new Repeat.Companion(null);
      DEFAULT = new Repeat(Feature.Companion.getUNSUPPORTED(), Repeat.RepeatMode.Off);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Repeat)) {
         return false;
      }
      Repeat repeat = (Repeat) other;
      if (!Intrinsics.areEqual(this.feature, repeat.feature)) {
         return false;
      }
      // The mode is compared by identity, which is exact for enum constants.
      return this.mode == repeat.mode;
   }

   @Override
   public int hashCode() {
      return this.feature.hashCode() * 31 + this.mode.hashCode();
   }

   @Override
   public String toString() {
      return "Repeat(feature=" + this.feature + ", mode=" + this.mode + ")";
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final Repeat getDefault() {
         return Repeat.getDefault();
      }
   }

   /**
    * Each constant overrides toString with display text, so string concatenation and logging show
    * that text. name() and valueOf still use All, One and Off.
    */
   public static enum RepeatMode {
      /**
       * Declaration order is All, One, Off, so ordinal and values() follow that order rather than
       * the cycle of next.
       */
      All(null) {
         @Override
         public String toString() {
            return "Repeat Mode: Repeat All";
         }
      },
      One(null) {
         @Override
         public String toString() {
            return "Repeat Mode: Repeat Once";
         }
      },
      Off(null) {
         @Override
         public String toString() {
            return "Repeat Mode: Off";
         }
      };

      private RepeatMode() {
      }

      private RepeatMode(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      // Off -> One -> All -> Off
      public final Repeat.RepeatMode next() {
         Repeat.RepeatMode nextMode;
         // Only Off and One are named, so the default branch maps All back to Off. Any constant
         // added to the enum later would also fall into this branch and map to Off.
         switch (this) {
            case Off:
               nextMode = One;
               break;
            case One:
               nextMode = All;
               break;
            default:
               nextMode = Off;
               break;
         }

         return nextMode;
      }
   }
}
