/*
 * A screen for connecting to Wi-Fi manually, driven by an SSID and password taken lazily from the
 * fragment arguments. Once the view exists, it writes a description that highlights the SSID and
 * shows a copy-password button only when a password was given. The close icon navigates up, and
 * the launch button opens the system Wi-Fi settings under a request code. When a result with that
 * code comes back, the fragment also navigates up.
 */
package com.prireto.incar.controller.onboarding.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import extensions.FragmentViewBindingKt;

import app.util.ClipboardKt;
import app.util.SubstringLocator;

import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import app.binding.FragmentWifiSettingsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Reflection;

import app.wifi.NetworkUtilsKt;

public final class WiFiSettingsFragment extends Fragment {

    /**
     * Resolves the binding through `WiFiSettingsFragment$binding$2`, passing
     * `$$delegatedProperties[0]` as the property reference.
     */
    private final FragmentViewBindingDelegate binding$delegate;
    /**
     * Both credential delegates read their arguments on first access and are null when there are
     * no arguments or the key is absent.
     */
    private final Lazy ssid$delegate;
    private final Lazy password$delegate;

    static final kotlin.reflect.KProperty[] $$delegatedProperties = new kotlin.reflect.KProperty[]{
            Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(WiFiSettingsFragment.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/FragmentWifiSettingsBinding;", 0))};


    public WiFiSettingsFragment() {
        super(R.layout.fragment_wifi_settings);

        this.binding$delegate = FragmentViewBindingKt.viewBinding(this, WiFiSettingsFragment$binding$2.INSTANCE);
        this.ssid$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0<String>) () -> {
            Bundle arguments = this.getArguments();
            return arguments == null ? null : arguments.getString("NetworkSsid");
        });
        this.password$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0<String>) () -> {
            Bundle arguments = this.getArguments();
            return arguments == null ? null : arguments.getString("NetworkPassword");
        });
    }

    private final FragmentWifiSettingsBinding getBinding() {
        return (FragmentWifiSettingsBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final String getSsid() {
        return (String) this.ssid$delegate.getValue();
    }

    private final String getPassword() {
        return (String) this.password$delegate.getValue();
    }

    /**
     * The `unit` variable records whether the SSID branch ran. When it stays null, the generic
     * description without an SSID is shown instead.
     */
    private final void setupDescription() {
        String ssid = this.getSsid();
        Unit unit = null;

        if (ssid != null) {
            String description = this.getString(R.string.credentials_manual_ssid_description, ssid);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.crede…ual_ssid_description, it)");

            // If the SSID cannot be located in the formatted text, the fallback range 0..0
            // produces an empty span, so nothing is highlighted.
            Pair range = SubstringLocator.locate(description, ssid);
            if (range == null) {
                range = new Pair(0, 0);
            }

            TextView descriptionView = this.getBinding().description;
            SpannableString string = new SpannableString(description);

            TextAppearanceSpan span = new TextAppearanceSpan(this.requireContext(), R.style.Font_Subtitle1);

            // The first and second values of the pair are used as the span's start and end offsets
            // into `description`.
            string.setSpan(span, ((Number) range.getFirst()).intValue(), ((Number) range.getSecond()).intValue(), 33);

            descriptionView.setText(string);
            unit = Unit.INSTANCE;
        }

        if (unit == null) {
            this.getBinding().description.setText(this.getString(R.string.credentials_manual_description));
        }
    }

    /**
     * Does nothing when there is no password; in that case the button is hidden anyway by
     * `setupPasswordButton`.
     */
    private final void copyPassword(View view) {
        String password = this.getPassword();

        if (password != null) {
            Context context = this.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            ClipboardKt.copyToClipboard(context, "Wi-Fi Network", password);
        }
    }

    private final void setupPasswordButton() {
        View passwordButton = this.getBinding().wifiSettingsPasswordButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(passwordButton, "binding.wifiSettingsPasswordButton");

        // The button is hidden entirely with `GONE` when no password argument exists, so it takes
        // no layout space.
        passwordButton.setVisibility(this.getPassword() == null ? View.GONE : View.VISIBLE);
        this.getBinding().wifiSettingsPasswordButton.setOnClickListener(this::copyPassword);
    }

    private final void navigateBack(View view) {
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        navController.navigateUp();
    }

    private final void openWifiSettings(View view) {
        // The same request code is checked in `onActivityResult`, so the two values must stay
        // equal.
        int it = 7261;

        NetworkUtilsKt.startWifiSettingsForFragment(this, it);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // These setup calls use the binding, so they can only run once the view exists, not in the
        // constructor.
        this.setupDescription();
        this.setupPasswordButton();

        this.getBinding().closeIcon.setOnClickListener(this::navigateBack);
        this.getBinding().launchButton.setOnClickListener(this::openWifiSettings);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result code, including cancellation, pops this screen. Results for other request
        // codes are ignored.
        if (requestCode == 7261) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
        }
    }
}
