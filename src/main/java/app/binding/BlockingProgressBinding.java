/*
 * Gives typed access to a progress dialog layout: a LinearLayout root holding a Lottie animation,
 * a button and a title. inflate builds the tree from dialog_blocking_progress and hands it to
 * bind. bind finds the three children by id, throws naming the first one absent, and keeps all of
 * them for the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the blocking progress dialog
 */
public final class BlockingProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatTextView title;

    private BlockingProgressBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animation, @NonNull AppCompatButton button,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.animation = animation;
        this.button = button;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockingProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order animation, button, title; a break leaves id on the lookup that
        // failed, for the message below.
        missingId: {
            id = R.id.blockingProgressAnimation;
            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.blockingProgressButton;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.blockingProgressTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, matching getRoot's type, or this cast throws.
            return new BlockingProgressBinding((LinearLayout) rootView, animation, button, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BlockingProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets the parent supply layout params, while the actual
        // attaching is decided by the flag below.
        View root = inflater.inflate(R.layout.dialog_blocking_progress, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout missing a required id throws here even though
        // the root may already be in the parent.
        return bind(root);
    }
}
