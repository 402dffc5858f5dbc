/*
 * Binds a bottom-sheet header inflated directly into a caller-supplied parent, which then serves
 * as the binding's root. bind looks up six views in alphabetical id order: divider, drag handle,
 * left icon, power button, shadow and title. Only when every one is present does it pass them to a
 * private constructor that stores them in public final fields. Otherwise the first absent id stops
 * the lookups and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.PowerButtonView;
import com.prireto.landrover.incar.controller.R;

import java.util.Objects;

public final class SheetHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View sheetHeaderDivider;

  @NonNull
  public final AppCompatImageView sheetHeaderDragHandle;

  @NonNull
  public final AppCompatImageView sheetHeaderLeftIcon;

  /**
   * Typed as the project's PowerButtonView, so bind requires the view under this id to be of that
   * type.
   */
  @NonNull
  public final PowerButtonView sheetHeaderPowerButton;

  @NonNull
  public final View sheetHeaderShadow;

  @NonNull
  public final AppCompatTextView sheetHeaderTitle;

  /**
   * Private, so instances can only come from bind. The two plain-View parameters (divider and
   * shadow) must not be swapped in the call from bind.
   */
  private SheetHeaderBinding(@NonNull View rootView,
      @NonNull View sheetHeaderDivider, @NonNull AppCompatImageView sheetHeaderDragHandle,
      @NonNull AppCompatImageView sheetHeaderLeftIcon,
      @NonNull PowerButtonView sheetHeaderPowerButton, @NonNull View sheetHeaderShadow,
      @NonNull AppCompatTextView sheetHeaderTitle) {
    this.rootView = rootView;
    this.sheetHeaderDivider = sheetHeaderDivider;
    this.sheetHeaderDragHandle = sheetHeaderDragHandle;
    this.sheetHeaderLeftIcon = sheetHeaderLeftIcon;
    this.sheetHeaderPowerButton = sheetHeaderPowerButton;
    this.sheetHeaderShadow = sheetHeaderShadow;
    this.sheetHeaderTitle = sheetHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This inflate call attaches the header content to parent, and bind then searches parent for
    // the six ids.
    inflater.inflate(R.layout.view_sheet_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SheetHeaderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break from any lookup skips the return and reaches the exception code with id still set to
    // the failing lookup's id.
    missingId: {
      id = R.id.sheetHeaderDivider;
      View sheetHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderDivider == null) {
        break missingId;
      }

      // The drag handle must be present for bind to succeed.
      id = R.id.sheetHeaderDragHandle;
      AppCompatImageView sheetHeaderDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderDragHandle == null) {
        break missingId;
      }

      id = R.id.sheetHeaderLeftIcon;
      AppCompatImageView sheetHeaderLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderLeftIcon == null) {
        break missingId;
      }

      // The power button is checked after the drag handle and left icon. If all three were
      // missing, the error would name the drag handle.
      id = R.id.sheetHeaderPowerButton;
      PowerButtonView sheetHeaderPowerButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderPowerButton == null) {
        break missingId;
      }

      id = R.id.sheetHeaderShadow;
      View sheetHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderShadow == null) {
        break missingId;
      }

      id = R.id.sheetHeaderTitle;
      AppCompatTextView sheetHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeaderTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so getRoot returns the container bind was given.
      return new SheetHeaderBinding(rootView, sheetHeaderDivider, sheetHeaderDragHandle,
          sheetHeaderLeftIcon, sheetHeaderPowerButton, sheetHeaderShadow, sheetHeaderTitle);
    }
    // This is reached only through a break. The failing id's resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
