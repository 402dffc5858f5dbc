/*
 * Immutable pair of a mute flag and an integer volume, with value equality over both fields and
 * one shared empty instance (not muted, volume 0) reachable both statically and through Companion.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final /* data */ class AudioStatus {
   public static final Companion Companion = new Companion(null);

   private final boolean muted;

   private final int volume;

   /**
    * The single shared default; getEmpty and Companion.getEmpty both return this same instance.
    */
   private static final AudioStatus empty = new AudioStatus(false, 0);

   public static final AudioStatus getEmpty() {
      return empty;
   }

   public AudioStatus(boolean muted, int volume) {
      this.muted = muted;
      this.volume = volume;
   }

   public final int getVolume() {
      return this.volume;
   }

   public final boolean getMuted() {
      return this.muted;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof AudioStatus)) {
         return false;
      }
      AudioStatus status = (AudioStatus) other;
      if (this.muted != status.muted) {
         return false;
      }
      return this.volume == status.volume;
   }

   @Override
   public int hashCode() {
      // Muted adds 31 before the volume is added. Muted at volume 40 hashes to 71, and unmuted at
      // 40 hashes to 40.
      return (this.muted ? 1 : 0) * 31 + this.volume;
   }

   @Override
   public String toString() {
      // The label reads isMuted although the field is named muted.
      return "AudioStatus(isMuted=" + this.muted + ", volume=" + this.volume + ")";
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final AudioStatus getEmpty() {
         return AudioStatus.getEmpty();
      }
   }
}
