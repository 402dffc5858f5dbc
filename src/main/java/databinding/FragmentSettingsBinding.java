/*
 * Resolves fourteen children of a LinearLayout-rooted settings layout and exposes thirteen as
 * public final fields. bind walks the ids in a fixed order inside a labelled block and throws a
 * NullPointerException naming the first missing one. Otherwise it builds the binding through the
 * private constructor. The text view found at settingsBrand is required but kept in no field, so
 * it can only make bind fail.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.prireto.incar.controller.views.SettingItemView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the settings layout.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameter names are the ids without their settings prefix. The fields mostly keep those
     * short names, but appTheme becomes settingAppTheme, and profiles and saveSeat become
     * settingsProfiles and settingsSaveSeat. Six parameters are SettingItemView, so swapping two
     * of them in bind's call would still compile.
     */
    private FragmentSettingsBinding(

                @NonNull LinearLayout rootView,
        @NonNull AppCompatTextView appTheme,
        @NonNull SettingItemView analyticsToggle,
        @NonNull AppCompatTextView brand,
        @NonNull AppCompatImageView brandLogo,
        @NonNull SettingItemView deviceName,
        @NonNull AppCompatTextView openSource,
        @NonNull AppCompatTextView privacyPolicy,
        @NonNull SettingItemView profiles,
        @NonNull SettingItemView saveSeat,
        @NonNull SettingItemView seatSelection,
        @NonNull AppCompatTextView termsConditions,
        @NonNull Toolbar toolbar,
        @NonNull SettingItemView vehicles,
        @NonNull AppCompatTextView version) {
        this.rootView = rootView;

            this.
    settingAppTheme = appTheme;
    this.
    analyticsToggle = analyticsToggle;
    this.
    brandLogo = brandLogo;
        this.deviceName =

    deviceName;
    this.
    openSource = openSource;
    this.
    privacyPolicy = privacyPolicy;
    this.
    settingsProfiles = profiles;
    this.
    settingsSaveSeat = saveSeat;
    this.
    seatSelection = seatSelection;
    this.
    termsConditions = termsConditions;
    this.
    toolbar = toolbar;
    this.
    vehicles = vehicles;
    this.
    version = version;
}

    /**
     * Performs no lookup; it returns the LinearLayout that bind was called with.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Holds the view at R.id.settingAppTheme, the only id here spelled setting rather than
     * settings.
     */
    @NonNull
    public final AppCompatTextView settingAppTheme;

    @NonNull
    public final SettingItemView analyticsToggle;

    @NonNull
    public final AppCompatImageView brandLogo;

    @NonNull
    public final SettingItemView deviceName;

    @NonNull
    public final AppCompatTextView openSource;

    @NonNull
    public final AppCompatTextView privacyPolicy;

    @NonNull
    public final SettingItemView settingsProfiles;

    @NonNull
    public final SettingItemView settingsSaveSeat;

    @NonNull
    public final SettingItemView seatSelection;

    @NonNull
    public final AppCompatTextView termsConditions;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SettingItemView vehicles;

    @NonNull
    public final AppCompatTextView version;

    /**
     * Searches the descendants of rootView for each id and casts each hit to its declared type. A
     * null result breaks out to the throw, while a wrong-typed view under a known id throws
     * ClassCastException at its cast. The LinearLayout cast of the root runs only after all
     * fourteen children are found.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it is the exact id to report.
        int id;
        missingId:
        {
            // The first check in a fixed order; when several views are missing, the earliest id
            // here is the one named.
            id = R.id.settingAppTheme;
            AppCompatTextView
        appTheme = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appTheme
            == null) break missingId;

            id = R.id.settingsAnalyticsToggle;
            SettingItemView
        analyticsToggle = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (analyticsToggle
            == null) break missingId;

            // The brand text view must exist for bind to succeed, even though the constructor
            // stores no field for it.
            id = R.id.settingsBrand;
            AppCompatTextView
        brand = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (brand
            == null) break missingId;

            id = R.id.settingsBrandLogo;
            AppCompatImageView
        brandLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (brandLogo
            == null) break missingId;

            id = R.id.settingsDeviceName;
            SettingItemView
        deviceName = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (deviceName
            == null) break missingId;

            id = R.id.settingsOpenSource;
            AppCompatTextView
        openSource = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (openSource
            == null) break missingId;

            id = R.id.settingsPrivacyPolicy;
            AppCompatTextView
        privacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy
            == null) break missingId;

            id = R.id.settingsProfiles;
            SettingItemView
        profiles = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (profiles
            == null) break missingId;

            id = R.id.settingsSaveSeat;
            SettingItemView
        saveSeat = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (saveSeat
            == null) break missingId;

            id = R.id.settingsSeatSelection;
            SettingItemView
        seatSelection = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (seatSelection
            == null) break missingId;

            id = R.id.settingsTermsConditions;
            AppCompatTextView
        termsConditions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (termsConditions
            == null) break missingId;

            // The cast targets the androidx.appcompat Toolbar, so a view of a different toolbar
            // class under this id would throw ClassCastException.
            id = R.id.settingsToolbar;
            Toolbar
        toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar
            == null) break missingId;

            id = R.id.settingsVehicles;
            SettingItemView
        vehicles = (SettingItemView) ViewBindings.findChildViewById(rootView, id);
            if (vehicles
            == null) break missingId;

            id = R.id.settingsVersion;
            AppCompatTextView
        version = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (version
            == null) break missingId;

            // The root is cast only after every child is found, so a wrong root type surfaces as
            // ClassCastException rather than a missing-id message.
            return new FragmentSettingsBinding((LinearLayout)

                    rootView,
                appTheme, analyticsToggle, brand, brandLogo, deviceName, openSource, privacyPolicy, profiles, saveSeat, seatSelection, termsConditions, toolbar, vehicles, version);
        }
        // Converts the numeric id into its full name, for example <package>:id/settingsVersion,
        // for the exception text.
        String missingId=rootView.getResources().getResourceName(id);
        throw

        new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
