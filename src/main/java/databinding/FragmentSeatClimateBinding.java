/*
 * Gives typed access to the views of one inflated layout. bind searches the root for eight
 * children in a fixed order and builds the binding only when all of them are present; the first
 * missing one ends the search and is reported by resource name in a NullPointerException. The root
 * is cast to ConstraintLayout only in the final constructor call. Every field is final and set
 * once by the private constructor, so bind is the only way to get a binding, and the binding keeps
 * the views found at that time.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.HorizontalPickerView;
import com.prireto.incar.controller.views.ToggleButtonView;
import com.prireto.landrover.incar.controller.R;

/**
 * Binds the seat climate sheet: the header with its power toggle, the intensity picker and one
 * toggle button per heated or cooled zone.
 */
public final class FragmentSeatClimateBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButtonView mimeRaArmRestButton;

  @NonNull
  public final ToggleButtonView mimeRaBackrestButton;

  @NonNull
  public final ToggleButtonView mimeRaCalfrestButton;

  @NonNull
  public final ToggleButtonView mimeRaCentreArmrestButton;

  @NonNull
  public final ToggleButtonView mimeRaCushionButton;

  @NonNull
  public final ToggleButtonView mimeRaFootRestButton;

  @NonNull
  public final BottomSheetHeaderView mimeRaPowerToggle;

  @NonNull
  public final HorizontalPickerView mimeRaSeatPicker;

  private FragmentSeatClimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButtonView mimeRaArmRestButton,
      @NonNull ToggleButtonView mimeRaBackrestButton,
      @NonNull ToggleButtonView mimeRaCalfrestButton,
      @NonNull ToggleButtonView mimeRaCentreArmrestButton,
      @NonNull ToggleButtonView mimeRaCushionButton,
      @NonNull ToggleButtonView mimeRaFootRestButton,
      @NonNull BottomSheetHeaderView mimeRaPowerToggle,
      @NonNull HorizontalPickerView mimeRaSeatPicker) {
    this.rootView = rootView;
    this.mimeRaArmRestButton = mimeRaArmRestButton;
    this.mimeRaBackrestButton = mimeRaBackrestButton;
    this.mimeRaCalfrestButton = mimeRaCalfrestButton;
    this.mimeRaCentreArmrestButton = mimeRaCentreArmrestButton;
    this.mimeRaCushionButton = mimeRaCushionButton;
    this.mimeRaFootRestButton = mimeRaFootRestButton;
    this.mimeRaPowerToggle = mimeRaPowerToggle;
    this.mimeRaSeatPicker = mimeRaSeatPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatClimateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break jumps to the code after this block. For example, if mimeRaCushionButton is absent,
    // the four lookups before it succeed and id still holds R.id.mimeRaCushionButton at the break.
    // The foot rest, power toggle and seat picker are then never looked up.
    missingId: {
      id = R.id.mimeRaArmRestButton;
      // The result type is inferred from the variable, so a view of another type under this id
      // throws ClassCastException here instead of reaching the missing-view error.
      ToggleButtonView mimeRaArmRestButton = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaArmRestButton == null) {
        break missingId;
      }

      id = R.id.mimeRaBackrestButton;
      ToggleButtonView mimeRaBackrestButton = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaBackrestButton == null) {
        break missingId;
      }

      id = R.id.mimeRaCalfrestButton;
      ToggleButtonView mimeRaCalfrestButton = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaCalfrestButton == null) {
        break missingId;
      }

      id = R.id.mimeRaCentreArmrestButton;
      ToggleButtonView mimeRaCentreArmrestButton = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaCentreArmrestButton == null) {
        break missingId;
      }

      id = R.id.mimeRaCushionButton;
      ToggleButtonView mimeRaCushionButton = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaCushionButton == null) {
        break missingId;
      }

      id = R.id.mimeRaFootRestButton;
      ToggleButtonView mimeRaFootRestButton = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaFootRestButton == null) {
        break missingId;
      }

      id = R.id.mimeRaPowerToggle;
      BottomSheetHeaderView mimeRaPowerToggle = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaPowerToggle == null) {
        break missingId;
      }

      id = R.id.mimeRaSeatPicker;
      HorizontalPickerView mimeRaSeatPicker = ViewBindings.findChildViewById(rootView, id);
      if (mimeRaSeatPicker == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSeatClimateBinding((ConstraintLayout) rootView, mimeRaArmRestButton, mimeRaBackrestButton, mimeRaCalfrestButton, mimeRaCentreArmrestButton, mimeRaCushionButton, mimeRaFootRestButton, mimeRaPowerToggle, mimeRaSeatPicker);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
