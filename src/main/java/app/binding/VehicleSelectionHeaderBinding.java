/*
 * Binds a vehicle selection header, a ConstraintLayout with a subtitle and a title. inflate builds
 * it from item_vehicle_selection_header and calls bind, which checks that both texts exist. The
 * resulting object exposes only the root, because neither text is stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the vehicle selection header
 */
public final class VehicleSelectionHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * subtitle and title are taken only so that bind can require them; no field keeps them.
     */
    private VehicleSelectionHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleSelectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The subtitle is checked before the title; a break leaves id on whichever lookup failed.
        missingId: {
            id = R.id.welcomeBackSubtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.welcomeBackTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new VehicleSelectionHeaderBinding((ConstraintLayout) rootView, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VehicleSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; a true flag with a null parent throws at addView
        // below.
        View root = inflater.inflate(R.layout.item_vehicle_selection_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
