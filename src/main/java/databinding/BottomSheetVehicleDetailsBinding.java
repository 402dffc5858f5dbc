/*
 * Binds the vehicle details sheet, rooted at a NestedScrollView, to typed fields. These are a
 * brand text, forget and update credentials buttons, TextInputLayouts for friendly name, hotspot
 * password and hotspot SSID, an icon and a last connected text. bind looks up the eight children
 * in a fixed order, stops at the first absent one and throws NullPointerException with its
 * resource name. Otherwise it casts the root and fills every field. No inflate method is offered,
 * so the layout must be inflated elsewhere and its root passed to bind.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the edit vehicle layout
 */
public final class BottomSheetVehicleDetailsBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView brand;

    @NonNull
    public final AppCompatButton forgetButton;

    /**
     * Holds the TextInputLayout container; the text itself sits in the edit field inside it, and
     * the same holds for both hotspot fields.
     */
    @NonNull
    public final TextInputLayout friendlyName;

    /**
     * Named after its view id and filled from the constructor's hotspotPassword parameter;
     * editVehicleHotspotSsid likewise comes from hotspotSsid.
     */
    @NonNull
    public final TextInputLayout editVehicleHotspotPassword;

    @NonNull
    public final TextInputLayout editVehicleHotspotSsid;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView lastConnected;

    @NonNull
    public final AppCompatButton updateCredentials;

    /**
     * Typed as NestedScrollView because bind casts the given root to it.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The root and the eight child views are kept; getRoot returns the root.
     */
    private BottomSheetVehicleDetailsBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView brand,
            @NonNull AppCompatButton forgetButton, @NonNull TextInputLayout friendlyName,
            @NonNull TextInputLayout hotspotPassword, @NonNull TextInputLayout hotspotSsid,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView lastConnected,
            @NonNull AppCompatButton updateCredentials) {
        this.rootView = rootView;
        this.brand = brand;
        this.forgetButton = forgetButton;
        this.friendlyName = friendlyName;
        this.editVehicleHotspotPassword = hotspotPassword;
        this.editVehicleHotspotSsid = hotspotSsid;
        this.icon = icon;
        this.lastConnected = lastConnected;
        this.updateCredentials = updateCredentials;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVehicleDetailsBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block, any null lookup breaks straight to the exception after it,
        // skipping the remaining lookups and the return.
        missingId: {
            id = R.id.editVehicleBrand;
            AppCompatTextView brand = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (brand == null) {
                break missingId;
            }

            id = R.id.editVehicleForgetButton;
            AppCompatButton forgetButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (forgetButton == null) {
                break missingId;
            }

            // All three text inputs are cast to TextInputLayout; a different view type under any
            // of these ids throws ClassCastException, not the missing-view exception.
            id = R.id.editVehicleFriendlyName;
            TextInputLayout friendlyName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (friendlyName == null) {
                break missingId;
            }

            id = R.id.editVehicleHotspotPassword;
            TextInputLayout hotspotPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (hotspotPassword == null) {
                break missingId;
            }

            id = R.id.editVehicleHotspotSsid;
            TextInputLayout hotspotSsid = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (hotspotSsid == null) {
                break missingId;
            }

            id = R.id.editVehicleIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.editVehicleLastConnected;
            AppCompatTextView lastConnected = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (lastConnected == null) {
                break missingId;
            }

            id = R.id.editVehicleUpdateCredentials;
            AppCompatButton updateCredentials = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (updateCredentials == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded, so every constructor argument is
            // non-null.
            return new BottomSheetVehicleDetailsBinding((NestedScrollView) rootView, brand, forgetButton,
                    friendlyName, hotspotPassword, hotspotSsid, icon, lastConnected,
                    updateCredentials);
        }
        // Example: if the icon is present but the last connected view is absent, id here is
        // editVehicleLastConnected and the update credentials lookup was never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
