/*
 * Binds a media-controls layout rooted at a ConstraintLayout. bind looks up twelve child views by
 * id and, only if all are present, hands them with the cast root to a private constructor. The
 * constructor copies each one into a public final field. If any view is missing, the lookups stop
 * there and a NullPointerException names that view's resource id. The fields are set once and
 * never reassigned, so a binding always refers to the views of the hierarchy it was bound from.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.CheckableImageView;
import com.prireto.incar.controller.views.HorizontalNumberPicker;
import com.prireto.landrover.incar.controller.R;

public final class MediaControlsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetHeaderView mediaHeader;

  @NonNull
  public final AppCompatImageView mediaNext;

  /**
   * Play/pause, repeat and shuffle use the project's CheckableImageView type, so a layout that
   * declares a different class under these ids cannot be bound.
   */
  @NonNull
  public final CheckableImageView mediaPlayPause;

  @NonNull
  public final AppCompatTextView mediaPlayingAlbum;

  @NonNull
  public final AppCompatTextView mediaPlayingArtist;

  @NonNull
  public final AppCompatTextView mediaPlayingTitle;

  @NonNull
  public final AppCompatImageView mediaPrevious;

  @NonNull
  public final CheckableImageView mediaRepeat;

  @NonNull
  public final CheckableImageView mediaShuffle;

  @NonNull
  public final AppCompatImageView mediaSourceIcon;

  @NonNull
  public final AppCompatTextView mediaSourcePicker;

  /**
   * Declared as the project's HorizontalNumberPicker, so bind requires the view under this id to
   * be of that type.
   */
  @NonNull
  public final HorizontalNumberPicker mediaVolumePicker;

  /**
   * Private, so instances can only come from bind. The parameter order must match the argument
   * order in bind's return statement.
   */
  private MediaControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetHeaderView mediaHeader, @NonNull AppCompatImageView mediaNext,
      @NonNull CheckableImageView mediaPlayPause, @NonNull AppCompatTextView mediaPlayingAlbum,
      @NonNull AppCompatTextView mediaPlayingArtist, @NonNull AppCompatTextView mediaPlayingTitle,
      @NonNull AppCompatImageView mediaPrevious, @NonNull CheckableImageView mediaRepeat,
      @NonNull CheckableImageView mediaShuffle, @NonNull AppCompatImageView mediaSourceIcon,
      @NonNull AppCompatTextView mediaSourcePicker,
      @NonNull HorizontalNumberPicker mediaVolumePicker) {
    this.rootView = rootView;
    this.mediaHeader = mediaHeader;
    this.mediaNext = mediaNext;
    this.mediaPlayPause = mediaPlayPause;
    this.mediaPlayingAlbum = mediaPlayingAlbum;
    this.mediaPlayingArtist = mediaPlayingArtist;
    this.mediaPlayingTitle = mediaPlayingTitle;
    this.mediaPrevious = mediaPrevious;
    this.mediaRepeat = mediaRepeat;
    this.mediaShuffle = mediaShuffle;
    this.mediaSourceIcon = mediaSourceIcon;
    this.mediaSourcePicker = mediaSourcePicker;
    this.mediaVolumePicker = mediaVolumePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControlsBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // Lookups run in alphabetical id order, not layout order. With several views missing, the
    // error names the one that comes first alphabetically; for example, mediaNext is reported
    // before mediaShuffle.
    missingId: {
      id = R.id.mediaHeader;
      BottomSheetHeaderView mediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader == null) {
        break missingId;
      }

      id = R.id.mediaNext;
      AppCompatImageView mediaNext = ViewBindings.findChildViewById(rootView, id);
      if (mediaNext == null) {
        break missingId;
      }

      id = R.id.mediaPlayPause;
      CheckableImageView mediaPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayPause == null) {
        break missingId;
      }

      id = R.id.mediaPlayingAlbum;
      AppCompatTextView mediaPlayingAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayingAlbum == null) {
        break missingId;
      }

      id = R.id.mediaPlayingArtist;
      AppCompatTextView mediaPlayingArtist = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayingArtist == null) {
        break missingId;
      }

      id = R.id.mediaPlayingTitle;
      AppCompatTextView mediaPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayingTitle == null) {
        break missingId;
      }

      id = R.id.mediaPrevious;
      AppCompatImageView mediaPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mediaPrevious == null) {
        break missingId;
      }

      id = R.id.mediaRepeat;
      CheckableImageView mediaRepeat = ViewBindings.findChildViewById(rootView, id);
      if (mediaRepeat == null) {
        break missingId;
      }

      id = R.id.mediaShuffle;
      CheckableImageView mediaShuffle = ViewBindings.findChildViewById(rootView, id);
      if (mediaShuffle == null) {
        break missingId;
      }

      id = R.id.mediaSourceIcon;
      AppCompatImageView mediaSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaSourceIcon == null) {
        break missingId;
      }

      id = R.id.mediaSourcePicker;
      AppCompatTextView mediaSourcePicker = ViewBindings.findChildViewById(rootView, id);
      if (mediaSourcePicker == null) {
        break missingId;
      }

      id = R.id.mediaVolumePicker;
      HorizontalNumberPicker mediaVolumePicker = ViewBindings.findChildViewById(rootView, id);
      if (mediaVolumePicker == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view exception.
      return new MediaControlsBinding((ConstraintLayout) rootView, mediaHeader, mediaNext,
          mediaPlayPause, mediaPlayingAlbum, mediaPlayingArtist, mediaPlayingTitle, mediaPrevious,
          mediaRepeat, mediaShuffle, mediaSourceIcon, mediaSourcePicker, mediaVolumePicker);
    }
    // This is reached only through a break. The resource name of the failing id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
