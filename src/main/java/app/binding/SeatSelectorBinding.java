/*
 * Binds a seat-selector layout inflated directly into a caller-supplied parent. The parent then
 * serves as the root. bind looks up two overlay views and a top-down car image by id, in that
 * order. It returns a binding holding all three, or throws a NullPointerException naming the first
 * id that had no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

import java.util.Objects;

public final class SeatSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The overlays are plain Views, so any view class declared under these ids binds.
   */
  @NonNull
  public final View seatSelectorLeftOverlay;

  @NonNull
  public final View seatSelectorRightOverlay;

  @NonNull
  public final AppCompatImageView seatSelectorTopDownCarImage;

  private SeatSelectorBinding(@NonNull View rootView,
      @NonNull View seatSelectorLeftOverlay, @NonNull View seatSelectorRightOverlay,
      @NonNull AppCompatImageView seatSelectorTopDownCarImage) {
    this.rootView = rootView;
    this.seatSelectorLeftOverlay = seatSelectorLeftOverlay;
    this.seatSelectorRightOverlay = seatSelectorRightOverlay;
    this.seatSelectorTopDownCarImage = seatSelectorTopDownCarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate call attaches the selector content to parent, which bind then searches for the
    // three ids.
    inflater.inflate(R.layout.view_seat_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static SeatSelectorBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break from any of the three lookups jumps past the return to the exception code, with id
    // holding the failing id.
    missingId: {
      id = R.id.seatSelectorLeftOverlay;
      View seatSelectorLeftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectorLeftOverlay == null) {
        break missingId;
      }

      id = R.id.seatSelectorRightOverlay;
      View seatSelectorRightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectorRightOverlay == null) {
        break missingId;
      }

      id = R.id.seatSelectorTopDownCarImage;
      AppCompatImageView seatSelectorTopDownCarImage = ViewBindings.findChildViewById(rootView, id);
      if (seatSelectorTopDownCarImage == null) {
        break missingId;
      }

      // rootView is stored without a cast, so getRoot returns whichever View bind was given.
      return new SeatSelectorBinding(rootView, seatSelectorLeftOverlay, seatSelectorRightOverlay,
          seatSelectorTopDownCarImage);
    }
    // This is reached only through a break. The failing id's resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
