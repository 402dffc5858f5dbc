/*
 * Binds a profiles screen rooted at a ConstraintLayout by looking up a floating action button, a
 * RecyclerView and a Toolbar by id. bind checks them in that order and returns a binding holding
 * all three plus the root. If a view is missing, it throws a NullPointerException naming the first
 * missing id instead.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireto.landrover.incar.controller.R;

public final class ProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FloatingActionButton, so bind requires the view under this id to be of that class.
   */
  @NonNull
  public final FloatingActionButton profilesCreateProfile;

  @NonNull
  public final RecyclerView profilesRecyclerView;

  @NonNull
  public final Toolbar profilesToolbar;

  private ProfilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton profilesCreateProfile,
      @NonNull RecyclerView profilesRecyclerView, @NonNull Toolbar profilesToolbar) {
    this.rootView = rootView;
    this.profilesCreateProfile = profilesCreateProfile;
    this.profilesRecyclerView = profilesRecyclerView;
    this.profilesToolbar = profilesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break from any lookup skips the constructor call and lands on the exception code with id
    // still set.
    missingId: {
      id = R.id.profilesCreateProfile;
      FloatingActionButton profilesCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (profilesCreateProfile == null) {
        break missingId;
      }

      id = R.id.profilesRecyclerView;
      RecyclerView profilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.profilesToolbar;
      Toolbar profilesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profilesToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three views are found. Any other root
      // type throws ClassCastException at this point.
      return new ProfilesBinding((ConstraintLayout) rootView, profilesCreateProfile,
          profilesRecyclerView, profilesToolbar);
    }
    // This is reached only through a break. The failing id's resource name, for example ending in
    // id/profilesToolbar, becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
