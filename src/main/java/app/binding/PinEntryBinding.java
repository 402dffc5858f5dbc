/*
 * Binds a PIN-entry layout that is inflated directly into a caller-supplied parent. The parent
 * therefore serves as the binding's root. bind looks up four TextInputLayout containers and four
 * TextInputEditText fields by id, and fails with a NullPointerException that names the first
 * missing id. The eight views are stored in public final fields, so after a successful bind all of
 * them are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prireto.landrover.incar.controller.R;

import java.util.Objects;

public final class PinEntryBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the content was inflated into.
   */
  @NonNull
  private final View rootView;

  /**
   * Fields and constructor parameters follow alphabetical id order (Four, One, Three, Two), not
   * numeric order. The constructor call in bind must keep the same order.
   */
  @NonNull
  public final TextInputEditText pinEntryEditTextFour;

  @NonNull
  public final TextInputEditText pinEntryEditTextOne;

  @NonNull
  public final TextInputEditText pinEntryEditTextThree;

  @NonNull
  public final TextInputEditText pinEntryEditTextTwo;

  @NonNull
  public final TextInputLayout pinEntryTextInputFour;

  @NonNull
  public final TextInputLayout pinEntryTextInputOne;

  @NonNull
  public final TextInputLayout pinEntryTextInputThree;

  @NonNull
  public final TextInputLayout pinEntryTextInputTwo;

  /**
   * Private, so instances can only come from bind. Swapping two adjacent parameters of the same
   * type would still compile but wire the wrong views.
   */
  private PinEntryBinding(@NonNull View rootView,
      @NonNull TextInputEditText pinEntryEditTextFour,
      @NonNull TextInputEditText pinEntryEditTextOne,
      @NonNull TextInputEditText pinEntryEditTextThree,
      @NonNull TextInputEditText pinEntryEditTextTwo,
      @NonNull TextInputLayout pinEntryTextInputFour,
      @NonNull TextInputLayout pinEntryTextInputOne,
      @NonNull TextInputLayout pinEntryTextInputThree,
      @NonNull TextInputLayout pinEntryTextInputTwo) {
    this.rootView = rootView;
    this.pinEntryEditTextFour = pinEntryEditTextFour;
    this.pinEntryEditTextOne = pinEntryEditTextOne;
    this.pinEntryEditTextThree = pinEntryEditTextThree;
    this.pinEntryEditTextTwo = pinEntryEditTextTwo;
    this.pinEntryTextInputFour = pinEntryTextInputFour;
    this.pinEntryTextInputOne = pinEntryTextInputOne;
    this.pinEntryTextInputThree = pinEntryTextInputThree;
    this.pinEntryTextInputTwo = pinEntryTextInputTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the PIN views end up as
    // descendants of parent.
    inflater.inflate(R.layout.view_pin_entry, parent);
    // Binding parent rather than the inflate result makes getRoot return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static PinEntryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // The four edit texts are looked up before the four layouts, each group in alphabetical order.
    // If both pinEntryEditTextTwo and pinEntryTextInputOne were missing, the error would name
    // pinEntryEditTextTwo.
    missingId: {
      id = R.id.pinEntryEditTextFour;
      TextInputEditText pinEntryEditTextFour = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryEditTextFour == null) {
        break missingId;
      }

      id = R.id.pinEntryEditTextOne;
      TextInputEditText pinEntryEditTextOne = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryEditTextOne == null) {
        break missingId;
      }

      id = R.id.pinEntryEditTextThree;
      TextInputEditText pinEntryEditTextThree = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryEditTextThree == null) {
        break missingId;
      }

      id = R.id.pinEntryEditTextTwo;
      TextInputEditText pinEntryEditTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryEditTextTwo == null) {
        break missingId;
      }

      id = R.id.pinEntryTextInputFour;
      TextInputLayout pinEntryTextInputFour = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryTextInputFour == null) {
        break missingId;
      }

      id = R.id.pinEntryTextInputOne;
      TextInputLayout pinEntryTextInputOne = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryTextInputOne == null) {
        break missingId;
      }

      id = R.id.pinEntryTextInputThree;
      TextInputLayout pinEntryTextInputThree = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryTextInputThree == null) {
        break missingId;
      }

      id = R.id.pinEntryTextInputTwo;
      TextInputLayout pinEntryTextInputTwo = ViewBindings.findChildViewById(rootView, id);
      if (pinEntryTextInputTwo == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that contains the eight ids can be bound.
      return new PinEntryBinding(rootView, pinEntryEditTextFour, pinEntryEditTextOne,
          pinEntryEditTextThree, pinEntryEditTextTwo, pinEntryTextInputFour, pinEntryTextInputOne,
          pinEntryTextInputThree, pinEntryTextInputTwo);
    }
    // This is reached only through a break. The resource name of the failing id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
