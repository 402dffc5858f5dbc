/*
 * Binds a vehicles-list screen rooted at a LinearLayout by looking up its RecyclerView and Toolbar
 * by id. An instance is returned only when both are found. Otherwise a NullPointerException names
 * the first id that had no view, and the toolbar is not searched if the list is already missing.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

public final class FragmentMyVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vehiclesRecyclerView;

  @NonNull
  public final Toolbar vehiclesToolbar;

  private FragmentMyVehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView vehiclesRecyclerView, @NonNull Toolbar vehiclesToolbar) {
    this.rootView = rootView;
    this.vehiclesRecyclerView = vehiclesRecyclerView;
    this.vehiclesToolbar = vehiclesToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVehiclesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break from either lookup jumps past the return to the exception code, with id left at the
    // missing view's id.
    missingId: {
      id = R.id.vehiclesRecyclerView;
      RecyclerView vehiclesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesRecyclerView == null) {
        break missingId;
      }

      id = R.id.vehiclesToolbar;
      Toolbar vehiclesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, and throws
      // ClassCastException for any other root type.
      return new FragmentMyVehiclesBinding((LinearLayout) rootView, vehiclesRecyclerView, vehiclesToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
