/*
 * Turns an inflated QR scanner layout into typed view references. bind searches the given root for
 * eight required children by id, in a fixed order, and throws a NullPointerException naming the
 * first one that is absent. When all are found, it casts the root to ConstraintLayout and passes
 * everything to the private constructor, and getRoot returns that same root. There is no inflate
 * method here, so the caller must supply a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Binds the QR scanner screen: the camera view in its container, the toolbar, the description,
 * the error card and the no-permission panel with its text and button.
 */
public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton qrScannerButton;

  @NonNull
  public final FrameLayout qrScannerCameraContainer;

  @NonNull
  public final AppCompatTextView qrScannerDescription;

  @NonNull
  public final CardView qrScannerError;

  @NonNull
  public final LinearLayout qrScannerNoPermission;

  @NonNull
  public final AppCompatTextView qrScannerPermissionText;

  @NonNull
  public final Toolbar qrScannerToolbar;

  @NonNull
  public final ZXingScannerView qrScannerView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as the
   * annotations state.
   */
  private FragmentQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton qrScannerButton,
      @NonNull FrameLayout qrScannerCameraContainer,
      @NonNull AppCompatTextView qrScannerDescription,
      @NonNull CardView qrScannerError,
      @NonNull LinearLayout qrScannerNoPermission,
      @NonNull AppCompatTextView qrScannerPermissionText,
      @NonNull Toolbar qrScannerToolbar,
      @NonNull ZXingScannerView qrScannerView) {
    this.rootView = rootView;
    this.qrScannerButton = qrScannerButton;
    this.qrScannerCameraContainer = qrScannerCameraContainer;
    this.qrScannerDescription = qrScannerDescription;
    this.qrScannerError = qrScannerError;
    this.qrScannerNoPermission = qrScannerNoPermission;
    this.qrScannerPermissionText = qrScannerPermissionText;
    this.qrScannerToolbar = qrScannerToolbar;
    this.qrScannerView = qrScannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is button, camera container, description, error card, no-permission panel,
   * permission text, toolbar, scanner view; changing it changes which id is reported when several
   * views are absent.
   */
  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below and skips the
    // return; the block itself can only end by returning or by one of these breaks.
    missingId: {
      id = R.id.qrScannerButton;
      AppCompatButton qrScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerButton == null) {
        break missingId;
      }

      id = R.id.qrScannerCameraContainer;
      FrameLayout qrScannerCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerCameraContainer == null) {
        break missingId;
      }

      id = R.id.qrScannerDescription;
      AppCompatTextView qrScannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerDescription == null) {
        break missingId;
      }

      id = R.id.qrScannerError;
      CardView qrScannerError = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerError == null) {
        break missingId;
      }

      id = R.id.qrScannerNoPermission;
      LinearLayout qrScannerNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerNoPermission == null) {
        break missingId;
      }

      id = R.id.qrScannerPermissionText;
      AppCompatTextView qrScannerPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerPermissionText == null) {
        break missingId;
      }

      id = R.id.qrScannerToolbar;
      Toolbar qrScannerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerToolbar == null) {
        break missingId;
      }

      id = R.id.qrScannerView;
      ZXingScannerView qrScannerView = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type with all
      // children present fails here with ClassCastException, while a missing child is reported
      // first.
      return new FragmentQrScannerBinding((ConstraintLayout) rootView, qrScannerButton, qrScannerCameraContainer, qrScannerDescription, qrScannerError, qrScannerNoPermission, qrScannerPermissionText, qrScannerToolbar, qrScannerView);
    }
    // For example, if only the toolbar is absent, id still holds R.id.qrScannerToolbar, and its
    // resource name, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
