/*
 * Binds a QR code scanning screen with a ConstraintLayout root, exposing its action button and
 * instruction text. bind works on an already inflated tree and looks up five ids in order: button,
 * image, instructions, a LinearLayout subtitle and title. Any absent one stops the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ScanningQrCodeBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView instructions;

  @NonNull
  private final ConstraintLayout rootView;

  private ScanningQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView instructions, @NonNull LinearLayout subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.instructions = instructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanningQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out with id left on that lookup. If scanningQrCodeButton and
    // scanningQrCodeImg resolve but scanningQrCodeInstructions does not, the message names
    // scanningQrCodeInstructions and the subtitle and title are not searched.
    missingId: {
      id = R.id.scanningQrCodeButton;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.scanningQrCodeImg;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scanningQrCodeInstructions;
      AppCompatTextView instructions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.scanningQrCodeSubtitle;
      // The subtitle id must belong to a LinearLayout; a view of another type throws
      // ClassCastException rather than the missing-view message.
      LinearLayout subtitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.scanningQrCodeTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScanningQrCodeBinding((ConstraintLayout) rootView, button, image, instructions,
          subtitle, title);
    }
    // getResourceName is called only here, turning the failed numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
