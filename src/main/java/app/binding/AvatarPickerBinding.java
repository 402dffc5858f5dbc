/*
 * Binds an avatar-picker layout rooted at a LinearLayout. bind looks up a header view and a
 * RecyclerView by id, and builds an instance only when both are found. A missing view stops
 * binding with a NullPointerException that names that view's resource, so callers get either a
 * complete binding or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.landrover.incar.controller.R;

public final class AvatarPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avatarPickerRecyclerView;

  private AvatarPickerBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetHeaderView avatarPickerHeader,
      @NonNull RecyclerView avatarPickerRecyclerView) {
    this.rootView = rootView;
    this.avatarPickerRecyclerView = avatarPickerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarPickerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    // Every break skips the return at the end of this block. The code after the block therefore
    // runs only when a lookup came back null, and id still holds that lookup's id.
    missingId: {
      id = R.id.avatarPickerHeader;
      BottomSheetHeaderView avatarPickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (avatarPickerHeader == null) {
        break missingId;
      }

      id = R.id.avatarPickerRecyclerView;
      RecyclerView avatarPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarPickerRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and throws ClassCastException if the root
      // is not a LinearLayout.
      return new AvatarPickerBinding((LinearLayout) rootView, avatarPickerHeader,
          avatarPickerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
