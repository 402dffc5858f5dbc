/*
 * Binds a vehicle selection card, a CardView with an icon, a last connected text, an options image
 * and a type text. inflate builds it from item_vehicle_selection and passes it to bind. bind looks
 * up the four children in that order, throws naming the first absent id, and otherwise keeps all
 * four.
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
 * Binding class for the vehicle selection card
 */
public final class VehicleSelectionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView lastConnected;

    /**
     * Filled from the constructor's options parameter; the field carries the view id's name,
     * welcomeBackVehicleOptions.
     */
    @NonNull
    public final AppCompatImageView welcomeBackVehicleOptions;

    @NonNull
    public final AppCompatTextView type;

    private VehicleSelectionBinding(@NonNull CardView rootView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView lastConnected, @NonNull AppCompatImageView options,
            @NonNull AppCompatTextView type) {
        this.rootView = rootView;
        this.icon = icon;
        this.lastConnected = lastConnected;
        this.welcomeBackVehicleOptions = options;
        this.type = type;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleSelectionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block, so the code after it runs only with id set to
        // the missing view.
        missingId: {
            id = R.id.welcomeBackVehicleIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.welcomeBackVehicleLastConnected;
            AppCompatTextView lastConnected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lastConnected == null) {
                break missingId;
            }

            id = R.id.welcomeBackVehicleOptions;
            // Typed as AppCompatImageView; a view of another type under this id throws
            // ClassCastException.
            AppCompatImageView options = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.welcomeBackVehicleType;
            AppCompatTextView type = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The root must be a CardView for this cast, matching getRoot.
            return new VehicleSelectionBinding((CardView) rootView, icon, lastConnected, options,
                    type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the icon and last connected text exist but the options view does not, the
        // message names welcomeBackVehicleOptions.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the flag below; true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.item_vehicle_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
