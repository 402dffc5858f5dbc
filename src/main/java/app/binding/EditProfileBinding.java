/*
 * Binds the profile editing screen, rooted in a ScrollView, and exposes its avatar image, avatar
 * button, delete and save buttons, name input layout and toolbar. bind expects an already inflated
 * tree and looks up six ids in a fixed order. Every lookup result becomes a public field, so a
 * successful bind guarantees all six views are present.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class EditProfileBinding implements ViewBinding {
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

  @NonNull
  private final ScrollView rootView;

  private EditProfileBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView avatar,
      @NonNull FloatingActionButton avatarButton, @NonNull AppCompatButton deleteButton,
      @NonNull TextInputLayout nameInput, @NonNull AppCompatButton saveButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarButton = avatarButton;
    this.deleteButton = deleteButton;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still pointing at that view. If editProfileAvatar
    // and editProfileAvatarButton exist but editProfileDeleteButton does not, the message names
    // editProfileDeleteButton and the remaining three ids are never searched.
    missingId: {
      id = R.id.editProfileAvatar;
      AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.editProfileAvatarButton;
      FloatingActionButton avatarButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (avatarButton == null) {
        break missingId;
      }

      id = R.id.editProfileDeleteButton;
      AppCompatButton deleteButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editProfileName;
      TextInputLayout nameInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.editProfileSaveButton;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.editProfileToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ScrollView ties this binding to a layout whose root is a ScrollView; any other
      // root type throws ClassCastException before the binding exists.
      return new EditProfileBinding((ScrollView) rootView, avatar, avatarButton, deleteButton,
          nameInput, saveButton, toolbar);
    }
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a later null dereference far from the cause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
