/*
 * Immutable now-playing state: track position and track count, track text, and the shuffle, repeat
 * and play features. Navigation is derived by comparing position against the count rather than
 * being stored. EMPTY gives a no-track state with unsupported features and the default Repeat.
 */
package app.media;

import jlr.api.incar.model.Feature;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final /* data */ class Playlist {
   public static final Playlist.Companion Companion;
   /**
    * Compared with trackCount in hasNext and with 1 in hasPrevious, so position 1 is treated as
    * the first track.
    */
   private final int position;
   private final int trackCount;

   private final String title;

   /**
    * Artist and album may be null. Title, shuffle, repeat and play are checked non-null in the
    * constructor.
    */
   private final String artist;

   private final String album;

   private final Feature shuffle;

   private final Repeat repeat;

   private final Feature play;

   /**
    * Public, and also returned by getEmpty and Companion.getEmpty. It has position and count 0, an
    * empty title, no artist or album, UNSUPPORTED shuffle and play, and Repeat's default.
    */
   public static final Playlist EMPTY;

   public Playlist(int position, int trackCount, String title, String artist, String album, Feature shuffle, Repeat repeat, Feature play) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(shuffle, "shuffle");
      Intrinsics.checkNotNullParameter(repeat, "repeat");
      Intrinsics.checkNotNullParameter(play, "play");
      this.position = position;
      this.trackCount = trackCount;
      this.title = title;
      this.artist = artist;
      this.album = album;
      this.shuffle = shuffle;
      this.repeat = repeat;
      this.play = play;
   }

   public static final Playlist getEmpty() {
      return EMPTY;
   }

   public final String getAlbum() {
      return this.album;
   }

   public final String getArtist() {
      return this.artist;
   }

   public final Feature getPlay() {
      return this.play;
   }

   public final Repeat getRepeat() {
      return this.repeat;
   }

   public final Feature getShuffle() {
      return this.shuffle;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean hasNext() {
      // A next track exists while position is below the count. Track 3 of 5 has a next track,
      // track 5 of 5 does not, and EMPTY (0 of 0) does not either.
      return this.position < this.trackCount;
   }

   public final boolean hasPrevious() {
      // A previous track exists from track 2 onward, so track 1 and the EMPTY position of 0 both
      // report none.
      return this.position > 1;
   }

   static {
      Companion = new Playlist.Companion(null);
      EMPTY = new Playlist(0, 0, "", null, null, Feature.Companion.getUNSUPPORTED(), Repeat.Companion.getDefault(), Feature.Companion.getUNSUPPORTED());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Playlist)) {
         return false;
      }
      Playlist playlist = (Playlist) other;
      // Fields are compared in declaration order, and the first difference returns false. Title,
      // artist and album use areEqual, so two null artists count as equal.
      if (this.position != playlist.position) {
         return false;
      }
      if (this.trackCount != playlist.trackCount) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, playlist.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.artist, playlist.artist)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.album, playlist.album)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.shuffle, playlist.shuffle)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.repeat, playlist.repeat)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.play, playlist.play)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = ((this.position * 31 + this.trackCount) * 31 + this.title.hashCode()) * 31;
      // A null artist or album contributes 0, so playlists missing them can still be hashed.
      // Otherwise the fold follows field order, as equals does.
      result = (result + (this.artist == null ? 0 : this.artist.hashCode())) * 31;
      return (((result + (this.album != null ? this.album.hashCode() : 0)) * 31 + this.shuffle.hashCode()) * 31
            + this.repeat.hashCode()) * 31 + this.play.hashCode();
   }

   @Override
   public String toString() {
      return "Playlist(position=" + this.position + ", trackCount=" + this.trackCount + ", title=" + this.title
            + ", artist=" + this.artist + ", album=" + this.album + ", shuffle=" + this.shuffle + ", repeat="
            + this.repeat + ", play=" + this.play + ")";
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final Playlist getEmpty() {
         return Playlist.getEmpty();
      }
   }
}
