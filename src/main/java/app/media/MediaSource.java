/*
 * Immutable description of one audio source: a numeric id, a display name and a SourceType, with
 * value equality over all three. Two shared sentinels stand for no source and for an unrecognised
 * source. MediaSourceStatus returns these sentinels in place of a real entry.
 */
package app.media;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class MediaSource {
   public static final MediaSource.Companion Companion;
   private final int id;

   private final String name;

   private final SourceType type;

   /**
    * Id 75 matches the id of SourceType.None. MediaSourceStatus treats an active id of 75 as no
    * source without searching its list.
    */
   private static final MediaSource NONE_SOURCE;

   /**
    * Id -1 matches the id of SourceType.Unsupported. MediaSourceStatus returns this when the
    * active id matches no listed source.
    */
   private static final MediaSource UNSUPPORTED_SOURCE;

   public MediaSource(int id, String name, SourceType type) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");
      this.id = id;
      this.name = name;
      this.type = type;
   }

   public static final MediaSource getNone() {
      return NONE_SOURCE;
   }

   public static final MediaSource getUnsupported() {
      return UNSUPPORTED_SOURCE;
   }

   public final int getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final SourceType getType() {
      return this.type;
   }

   static {
      Companion = new MediaSource.Companion(null);
      NONE_SOURCE = new MediaSource(75, "NONE", SourceType.None);
      UNSUPPORTED_SOURCE = new MediaSource(-1, "UNSUPPORTED", SourceType.Unsupported);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MediaSource)) {
         return false;
      }
      MediaSource source = (MediaSource) other;
      // All three fields must match. A source with id 75 but a different name or type is not equal
      // to NONE.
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
      return (this.id * 31 + this.name.hashCode()) * 31 + this.type.hashCode();
   }

   @Override
   public String toString() {
      return "MediaSource(id=" + this.id + ", name=" + this.name + ", type=" + this.type + ")";
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final MediaSource getNone() {
         return MediaSource.getNone();
      }

      public final MediaSource getUnsupported() {
         return MediaSource.getUnsupported();
      }
   }
}
