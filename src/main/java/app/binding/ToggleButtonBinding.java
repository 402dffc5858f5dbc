/*
 * Binds a toggle button's image, container and label, either on an existing view through bind or
 * by inflating the layout into a parent through inflate. bind looks up the three ids among the
 * root's descendants in a fixed order. It throws a NullPointerException naming the first one that
 * is missing. The root is kept as a plain View, so bind accepts any root type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.prireto.incar.controller.views.CheckableImageView;
import com.prireto.landrover.incar.controller.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the toggle button layout.
 */
public final class ToggleButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * bind passes its own non-null argument as rootView, and the three children in lookup order.
     */
    private ToggleButtonBinding(
                    View rootView,
        @NonNull CheckableImageView toggleButton,
        @NonNull FrameLayout toggleButtonContainer,
        @NonNull AppCompatTextView toggleButtonText) {
        this.rootView = rootView;

            this.
    toggleButton = toggleButton;
    this.
    toggleButtonContainer = toggleButtonContainer;
    this.
    toggleButtonText = toggleButtonText;
}

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public final CheckableImageView toggleButton;

    @NonNull
    public final FrameLayout toggleButtonContainer;

    @NonNull
    public final AppCompatTextView toggleButtonText;

    /**
     * Unlike the other bindings, the root is not cast, so no ClassCastException can come from the
     * root. Only a child found with the wrong type fails that way.
     */
    @NonNull
    public static ToggleButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // toggleButton is checked first, so if all three ids are absent the message names
            // toggleButton.
            id = R.id.toggleButton;
            CheckableImageView
        toggleButton = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
            if (toggleButton
            == null) break missingId;

            id = R.id.toggleButtonContainer;
            FrameLayout
        toggleButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonContainer
            == null) break missingId;

            id = R.id.toggleButtonText;
            AppCompatTextView
        toggleButtonText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonText
            == null) break missingId;

            return new ToggleButtonBinding(

                    rootView,
                toggleButton, toggleButtonContainer, toggleButtonText);
        }
        // Converts the id that was being looked up into its full resource name for the exception
        // text.
        String missingId=rootView.getResources().getResourceName(id);
        throw

        new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

                    /**
                     * The two-argument LayoutInflater.inflate attaches the inflated layout to
                     * parent, so the binding's root is parent itself. bind then searches all of
                     * parent's descendants. If parent already holds a view with one of these ids
                     * in an earlier child, the lookup can match that view instead.
                     */
                    @NonNull
                    @CheckResult
                    @MainThread
                    public static ToggleButtonBinding inflate(
        @NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // Fails before anything is inflated, with a NullPointerException whose message is parent.
        Objects.requireNonNull(parent, "parent");
            inflater.inflate(R.layout.view_toggle_button, parent);
            return bind(parent);
        }
            }
