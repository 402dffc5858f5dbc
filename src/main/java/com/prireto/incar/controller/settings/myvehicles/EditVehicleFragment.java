/*
 * Edits one stored vehicle: it shows its icon, model name, last-updated time, friendly name and
 * hotspot credentials, and lets the user rename it, change or clear the credentials, or forget it.
 * A fragment-scoped EditVehicleViewModel, built with the vehicle id from the "SelectedVehicle"
 * argument, holds the state. observeVehicle fills the views from its vehicle LiveData, and text
 * watchers push edits back to it. onViewCreated wires these observers and listeners. Dialogs gate
 * the credential and forget actions, with an extra confirmation when the vehicle is currently
 * connected, and any remove result sends the user to onboarding in a fresh task.
 */
package com.prireto.incar.controller.settings.myvehicles;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.textfield.TextInputLayout;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.incar.controller.views.DialogsKt;
import com.prireto.landrover.incar.controller.R;

import databinding.BottomSheetVehicleDetailsBinding;

import editvehicle.EditVehicleViewModel;

import extensions.FragmentViewBindingKt;

import java.util.Arrays;

import jlr.api.incar.model.Model;
import jlr.api.incar.model.ModelKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.resources.ResourceString;
import ui.SimpleTextWatcher;

import session.Vehicle;

import app.ui.base.ThemeUtilsKt;

import util.ViewUtils;

public final class EditVehicleFragment extends Fragment {
    /**
     * The binding is created from the root view by ViewBindingFunction and read through
     * getBinding, with the property reference in bindingProperties as the key.
     */
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingKt.viewBinding(this, ViewBindingFunction.INSTANCE);
    /**
     * The view model is created once, on first use. Its parameters lambda calls requireArguments,
     * so the fragment must be started with arguments holding "SelectedVehicle", as
     * VehiclesFragment does with the tapped vehicle's id; without arguments requireArguments
     * throws IllegalStateException.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ViewModelFactory(this, null,
                    () -> org.koin.core.parameter.ParametersHolderKt.parametersOf(requireArguments().getString("SelectedVehicle"))));

    /**
     * Forwards edits of the friendly name to the view model. One instance is kept attached.
     */
    private final TextWatcher friendlyNameWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit, including one made by setText, reaches the view model while this watcher
            // is attached, which is why observeVehicle detaches it before writing the stored name.
            getViewModel().updateVehicleFriendlyName(String.valueOf(editable));
        }
    };

    public EditVehicleFragment() {
        super(R.layout.bottom_sheet_vehicle_details);
    }

    /**
     * Second step of forgetting, reached from the dialog in setupForgetButton. A connected vehicle
     * needs another confirmation, and that dialog's accept button only calls forgetVehicle; this
     * branch does not pop the back stack. A disconnected vehicle is forgotten at once and the
     * screen is closed.
     */
    private void confirmForgetVehicle() {
        if (getViewModel().isVehicleConnected()) {
            DialogsKt.createMaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.vehicles_forget_vehicle_current_title)
                    .setMessage(R.string.vehicles_forget_vehicle_current_confirm)
                    .setPositiveButton(R.string.vehicles_forget_vehicle, (dialogInterface, i) -> getViewModel().forgetVehicle())
                    .setNegativeButton(R.string.general_cancel, null)
                    .create()
                    .show();

        } else {
            getViewModel().forgetVehicle();
            FragmentKt.findNavController(this).popBackStack();
        }
    }

    private BottomSheetVehicleDetailsBinding getBinding() {
        return (BottomSheetVehicleDetailsBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private EditVehicleViewModel getViewModel() {
        return (EditVehicleViewModel) viewModelLazy.getValue();
    }

    /**
     * Sends both values to the view model, then shows a notice with only an OK button; the notice
     * appears right after the call, without waiting on any result from it.
     */
    private void updateCredentials( String ssid, String password ) {
        getViewModel().updateVehicleCredentials(ssid, password);
        DialogsKt.createMaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.vehicles_updated)
                .setMessage(R.string.vehicles_update_credentials_confirm)
                .setPositiveButton(R.string.general_ok, null)
                .create()
                .show();
    }

    /**
     * Asks whether to clear the hotspot credentials. Accept stores empty strings for both. Cancel
     * restores both fields from the vehicle currently held in the LiveData, or blanks them when
     * there is no vehicle or no hotspot. Restoring the text fires the watchers set in
     * setupListeners, so credentialsChanged is recomputed from the restored values.
     */
    private void showRemoveCredentialsDialog() {
        DialogsKt.createMaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.vehicles_remove_credentials)
                .setMessage(R.string.vehicles_remove_credentials_confirm)
                .setPositiveButton(R.string.general_accept, (dialogInterface, i) -> getViewModel().updateVehicleCredentials("", ""))
                .setNegativeButton(R.string.general_cancel, (dialogInterface, i) -> {
                    EditText hotspotSsidText = getBinding().editVehicleHotspotSsid.getEditText();
                    if (hotspotSsidText != null) {
                        Vehicle vehicle = getViewModel().getVehicle().getValue();
                        hotspotSsidText.setText(vehicle != null && vehicle.getHotspot() != null ?
                                vehicle.getHotspot().getSsid() :
                                null);
                    }

                    EditText hotspotPasswordText = getBinding().editVehicleHotspotPassword.getEditText();
                    if (hotspotPasswordText != null) {
                        Vehicle vehicle = getViewModel().getVehicle().getValue();
                        hotspotPasswordText.setText(vehicle != null && vehicle.getHotspot() != null ?
                                vehicle.getHotspot().getPassword() :
                                null);
                    }

                })
                .create()
                .show();
    }

    /**
     * Runs when the update button is clicked. An empty SSID or an empty password is treated as a
     * request to remove the credentials rather than as a partial update: SSID "Car" with an empty
     * password leads to the removal dialog, while "Car" and "secret" go to updateCredentials.
     */
    private void saveCredentials() {
        TextInputLayout ssidView = getBinding().editVehicleHotspotSsid;
        TextInputLayout passwordView = getBinding().editVehicleHotspotPassword;

        String ssid = ViewUtils.getTextString(ssidView);
        String password = ViewUtils.getTextString(passwordView);

        if (!getViewModel().isVehicleConnected()) {
            if (ssid.length() == 0 || password.length() == 0) {
                showRemoveCredentialsDialog();
            } else {
                updateCredentials(ssid, password);
            }
        } else {
            // A connected vehicle first gets a warning. The values checked after Continue are the
            // ones captured when the button was clicked, not any typed while the warning is open.
            DialogsKt.createMaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.vehicles_update_credentials_current_title)
                    .setMessage(R.string.vehicles_update_credentials_current_message)
                    .setPositiveButton(R.string.general_continue, (dialog, which) -> {
                        if (ssid.length() == 0 || password.length() == 0) {
                            showRemoveCredentialsDialog();
                        } else {
                            updateCredentials(ssid, password);
                        }
                    })
                    .setNegativeButton(R.string.general_cancel, null)
                    .create()
                    .show();
        }

    }

    private void setupListeners() {
        getBinding().updateCredentials.setOnClickListener(v -> saveCredentials());

        // The update button is enabled exactly while credentialsChanged holds true.
        getViewModel().getCredentialsChanged().observe(getViewLifecycleOwner(), it -> {
            getBinding().updateCredentials.setEnabled(it);
        });


        // Each of the two credential fields gets its own watcher; a field whose TextInputLayout
        // has no EditText is skipped.
        for (TextView editText : Arrays.asList(
                getBinding().editVehicleHotspotSsid.getEditText(),
                getBinding().editVehicleHotspotPassword.getEditText())) {
            if (editText == null) continue;

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged( CharSequence charSequence, int start, int count, int after ) {

                }

                @Override
                public void onTextChanged( CharSequence charSequence, int start, int before, int count ) {

                }

                @Override
                public void afterTextChanged( Editable editable ) {
                    // Both fields are reread on every change, so the view model always receives
                    // the full pair, whichever field was edited.
                    EditText ssidText = getBinding().editVehicleHotspotSsid.getEditText();
                    EditText passwordText = getBinding().editVehicleHotspotPassword.getEditText();
                    getViewModel().updateCredentialsChanged(
                            String.valueOf(ssidText == null ? null : ssidText.getText()),
                            String.valueOf(passwordText == null ? null : passwordText.getText()));
                }
            });
        }

    }

    private void observeNavigation() {
        // When vehicle removed, go home (to onboarding)
        getViewModel().getRemoveResult().observe(getViewLifecycleOwner(), result -> {
            // Runs for every emitted remove result, whatever its value.
            NavController nav = FragmentKt.findNavController(this);
            // NEW_TASK together with CLEAR_TASK clears the current task before onboarding starts,
            // so Back cannot return to this screen or to settings.
            nav.navigate(R.id.onboardingActivity, null, null, new ActivityNavigator.Extras.Builder()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .build());
        });
    }

    /**
     * Forgetting takes at least two steps: this general confirmation first, then
     * confirmForgetVehicle, which adds a second dialog for a connected vehicle. Dismiss does
     * nothing.
     */
    private void setupForgetButton() {

        getBinding().forgetButton.setOnClickListener( v -> {
            DialogsKt.createMaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.vehicles_forget_vehicle)
                    .setMessage(R.string.vehicles_forget_vehicle_confirm)
                    .setPositiveButton(R.string.vehicles_forget_vehicle, (d, w) -> this.confirmForgetVehicle())
                    .setNegativeButton(R.string.general_dismiss, null)
                    .create()
                    .show();
        });
    }

    private void observeVehicle() {
        getViewModel().getVehicle().observe(getViewLifecycleOwner(), vehicle -> {
            // A missing configuration or model falls back through orUnknown, so the icon and name
            // lookups below always get a Model.
            Vehicle.VehicleConfiguration configuration = vehicle.getConfiguration();
            Model model = ModelKt.orUnknown(configuration == null ? null : configuration.getModel());

            Drawable drawable = ContextCompat.getDrawable(requireContext(), model.getIconID());
            // The icon is tinted with the theme's themeOnSurface attribute; a missing drawable
            // leaves the icon empty.
            getBinding().icon.setImageDrawable(drawable == null ? null : ThemeUtilsKt.tintAttr(
                    drawable,
                    requireContext(),
                    R.attr.themeOnSurface));

            Integer displayNameID = model.getDisplayNameID();
            // A model without a display-name resource shows the generic unknown-vehicle text.
            getBinding().brand.setText(getString(displayNameID == null ? R.string.general_vehicle_unknown
                    : displayNameID.intValue()));

            // The time comes from the view model, not from this vehicle emission, and is formatted
            // with the device's default locale.
            getBinding().lastConnected.setText(getViewModel().getLastUpdatedTime().resolve(requireContext(), java.util.Locale.getDefault()));

            // An empty name leaves the field as it is. The watcher is detached before setText, so
            // writing the stored name is not sent back as a rename.
            if (vehicle.getName().length() > 0) {
                EditText editText = getBinding().friendlyName.getEditText();
                if (editText != null){
                    editText.removeTextChangedListener(friendlyNameWatcher);
                    editText.setText(vehicle.getName());
                }
            }
            // Forward edits of the name to the view model
            EditText editText = getBinding().friendlyName.getEditText();
            // Removing before adding keeps exactly one registration of the shared watcher, however
            // many times the vehicle is emitted.
            if (editText != null) {
                editText.removeTextChangedListener(friendlyNameWatcher);
                editText.addTextChangedListener(friendlyNameWatcher);
            }


            // Credentials are only overwritten when the vehicle has a hotspot; otherwise the
            // fields keep their text. Writing them fires the credential watchers, so
            // credentialsChanged is updated from the stored values.
            if (vehicle.getHotspot() != null){
                // Hotspot credentials
                EditText credentialsSsidEditText = getBinding().editVehicleHotspotSsid.getEditText();
                if (credentialsSsidEditText != null) {
                    credentialsSsidEditText.setText(vehicle.getHotspot() == null ? null : vehicle.getHotspot().getSsid());
                }

                EditText credentialsPasswordEditText = getBinding().editVehicleHotspotPassword.getEditText();
                if (credentialsPasswordEditText != null) {
                    credentialsPasswordEditText.setText(vehicle.getHotspot() == null ? null : vehicle.getHotspot().getPassword());
                }
            }

        });
    }

    @Override
    public void onViewCreated( View view, Bundle state ) {
        super.onViewCreated(view, state);
        // Every observer registered here uses the view lifecycle owner, so each is dropped when
        // the view is destroyed and registered anew when the view is recreated.
        observeVehicle();
        setupListeners();
        setupForgetButton();
        observeNavigation();
    }

    /**
     * Holds the single property reference that getBinding passes to the binding delegate as its
     * key.
     */
    static final KProperty[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(EditVehicleFragment.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/BottomSheetVehicleDetailsBinding;", 0))};

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
