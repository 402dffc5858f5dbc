/*
 * Gson-filled shape of the source list reply. The availableSources key becomes a list of Source
 * entries, and activeSourceID becomes an int. There is no constructor or setter, so the fields are
 * written through Gson. Each Source keeps its type as the raw integer that SourceType.fromId can
 * turn into a constant.
 */
package app.media;

import api.request.ResponseMarker;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

@ResponseMarker
public final /* data */ class SourceStatusResponse {
   /**
    * If availableSources is absent from the JSON, this field stays null.
    */
   @SerializedName(
      value = "availableSources"
   )
   private List<SourceStatusResponse.Source> sources;
   /**
    * Holds the id as sent. If the key is absent, the field keeps the default int value of 0.
    */
   @SerializedName(
      value = "activeSourceID"
   )
   private int activeSource;

   public final int getActiveSource() {
      return this.activeSource;
   }

   public final List<SourceStatusResponse.Source> getSources() {
      return this.sources;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SourceStatusResponse)) {
         return false;
      }
      SourceStatusResponse response = (SourceStatusResponse) other;
      if (this.activeSource != response.activeSource) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sources, response.sources)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return this.activeSource * 31 + this.sources.hashCode();
   }

   @Override
   public String toString() {
      return "SourceStatusResponse(activeSource=" + this.activeSource + ", sources=" + this.sources + ")";
   }

   /**
    * One entry of availableSources. The keys sourceID, sourceName and sourceType map to id, name
    * and type.
    */
   public static final class Source {
      @SerializedName(
         value = "sourceID"
      )
      private int id;
      @SerializedName(
         value = "sourceName"
      )
      private String name;
      /**
       * The raw integer as sent. SourceType.fromId maps 11 to Spotify, and maps values without a
       * constant, such as 10, to Unsupported.
       */
      @SerializedName(
         value = "sourceType"
      )
      private int type;

      public final int getId() {
         return this.id;
      }

      public final String getName() {
         return this.name;
      }

      public final int getType() {
         return this.type;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Source)) {
            return false;
         }
         Source source = (Source) other;
         if (this.id != source.id) {
            return false;
         }
         if (!Intrinsics.areEqual(this.name, source.name)) {
            return false;
         }
         return this.type == source.type;
      }

      @Override
      public int hashCode() {
         // Folds id, name and type with 31, adding type as a plain int.
         return (this.id * 31 + this.name.hashCode()) * 31 + this.type;
      }

      @Override
      public String toString() {
         return "Source(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ")";
      }
   }
}
