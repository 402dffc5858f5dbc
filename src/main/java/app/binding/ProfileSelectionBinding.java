/*
 * Binds a profile selection card, a CardView holding an assigned seat text, an avatar image, a
 * display name and a link icon. inflate builds it from item_profile_selection and calls bind. bind
 * looks up the four children by id in that order. It throws NullPointerException naming the first
 * absent one, and otherwise keeps all four with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the profile selection card
 */
public final class ProfileSelectionBinding implements ViewBinding {
    /**
     * Typed as CardView because bind casts the passed root to it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView assignedSeat;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatTextView displayName;

    @NonNull
    public final AppCompatImageView linkIcon;

    private ProfileSelectionBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView assignedSeat, @NonNull AppCompatImageView avatar,
            @NonNull AppCompatTextView displayName, @NonNull AppCompatImageView linkIcon) {
        this.rootView = rootView;
        this.assignedSeat = assignedSeat;
        this.avatar = avatar;
        this.displayName = displayName;
        this.linkIcon = linkIcon;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileSelectionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the exception; id is reassigned before
        // every lookup, so it names the last one tried.
        missingId: {
            id = R.id.profileAssignedSeat;
            AppCompatTextView assignedSeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (assignedSeat == null) {
                break missingId;
            }

            id = R.id.profileAvatar;
            AppCompatImageView avatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.profileDisplayName;
            AppCompatTextView displayName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }

            id = R.id.profileLinkIcon;
            AppCompatImageView linkIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (linkIcon == null) {
                break missingId;
            }

            // Reached only when all four views were found.
            return new ProfileSelectionBinding((CardView) rootView, assignedSeat, avatar,
                    displayName, linkIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with the avatar present but the display name absent, the message ends with the
        // name of profileDisplayName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params without adding the view; the flag
        // is applied by the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_profile_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
