/*
 * Binds the seat dialog tree, rooted at a LinearLayout, to typed fields: a done button, left and
 * right overlay views, a selected title and a car image. bind looks up the five children in that
 * order. It throws NullPointerException naming the first absent id, and otherwise keeps them all.
 * Callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the seat dialog
 */
public final class DialogSeatBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton doneButton;

    /**
     * Typed only as View, so the layout may use any view type under this id; the same holds for
     * rightOverlay.
     */
    @NonNull
    public final View leftOverlay;

    @NonNull
    public final View rightOverlay;

    @NonNull
    public final AppCompatTextView selectedTitle;

    @NonNull
    public final AppCompatImageView carImage;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The root is kept for getRoot.
     */
    private DialogSeatBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton doneButton, @NonNull View leftOverlay,
            @NonNull View rightOverlay, @NonNull AppCompatTextView selectedTitle,
            @NonNull AppCompatImageView carImage) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.selectedTitle = selectedTitle;
        this.carImage = carImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSeatBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block, each failed lookup breaks out past the return, and id still
        // names that lookup.
        missingId: {
            id = R.id.dialogSeatDoneButton;
            AppCompatButton doneButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.dialogSeatLeftOverlay;
            View leftOverlay = ViewBindings.findChildViewById(rootView, id);
            if (leftOverlay == null) {
                break missingId;
            }

            id = R.id.dialogSeatRightOverlay;
            View rightOverlay = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlay == null) {
                break missingId;
            }

            id = R.id.dialogSeatSelectedTitle;
            AppCompatTextView selectedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedTitle == null) {
                break missingId;
            }

            // Found under dialogTopDownCarImage, the only id here without the dialogSeat prefix.
            id = R.id.dialogTopDownCarImage;
            AppCompatImageView carImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (carImage == null) {
                break missingId;
            }

            // Reached only with all five views non-null; the root cast throws ClassCastException
            // for anything but a LinearLayout.
            return new DialogSeatBinding((LinearLayout) rootView, doneButton, leftOverlay,
                    rightOverlay, selectedTitle, carImage);
        }
        // getResourceName turns the numeric id into a readable name for the message, e.g. the
        // right overlay's name when the left one was found but the right was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
