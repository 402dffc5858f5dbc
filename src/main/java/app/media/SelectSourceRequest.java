/*
 * Request body naming one source by id. Gson writes it under the key sourceID, the same key
 * SourceStatusResponse.Source reads.
 */
package app.media;

import api.request.ResponseMarker;
import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final /* data */ class SelectSourceRequest {
   @SerializedName(
      value = "sourceID"
   )
   private final int sourceId;

   public SelectSourceRequest(int sourceId) {
      this.sourceId = sourceId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SelectSourceRequest)) {
         return false;
      }
      SelectSourceRequest request = (SelectSourceRequest) other;
      return this.sourceId == request.sourceId;
   }

   @Override
   public int hashCode() {
      // The hash is the id itself.
      return this.sourceId;
   }

   @Override
   public String toString() {
      // The text labels the field id rather than sourceId.
      return "SelectSourceRequest(id=" + this.sourceId + ")";
   }
}
