/*
 * Binds an image-and-title item inflated from item_horizontal_picker_image, with a
 * LinearLayoutCompat root. inflate creates the tree and delegates to bind. bind finds the image,
 * then the title, and throws naming the first one missing; otherwise it returns an object holding
 * both and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the carousel item image
 */
public final class CarouselItemImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView title;

    private CarouselItemImageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselItemImageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the exception with id still on the id that was not found, e.g.
        // carouselItemTitle when only the image exists.
        missingId: {
            id = R.id.carouselItemImage;
            AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.carouselItemTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, matching getRoot's return type, or the cast
            // throws.
            return new CarouselItemImageBinding((LinearLayoutCompat) rootView, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CarouselItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_horizontal_picker_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
