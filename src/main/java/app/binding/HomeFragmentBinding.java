/*
 * Binds a home-screen layout rooted at a CoordinatorLayout. bind looks up ten views by id in a
 * fixed order and passes them, with the root, to a private constructor. The first id with no
 * matching view stops the search, and views after it are never looked up. That id's resource name
 * becomes the message of a NullPointerException. An instance is returned only when every lookup
 * succeeds, so all its public fields are non-null and fixed for its lifetime.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prireto.landrover.incar.controller.R;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object bind received, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final AppBarLayout homeAppBar;

  @NonNull
  public final View homeSeatLeftOverlay;

  @NonNull
  public final View homeSeatRightOverlay;

  @NonNull
  public final Group homeSeatSelection;

  @NonNull
  public final Toolbar homeToolbar;

  @NonNull
  public final AppCompatImageView homeTopDownCarImage;

  @NonNull
  public final AppCompatImageView homeTopVehicleDisplay;

  @NonNull
  public final AppCompatImageView imgSettings;

  /**
   * Private, so instances can only come from bind, which guarantees that every argument was found.
   */
  private HomeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView feedRecyclerView, @NonNull AppBarLayout homeAppBar,
      @NonNull View homeSeatLeftOverlay, @NonNull View homeSeatRightOverlay,
      @NonNull Group homeSeatSelection, @NonNull Toolbar homeToolbar,
      @NonNull AppCompatImageView homeTopDownCarImage,
      @NonNull AppCompatImageView homeTopVehicleDisplay,
      @NonNull AppCompatImageView imgSettings) {
    this.rootView = rootView;
    this.feedRecyclerView = feedRecyclerView;
    this.homeAppBar = homeAppBar;
    this.homeSeatLeftOverlay = homeSeatLeftOverlay;
    this.homeSeatRightOverlay = homeSeatRightOverlay;
    this.homeSeatSelection = homeSeatSelection;
    this.homeToolbar = homeToolbar;
    this.homeTopDownCarImage = homeTopDownCarImage;
    this.homeTopVehicleDisplay = homeTopVehicleDisplay;
    this.imgSettings = imgSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break from any lookup jumps past the return below to the exception code, with id left at
    // the failing lookup's id.
    missingId: {
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is cast after only the first lookup. A root of another type therefore throws
      // ClassCastException before the remaining nine views are searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.feedRecyclerView;
      RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeAppBar;
      AppBarLayout homeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (homeAppBar == null) {
        break missingId;
      }

      id = R.id.homeSeatLeftOverlay;
      View homeSeatLeftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeSeatLeftOverlay == null) {
        break missingId;
      }

      id = R.id.homeSeatRightOverlay;
      View homeSeatRightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeSeatRightOverlay == null) {
        break missingId;
      }

      id = R.id.homeSeatSelection;
      Group homeSeatSelection = ViewBindings.findChildViewById(rootView, id);
      if (homeSeatSelection == null) {
        break missingId;
      }

      id = R.id.homeToolbar;
      Toolbar homeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbar == null) {
        break missingId;
      }

      id = R.id.homeTopDownCarImage;
      AppCompatImageView homeTopDownCarImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTopDownCarImage == null) {
        break missingId;
      }

      id = R.id.homeTopVehicleDisplay;
      AppCompatImageView homeTopVehicleDisplay = ViewBindings.findChildViewById(rootView, id);
      if (homeTopVehicleDisplay == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      // The same cast root is passed twice: as the stored root and as the constructor's
      // coordinatorLayout argument.
      return new HomeFragmentBinding(coordinatorLayout, collapsingToolbar, coordinatorLayout,
          feedRecyclerView, homeAppBar, homeSeatLeftOverlay, homeSeatRightOverlay,
          homeSeatSelection, homeToolbar, homeTopDownCarImage, homeTopVehicleDisplay,
          imgSettings);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a
    // package:type/entry string; for example, if the app bar is missing the message ends in
    // id/homeAppBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
