/*
 * Holds the list of available sources and the id of the active one. It resolves that id to a
 * MediaSource on every call, without caching the result. The NONE and UNSUPPORTED sentinels from
 * MediaSource fill the cases where no real entry applies.
 */
package app.media;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class MediaSourceStatus {
   /**
    * Stored as passed. The active-source lookup walks it in order on each call.
    */
   private final List<MediaSource> sources;
   /**
    * The raw id as supplied. The value 75 means no active source, and any other value is searched
    * for in sources.
    */
   private final int activeSourceId;

   public MediaSourceStatus(List<MediaSource> sources, int activeSourceId) {
      Intrinsics.checkNotNullParameter(sources, "sources");
      this.sources = sources;
      this.activeSourceId = activeSourceId;
   }

   // the first source with the active id, or the unsupported source if none matches
   public final MediaSource getActiveSource() {
      // The id 75 is checked first, so it yields NONE even if the list holds an entry with id 75.
      // Otherwise a linear scan returns the first entry whose id matches. With source ids 2 and 6,
      // an active id of 6 returns that entry and 9 falls through to UNSUPPORTED. An empty list
      // gives UNSUPPORTED for every id except 75.
      if (this.activeSourceId != MediaSource.Companion.getNone().getId()) {
         Iterator<MediaSource> iterator = this.sources.iterator();

         MediaSource element;
         while (true) {
            if (iterator.hasNext()) {
               element = iterator.next();
               if (element.getId() != this.activeSourceId) {
                  continue;
               }
            } else {
               // Marks the end of the list with no match, so the fallback below takes over.
               element = null;
            }
            break;
         }

         if (element == null) {
            element = MediaSource.Companion.getUnsupported();
         }

         return element;
      } else {
         return MediaSource.Companion.getNone();
      }
   }

   public final List<MediaSource> getSources() {
      return this.sources;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof MediaSourceStatus)) {
         return false;
      }
      MediaSourceStatus status = (MediaSourceStatus) other;
      if (!Intrinsics.areEqual(this.sources, status.sources)) {
         return false;
      }
      return this.activeSourceId == status.activeSourceId;
   }

   @Override
   public int hashCode() {
      return this.sources.hashCode() * 31 + this.activeSourceId;
   }

   @Override
   public String toString() {
      return "MediaSourceStatus(sources=" + this.sources + ", activeSourceID=" + this.activeSourceId + ")";
   }
}
