/*
 * Snapshot of the whole media state: the media feature, the current playlist, the audio status,
 * the active source and the list of available sources. Every field is final and checked non-null.
 * Equality and hashing run over all five fields in declaration order. The static block assembles
 * the neutral defaults from Feature, Playlist, AudioStatus and MediaSource.
 */
package app.media;

import java.util.List;

import jlr.api.incar.model.Feature;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class Media {
   private final Feature media;

   private final Playlist playlist;

   private final AudioStatus audioStatus;

   private final MediaSource activeSource;

   private final List<MediaSource> sources;

   /**
    * Each argument is checked before any field is set, so a null fails fast and names the
    * parameter. The list is stored as passed, so later changes made to it show through getSources.
    */
   public Media(Feature media, Playlist playlist, AudioStatus audioStatus, MediaSource activeSource, List<MediaSource> sources) {
      Intrinsics.checkNotNullParameter(media, "media");
      Intrinsics.checkNotNullParameter(playlist, "playlist");
      Intrinsics.checkNotNullParameter(audioStatus, "audioStatus");
      Intrinsics.checkNotNullParameter(activeSource, "activeSource");
      Intrinsics.checkNotNullParameter(sources, "sources");
      this.media = media;
      this.playlist = playlist;
      this.audioStatus = audioStatus;
      this.activeSource = activeSource;
      this.sources = sources;
   }

   public final MediaSource getActiveSource() {
      return this.activeSource;
   }

   public final AudioStatus getAudioStatus() {
      return this.audioStatus;
   }

   public final Feature getMedia() {
      return this.media;
   }

   public final Playlist getPlaylist() {
      return this.playlist;
   }

   public final List<MediaSource> getSources() {
      return this.sources;
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared with Intrinsics.areEqual in declaration order, and the first
      // difference returns false. Two snapshots whose sources lists hold the same entries in a
      // different order are unequal, because List equality depends on order.
      if (this == other) {
         return true;
      }
      if (!(other instanceof Media)) {
         return false;
      }
      Media that = (Media) other;
      if (!Intrinsics.areEqual(this.media, that.media)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.playlist, that.playlist)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.audioStatus, that.audioStatus)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.activeSource, that.activeSource)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.sources, that.sources)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Standard fold with a multiplier of 31 over the same five fields, media first, so equal
      // snapshots always hash alike.
      return (((this.media.hashCode() * 31 + this.playlist.hashCode()) * 31 + this.audioStatus.hashCode()) * 31
            + this.activeSource.hashCode()) * 31 + this.sources.hashCode();
   }

   @Override
   public String toString() {
      return "Media(media=" + this.media + ", playlist=" + this.playlist + ", audioStatus=" + this.audioStatus
            + ", activeSource=" + this.activeSource + ", sources=" + this.sources + ")";
   }

   static {
      new Companion(null);
      // The default combination: the unsupported feature, the empty playlist, the empty audio
      // status, the NONE source and an empty list.
      new Media(Feature.Companion.getUNSUPPORTED(), Playlist.Companion.getEmpty(), AudioStatus.Companion.getEmpty(),
            MediaSource.Companion.getNone(), CollectionsKt.emptyList());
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
