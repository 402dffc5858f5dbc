/*
 * Binds a media source list item, a ConstraintLayout holding an icon and a title. inflate builds
 * it from item_media_sources and hands it to bind. bind looks up the icon, then the title, and
 * throws naming the first one absent; otherwise it keeps both with the root.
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

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the media sources list item
 */
public final class MediaSourceItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    private MediaSourceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaSourceItemBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the value of the lookup in progress, so a break reports that view, e.g.
        // itemMediaSourceTitle when only the icon was found.
        missingId: {
            id = R.id.itemMediaSourceIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.itemMediaSourceTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be the ConstraintLayout itself; any other type fails the cast.
            return new MediaSourceItemBinding((ConstraintLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that the step below follows the caller's flag;
        // a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_media_sources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
