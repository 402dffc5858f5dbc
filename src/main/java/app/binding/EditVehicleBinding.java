package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.prireto.landrover.incar.controller.R;

import ui.LayoutBinding;
import ui.LayoutViews;

/**
 * Binding class for the edit vehicle layout
 */
public final class EditVehicleBinding implements LayoutBinding {
    @NonNull
    public final AppCompatTextView brand;

    @NonNull
    public final AppCompatButton forgetButton;

    @NonNull
    public final TextInputLayout friendlyName;

    @NonNull
    public final TextInputLayout hotspotPassword;

    @NonNull
    public final TextInputLayout hotspotSsid;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView lastConnected;

    @NonNull
    public final AppCompatButton updateCredentials;

    /**
     * The root and the other views are passed in, but only the eight child views are kept. There
     * is no getRoot here, so callers must keep their own reference to the root.
     */
    private EditVehicleBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView brand,
            @NonNull AppCompatButton forgetButton, @NonNull TextInputLayout friendlyName,
            @NonNull TextInputLayout hotspotPassword, @NonNull TextInputLayout hotspotSsid,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView lastConnected,
            @NonNull AppCompatButton updateCredentials) {
        this.brand = brand;
        this.forgetButton = forgetButton;
        this.friendlyName = friendlyName;
        this.hotspotPassword = hotspotPassword;
        this.hotspotSsid = hotspotSsid;
        this.icon = icon;
        this.lastConnected = lastConnected;
        this.updateCredentials = updateCredentials;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is missing.
     * The root must be a NestedScrollView. That cast runs only after all eight lookups succeed,
     * and a wrong root type throws ClassCastException.
     */
    @NonNull
    public static EditVehicleBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. After a break out of this block it still holds the
        // ID of the view that was not found.
        missingId: {
            id = R.id.editVehicleBrand;
            // If the layout puts this ID on a view of another type, the cast throws
            // ClassCastException. Only a missing view reaches the named error below.
            AppCompatTextView brand = (AppCompatTextView) LayoutViews.findChildViewById(rootView, id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.editVehicleForgetButton;
            AppCompatButton forgetButton = (AppCompatButton) LayoutViews.findChildViewById(rootView, id);
            if (forgetButton == null) {
                break missingId;
            }

            id = R.id.editVehicleFriendlyName;
            TextInputLayout friendlyName = (TextInputLayout) LayoutViews.findChildViewById(rootView, id);
            if (friendlyName == null) {
                break missingId;
            }

            id = R.id.editVehicleHotspotPassword;
            TextInputLayout hotspotPassword = (TextInputLayout) LayoutViews.findChildViewById(rootView, id);
            if (hotspotPassword == null) {
                break missingId;
            }

            id = R.id.editVehicleHotspotSsid;
            TextInputLayout hotspotSsid = (TextInputLayout) LayoutViews.findChildViewById(rootView, id);
            if (hotspotSsid == null) {
                break missingId;
            }

            id = R.id.editVehicleIcon;
            AppCompatImageView icon = (AppCompatImageView) LayoutViews.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.editVehicleLastConnected;
            AppCompatTextView lastConnected = (AppCompatTextView) LayoutViews.findChildViewById(rootView, id);
            if (lastConnected == null) {
                break missingId;
            }

            id = R.id.editVehicleUpdateCredentials;
            AppCompatButton updateCredentials = (AppCompatButton) LayoutViews.findChildViewById(rootView, id);
            if (updateCredentials == null) {
                break missingId;
            }

            return new EditVehicleBinding((NestedScrollView) rootView, brand, forgetButton,
                    friendlyName, hotspotPassword, hotspotSsid, icon, lastConnected,
                    updateCredentials);
        }
        // The numeric ID is turned into its resource name so the exception names the missing view
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
