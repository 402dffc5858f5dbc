/*
 * Holds typed references to a horizontal picker layout: a ViewPager2 page area, previous and next
 * image buttons, and a text view for the unavailable state, all under a ConstraintLayout root.
 * inflate builds the tree and hands the root to bind. bind looks up the four children in a fixed
 * order and either builds the binding or throws an exception naming the first id it could not
 * find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class CarouselBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView unavailableView;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  private final ConstraintLayout rootView;

  private CarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView unavailableView, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatImageView previousButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.unavailableView = unavailableView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root instead of parent, which bind
    // needs; any attachment is done by hand afterwards, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.view_horizontal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to that view, so the code
    // after the block reports the first missing one. For example, if the unavailable text view and
    // nextButton are found but previousButton is absent, the message names previousButton and
    // viewPager is never searched.
    missingId: {
      id = R.id.carouselUnavailableView;
      AppCompatTextView unavailableView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unavailableView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatImageView nextButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageView previousButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CarouselBinding((ConstraintLayout) rootView, unavailableView, nextButton,
          previousButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
