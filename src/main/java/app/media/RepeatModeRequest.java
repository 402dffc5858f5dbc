/*
 * Request body carrying the repeat mode as a string, which Gson writes under the key mode. The
 * value must be non-null, and equality, hashing and text all go through that one string.
 */
package app.media;

import api.request.ResponseMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final /* data */ class RepeatModeRequest {
   /**
    * The text is sent exactly as given, and nothing here checks it against RepeatMode. Note that
    * RepeatMode's toString returns display text rather than the constant name.
    */
   @SerializedName(
      value = "mode"
   )
   private final String mode;

   public RepeatModeRequest(String mode) {
      Intrinsics.checkNotNullParameter(mode, "mode");
      this.mode = mode;
   }

   static {
      new RepeatModeRequest.Companion(null);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RepeatModeRequest)) {
         return false;
      }
      RepeatModeRequest request = (RepeatModeRequest) other;
      if (!Intrinsics.areEqual(this.mode, request.mode)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // The hash is the string's own hash, which is always available because the constructor
      // rejects null.
      return this.mode.hashCode();
   }

   @Override
   public String toString() {
      return "RepeatModeRequest(mode=" + this.mode + ")";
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
