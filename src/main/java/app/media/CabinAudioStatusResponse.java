/*
 * Wire shape of the cabin audio status. Gson maps the JSON keys muted and volume onto the two
 * final fields, and equality, hashing and text cover both values.
 */
package app.media;

import api.request.ResponseMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final /* data */ class CabinAudioStatusResponse {
   @SerializedName(
      value = "muted"
   )
   private final boolean muted;

   @SerializedName(
      value = "volume"
   )
   private final int volume;

   static {
      new Companion(null);
      new CabinAudioStatusResponse(0, false);
   }

   /**
    * Arguments go volume first, then muted, which is the reverse of the AudioStatus constructor,
    * so moving values between the two types needs the order swapped.
    */
   public CabinAudioStatusResponse(int volume, boolean muted) {
      this.volume = volume;
      this.muted = muted;
   }

   public final boolean getMuted() {
      return this.muted;
   }

   public final int getVolume() {
      return this.volume;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CabinAudioStatusResponse)) {
         return false;
      }
      CabinAudioStatusResponse response = (CabinAudioStatusResponse) other;
      if (this.volume != response.volume) {
         return false;
      }
      return this.muted == response.muted;
   }

   @Override
   public int hashCode() {
      // Volume is weighted by 31 and the mute flag is added. Volume 10 while muted gives 311.
      return this.volume * 31 + (this.muted ? 1 : 0);
   }

   @Override
   public String toString() {
      return "CabinAudioStatusResponse(volume=" + this.volume + ", muted=" + this.muted + ")";
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
