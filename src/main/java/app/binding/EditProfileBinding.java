package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.prireto.landrover.incar.controller.R;

import c1.a_2;
import c1.b_2;

/**
 * Binds the edit profile screen, whose root must be a ScrollView. All six looked-up views are kept
 * as fields.
 */
@SuppressWarnings("all")
public final class EditProfileBinding implements a_2 {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final FloatingActionButton avatarButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  private EditProfileBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView avatar,
      @NonNull FloatingActionButton avatarButton, @NonNull AppCompatButton deleteButton,
      @NonNull TextInputLayout nameInput, @NonNull AppCompatButton saveButton,
      @NonNull Toolbar toolbar) {
    this.avatar = avatar;
    this.avatarButton = avatarButton;
    this.deleteButton = deleteButton;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id unchanged. Only the first missing view in this
    // order is named, so fixing it may reveal another.
    missingId: {
      id = R.id.editProfileAvatar;
      AppCompatImageView avatar = (AppCompatImageView) b_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.editProfileAvatarButton;
      FloatingActionButton avatarButton = (FloatingActionButton) b_2.a(rootView, id);
      if (avatarButton == null) {
        break missingId;
      }

      id = R.id.editProfileDeleteButton;
      AppCompatButton deleteButton = (AppCompatButton) b_2.a(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editProfileName;
      // The cast requires a TextInputLayout under this id. Any other widget with the same id
      // throws ClassCastException rather than the missing-view error.
      TextInputLayout nameInput = (TextInputLayout) b_2.a(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.editProfileSaveButton;
      AppCompatButton saveButton = (AppCompatButton) b_2.a(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.editProfileToolbar;
      Toolbar toolbar = (Toolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast. deleteButton and saveButton share a type,
      // so swapping them here still compiles but wires each button to the other's field.
      return new EditProfileBinding((ScrollView) rootView, avatar, avatarButton, deleteButton,
          nameInput, saveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
