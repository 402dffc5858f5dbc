/*
 * Binds the pin entry dialog, a ConstraintLayout holding an error text, a PinEntryView, a subtitle
 * and a title. inflate creates the tree from dialog_pin_entry and passes it to bind. bind requires
 * all four children and throws naming the first absent id. It then keeps only the error text and
 * the pin view as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.incar.controller.settings.profiles.PinEntryView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the pin entry dialog
 */
public final class PinEntryDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView error;

    @NonNull
    public final PinEntryView pinView;

    /**
     * subtitle and title are accepted but not stored; bind looks them up only so that a layout
     * without them fails.
     */
    private PinEntryDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView error, @NonNull PinEntryView pinView,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.error = error;
        this.pinView = pinView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinEntryDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is error, pin view, subtitle, title; a break leaves id on the lookup that
        // failed.
        missingId: {
            id = R.id.pinEntryDialogError;
            AppCompatTextView error = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.pinEntryDialogPinView;
            // Cast to PinEntryView, so a view of another type under this id throws
            // ClassCastException rather than the missing-view exception.
            PinEntryView pinView = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.pinEntryDialogSubtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.pinEntryDialogTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new PinEntryDialogBinding((ConstraintLayout) rootView, error, pinView, subtitle,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout with every view except the title reaches here with id equal to
        // pinEntryDialogTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PinEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pin_entry, parent, false);
        // parent may be null in general, but must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
