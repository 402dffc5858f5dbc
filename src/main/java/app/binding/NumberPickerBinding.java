/*
 * Gives typed access to a horizontal number picker layout: decrement and increment image buttons,
 * an image and a value text under a ConstraintLayout root. inflate creates the tree from its
 * layout resource and passes it to bind. bind looks up the four children and builds the binding or
 * throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView numberPickerDecrement;

  @NonNull
  public final AppCompatImageView numberPickerImage;

  @NonNull
  public final AppCompatImageView numberPickerIncrement;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The constructor parameter names are shorter than the public fields, and each is stored
   * unchanged, so numberPickerDecrement is the view found under R.id.numberPickerDecrement.
   */
  private NumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView decrement, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView increment, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.numberPickerDecrement = decrement;
    this.numberPickerImage = image;
    this.numberPickerIncrement = increment;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build parent-appropriate layout
    // params while returning the layout's own root, which bind requires. Attaching is done
    // manually next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_horizontal_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run decrement, image, increment, value. If only numberPickerValue is missing, all
    // three image views are found first and the message names numberPickerValue.
    missingId: {
      id = R.id.numberPickerDecrement;
      AppCompatImageView decrement = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.numberPickerImage;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.numberPickerIncrement;
      AppCompatImageView increment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.numberPickerValue;
      AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new NumberPickerBinding((ConstraintLayout) rootView, decrement, image, increment,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
