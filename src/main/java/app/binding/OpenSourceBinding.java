/*
 * Binds an open-source screen rooted at a LinearLayout by looking up its RecyclerView and Toolbar
 * by id. An instance is returned only when both exist; otherwise a NullPointerException names the
 * first id that had no view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

public final class OpenSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView openSourceRecyclerView;

  @NonNull
  public final Toolbar openSourceToolbar;

  private OpenSourceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView openSourceRecyclerView, @NonNull Toolbar openSourceToolbar) {
    this.rootView = rootView;
    this.openSourceRecyclerView = openSourceRecyclerView;
    this.openSourceToolbar = openSourceToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSourceBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // A break jumps to the exception code after this block, with id still set to the id whose
    // lookup returned null.
    missingId: {
      id = R.id.openSourceRecyclerView;
      RecyclerView openSourceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openSourceRecyclerView == null) {
        break missingId;
      }

      id = R.id.openSourceToolbar;
      Toolbar openSourceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (openSourceToolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both views are found, and throws
      // ClassCastException for any other root type.
      return new OpenSourceBinding((LinearLayout) rootView, openSourceRecyclerView,
          openSourceToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
