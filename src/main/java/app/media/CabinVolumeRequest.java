/*
 * Request body carrying one volume value, which Gson writes under the key volume. There is no
 * getter, so the value is read only through serialization, equality or toString.
 */
package app.media;

import api.request.ResponseMarker;
import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final /* data */ class CabinVolumeRequest {
   @SerializedName(
      value = "volume"
   )
   private final int volume;

   public CabinVolumeRequest(int volume) {
      this.volume = volume;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof CabinVolumeRequest)) {
         return false;
      }
      CabinVolumeRequest request = (CabinVolumeRequest) other;
      return this.volume == request.volume;
   }

   @Override
   public int hashCode() {
      // The hash is the volume itself, so equal volumes hash alike.
      return this.volume;
   }

   @Override
   public String toString() {
      return "CabinVolumeRequest(volume=" + this.volume + ")";
   }
}
