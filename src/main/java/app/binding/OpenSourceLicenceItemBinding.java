/*
 * Inflates and binds one open-source licence item whose root is a CardView holding a button and
 * two text views. inflate creates the view from the licence layout, can add it to a parent, and
 * then delegates to bind. bind fetches each child by id and either returns a binding holding all
 * three or throws a NullPointerException naming the first id that had no view. Callers that
 * already have an inflated item can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prireto.landrover.incar.controller.R;

public final class OpenSourceLicenceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton openSourceLicenceButton;

  @NonNull
  public final AppCompatTextView openSourceLicenceLibraries;

  @NonNull
  public final AppCompatTextView openSourceLicenceTitle;

  private OpenSourceLicenceItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton openSourceLicenceButton,
      @NonNull AppCompatTextView openSourceLicenceLibraries,
      @NonNull AppCompatTextView openSourceLicenceTitle) {
    this.rootView = rootView;
    this.openSourceLicenceButton = openSourceLicenceButton;
    this.openSourceLicenceLibraries = openSourceLicenceLibraries;
    this.openSourceLicenceTitle = openSourceLicenceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSourceLicenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting it use parent
    // to build the root's layout parameters. Attachment is decided by the next step.
    View root = inflater.inflate(R.layout.view_oss_licence, parent, false);
    // When the flag is set, the new root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built on the freshly inflated item root, not on parent, so getRoot returns
    // the CardView.
    return bind(root);
  }

  @NonNull
  public static OpenSourceLicenceItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.openSourceLicenceButton;
      AppCompatButton openSourceLicenceButton = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicenceButton == null) {
        break missingId;
      }

      id = R.id.openSourceLicenceLibraries;
      AppCompatTextView openSourceLicenceLibraries = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicenceLibraries == null) {
        break missingId;
      }

      id = R.id.openSourceLicenceTitle;
      AppCompatTextView openSourceLicenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (openSourceLicenceTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three lookups succeed.
      return new OpenSourceLicenceItemBinding((CardView) rootView, openSourceLicenceButton,
          openSourceLicenceLibraries, openSourceLicenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
