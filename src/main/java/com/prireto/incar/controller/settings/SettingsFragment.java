/*
 * Drives the settings screen: rows for seat, profiles, save seat, vehicles, device name,
 * analytics, theme, legal texts and version are bound to LiveData from SettingsViewModel, and
 * clicks are reported back to that view model or to the shared SessionViewModel. Dialogs, the seat
 * sheet and navigation mostly run when single-fire events from the view models arrive, not
 * directly from clicks. Both view models are resolved lazily from the host activity, and the
 * binding comes from a delegate over the fragment's view. All wiring happens in onViewCreated
 * against the view lifecycle owner. Device names are edited in a lazily built InputDialog that
 * validates on each edit and enables Update only for a valid name.
 */
package com.prireto.incar.controller.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import kotlin.collections.ArraysKt;
import extensions.FragmentViewBindingKt;
import common.LegalDialog;

import com.prireto.incar.controller.demo.DemoActivity;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.incar.controller.views.DialogsKt;
import com.prireto.incar.controller.views.SettingItemView;
import com.prireto.landrover.incar.controller.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.FragmentSettingsBinding;

import app.ui.InputDialog;

import app.core.MaxBytesInputFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.Locale;

import jlr.api.incar.model.Seat;
import jlr.common.observable.SingleEventLiveData;
import jlr.style.DayNightMode;

import kotlin.reflect.KProperty;

import profile.seat.SeatSelectionSheet;

import session.SessionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.ui.base.ThemeUtilsKt;

import util.ViewUtils;

public final class SettingsFragment extends Fragment {

    /**
     * Holds the KProperty for the binding property; getBinding passes element 0 to the delegate's
     * getValue, so the static initializer must fill it before any binding access.
     */
    static final KProperty[] delegatedProperties;

    private final Lazy<SessionViewModel> sharedViewModel;
    private final Lazy<SettingsViewModel> settingsViewModel;
    private final Lazy<InputDialog> deviceNameDialog;
    /**
     * The delegate binds the fragment's view through BindSettingsFunction, which calls
     * FragmentSettingsBinding.bind.
     */
    private final FragmentViewBindingDelegate bindingDelegate =
            FragmentViewBindingKt.viewBinding(this, BindSettingsFunction.INSTANCE);

    public SettingsFragment() {
        // Passing the layout id lets the base Fragment inflate fragment_settings itself, so no
        // onCreateView override is needed.
        super(R.layout.fragment_settings);
        // NONE skips synchronization, so the two view-model lazies must be read from one thread
        // only, here the main thread where lifecycle callbacks and click listeners run.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Nothing is resolved yet: each provider runs on the first getValue, once the fragment is
        // attached and its host activity exists.
        this.settingsViewModel = LazyKt.lazy(mode, new SettingsViewModelProvider(this, null, null));
        this.sharedViewModel = LazyKt.lazy(mode, new SessionViewModelProvider(this, null, null));
        // Built lazily because buildDeviceNameDialog calls requireContext, which throws before
        // attachment; the first device-name click creates the dialog and later clicks reuse it.
        this.deviceNameDialog = LazyKt.lazy(() -> createDeviceNameDialog(this));
    }

    private final SessionViewModel getSharedViewModel() {
        return (SessionViewModel)this.sharedViewModel.getValue();
    }

    private final InputDialog getDeviceNameDialog() {
        return (InputDialog)this.deviceNameDialog.getValue();
    }

    private final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) this.settingsViewModel.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each setup step reads the binding, and observers are registered against the view
        // lifecycle owner, so they go away with the view and are registered again on the next
        // onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        this.setupToolbar();
        this.setupSeatSelection();
        this.setupProfiles();
        this.setupSaveSeat();
        this.setupVehiclesNavigation();
        this.setupDeviceName();
        this.setupAnalyticsToggle();
        this.setupThemeAndLegal();
        this.setupVersionLabel();
        // The demo activity is launched from the shared SessionViewModel's open-demo event rather
        // than from a click in this fragment.
        SingleEventLiveData openDemo = this.getSharedViewModel().getOpenDemoEvent();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        openDemo.observe(owner, (Observer<Unit>) it -> openDemoActivity(this, it));
    }

    private final void setupVersionLabel() {
        // The version text is formatted from the fixed string "1.0.1" placed into the
        // setting_version template.
        this.getBinding().version.setText(this.getString(R.string.setting_version, "1.0.1"));
        // A long press on the brand logo is reported to the shared session view model, not handled
        // here.
        this.getBinding().brandLogo.setOnLongClickListener(view -> onVersionLongClicked(this, view));
    }

    private final void setupDeviceName() {
        // Each emitted device name becomes the row subtitle; tapping the row opens the lazily
        // created edit dialog.
        this.getSettingsViewModel().getDeviceNameLive().observe(this.getViewLifecycleOwner(),
                (Observer<String>) it -> updateDeviceNameSubtitle(this, it));
        this.getBinding().deviceName.setOnClickListener(view -> onDeviceNameClicked(this, view));
    }

    private final void setupAnalyticsToggle() {
        // The switch and its on/off subtitle follow the view model's value; a click sends the
        // switch's checked state as read at click time.
        this.getSettingsViewModel().getAnalyticsEnabledLive().observe(this.getViewLifecycleOwner(),
                (Observer<Boolean>) it -> updateAnalyticsToggle(this, it));
        this.getBinding().analyticsToggle.setOnClickListener(view -> onAnalyticsToggleClicked(this, view));
    }

    private final void setupThemeAndLegal() {
        AppCompatTextView appTheme = this.getBinding().settingAppTheme;
        Intrinsics.checkNotNullExpressionValue(appTheme, "binding.settingAppTheme");
        // The theme row is made visible only when the device runs API level 29 or later.
        ViewUtils.setVisible(appTheme, Build.VERSION.SDK_INT >= 29, true);
        this.getBinding().settingAppTheme.setOnClickListener(view -> onThemeClicked(this, view));
        // Legal row clicks only notify the view model; the dialogs and the open-source screen are
        // opened by the three single events observed below, so which row leads where is decided in
        // the view model.
        this.getBinding().termsConditions.setOnClickListener(view -> onItemOneClicked(this, view));
        this.getBinding().privacyPolicy.setOnClickListener(view -> onItemTwoClicked(this, view));
        this.getBinding().openSource.setOnClickListener(view -> onItemThreeClicked(this, view));
        // Observed in turn: the profile event shows the terms dialog, the day-night event the
        // privacy policy, and the feature event navigates to the open-source screen.
        SingleEventLiveData event = this.getSettingsViewModel().getProfileEvent();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        String ownerName = "viewLifecycleOwner";
        Intrinsics.checkNotNullExpressionValue(owner, ownerName);
        event.observe(owner, (Observer<Unit>) it -> onTermsRequested(this, it));
        event = this.getSettingsViewModel().getDayNightEvent();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, ownerName);
        event.observe(owner, (Observer<Unit>) it -> onPrivacyRequested(this, it));
        event = this.getSettingsViewModel().getFeatureEvent();
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, ownerName);
        event.observe(owner, (Observer<Unit>) it -> onOpenSourceRequested(this, it));
    }

    private final void setupVehiclesNavigation() {
        // Navigates with the nav graph action from settings to the vehicles screen.
        this.getBinding().vehicles.setOnClickListener(view -> navigateToVehicles(this, view));
    }

    private final void setupProfiles() {
        // Two separate streams drive the profiles row, one for visibility and one for enabled
        // state, so the row can be visible but disabled.
        this.getSettingsViewModel().getFeatureVisibleLive().observe(this.getViewLifecycleOwner(),
                (Observer<Boolean>) it -> updateProfilesVisibility(this, it));
        this.getSettingsViewModel().getFeatureAvailableLive().observe(this.getViewLifecycleOwner(),
                (Observer<Boolean>) it -> updateProfilesEnabled(this, it));
        this.getBinding().settingsProfiles.setOnClickListener(view -> navigateToProfiles(this, view));
    }

    private final void setupSaveSeat() {
        View saveSeat = this.getBinding().settingsSaveSeat;
        Intrinsics.checkNotNullExpressionValue(saveSeat, "binding.settingsSaveSeat");
        // 8 is View.GONE, so the save-seat row is hidden on every view creation and takes no
        // space; its click listener is still attached below.
        saveSeat.setVisibility(8);
        this.getBinding().settingsSaveSeat.setOnClickListener(view -> navigateToSaveSeat(this, view));
    }

    private final void setupSeatSelection() {
        // The seat subtitle follows the selected seat; the seat picker sheet opens on the view
        // model's seat event, not directly from the row click.
        this.getSettingsViewModel().getSelectedSeatLive().observe(this.getViewLifecycleOwner(),
                (Observer<Seat>) it -> updateSeatSubtitle(this, it));
        this.getBinding().seatSelection.setOnClickListener(view -> onSeatClicked(this, view));
        SingleEventLiveData seatEvent = this.getSettingsViewModel().getSeatEvent();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        seatEvent.observe(owner, (Observer<Unit>) it -> showSeatPicker(this, it));
    }

    private final void setupToolbar() {
        Toolbar toolbar = this.getBinding().toolbar;
        // The close icon is tinted with the theme's themeOnSurface attribute; if the drawable
        // can't be loaded, the toolbar gets a null navigation icon instead.
        Drawable closeIcon = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_close_white_24dp);
        Drawable navigationIcon;
        if (closeIcon == null) {
            navigationIcon = null;
        } else {
            Context context = this.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            navigationIcon = ThemeUtilsKt.tintWithAttribute(closeIcon, context, R.attr.themeOnSurface);
        }

        toolbar.setNavigationIcon(navigationIcon);
        // Close finishes the whole host activity, not just this fragment.
        this.getBinding().toolbar.setNavigationOnClickListener(view -> onCloseClicked(this, view));
    }

    private final void showPrivacyPolicy() {
        LegalDialog.Companion companion = LegalDialog.Companion;
        // Shown through the parent fragment manager, so the dialog is managed beside this fragment
        // rather than as its child.
        FragmentManager fragmentManager = this.getParentFragmentManager();
        String title = this.getString(R.string.legal_privacy_policy_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.legal_privacy_policy_title)");
        String text = this.getString(R.string.legal_privacy_policy_full);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.legal_privacy_policy_full)");
        companion.show(fragmentManager, title, text);
    }

    private final void showTermsAndConditions() {
        LegalDialog.Companion companion = LegalDialog.Companion;
        FragmentManager fragmentManager = this.getParentFragmentManager();
        // The terms title is a template filled with the app name string.
        String title = this.getString(R.string.legal_terms_and_conditions_title,
                new Object[]{this.getString(R.string.core_app_name)});
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.legal\u2026(R.string.core_app_name))");
        String text = this.getString(R.string.legal_terms_and_conditions_full);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.legal\u2026erms_and_conditions_full)");
        companion.show(fragmentManager, title, text);
    }

    private final void showThemeChooser() {
        // Order matters: applyThemeAt maps the tapped position back through this same array, so
        // dark is 0, light 1 and follow-system 2.
        String[] themeStrings = new String[]{this.getString(R.string.app_theme_dark),
                this.getString(R.string.app_theme_light), this.getString(R.string.app_theme_follow_system)};
        DayNightMode currentMode = (DayNightMode) this.getSettingsViewModel().getThemeLive().getValue();
        String currentTheme;
        // Any mode other than Day or Night, including null before the theme LiveData has a value,
        // pre-selects follow-system; for example Day gives the light string, found at index 1,
        // which becomes the checked item.
        if (currentMode == DayNightMode.Day) {
            currentTheme = this.getString(R.string.app_theme_light);
        } else if (currentMode == DayNightMode.Night) {
            currentTheme = this.getString(R.string.app_theme_dark);
        } else {
            currentTheme = this.getString(R.string.app_theme_follow_system);
        }

        int themeIndex = ArraysKt.indexOf(themeStrings, currentTheme);
        // Tapping an item applies it and closes the dialog at once; the positive button carries
        // the cancel label and only dismisses, leaving the theme unchanged.
        new MaterialAlertDialogBuilder(this.requireContext()).setTitle(R.string.setting_app_theme)
                .setSingleChoiceItems(themeStrings, themeIndex, (di, i) -> onThemeSelected(this, themeStrings, di, i))
                .setPositiveButton(R.string.general_cancel, (di, i) -> onThemeDialogCancelled(di, i))
                .create()
                .show();
    }

    private final void applyThemeAt(String[] themeStrings, int index) {
        // Mapping goes by displayed text, not position: light gives Day, dark gives Night,
        // anything else System; for example index 0 holds the dark string and yields Night.
        String theme = themeStrings[index];
        DayNightMode mode;
        if (Intrinsics.areEqual(theme, this.getString(R.string.app_theme_light))) {
            mode = DayNightMode.Day;
        } else {
            if (!Intrinsics.areEqual(theme, this.getString(R.string.app_theme_dark))) {
                mode = DayNightMode.System;
            } else {
                mode = DayNightMode.Night;
            }
        }

        getSettingsViewModel().setDayNightMode(mode);
    }

    private final InputDialog buildDeviceNameDialog() {
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        InputDialog dialog = new InputDialog(context);
        dialog.setTitle(R.string.device_name_title);
        dialog.setMessage(this.getString(R.string.device_name_description));
        // -1 is DialogInterface.BUTTON_POSITIVE, whose click sends the typed name; -2 below is
        // BUTTON_NEGATIVE, which only dismisses.
        dialog.setButton(-1, this.getString(R.string.general_update),
                (di, which) -> onDeviceNameUpdateClicked(this, dialog, di, which));
        dialog.setButton(-2, this.getString(R.string.general_cancel),
                (di, which) -> onDeviceNameCancelled(di, which));
        // Input type, length filter, validation and the current name are applied in this show
        // listener, each time the dialog is shown.
        dialog.setOnShowListener(di -> onDeviceNameDialogShown(this, dialog, di));
        // Dismissing clears any error, so the next show does not open with a stale message.
        dialog.setOnDismissListener(di -> onDeviceNameDialogDismissed(dialog, di));
        DialogsKt.bindToFragment(dialog, this);
        return dialog;
    }

    private final FragmentSettingsBinding getBinding() {
        // Index 0 is the only entry, the binding property built in the static initializer.
        return (FragmentSettingsBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    static {
        // Runs once when the class loads, so the KProperty handed to the delegate exists before
        // any instance reads its binding.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(SettingsFragment.class, "binding",
                "getBinding()Lcom/prireto/incar/controller/databinding/FragmentSettingsBinding;", 0);
        delegatedProperties = new KProperty[]
                {(KProperty) Reflection.property1(bindingProperty)};
    }

    private static final void openDemoActivity(SettingsFragment this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Starts the demo activity on top of the current one; this fragment's activity is not
        // finished.
        this$0.startActivity(new Intent(this$0.requireContext(), DemoActivity.class));
    }

    private static final void updateDeviceNameSubtitle(SettingsFragment this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().deviceName.setSubtitle(it);
    }

    private static final void onDeviceNameClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The first call builds the dialog through the lazy; later calls show the same instance
        // again.
        this$0.getDeviceNameDialog().show();
    }

    private static final void onThemeSelected(SettingsFragment this$0, String[] themeStrings,
                                              DialogInterface di, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(themeStrings, "$themeStrings");
        // which is the tapped position in themeStrings, so it indexes the same array the dialog
        // was built from.
        this$0.applyThemeAt(themeStrings, which);
        di.dismiss();
    }

    private static final void onThemeDialogCancelled(DialogInterface di, int which) {
        di.dismiss();
    }

    private static final void showSeatPicker(SettingsFragment this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The sheet goes on the child fragment manager and opens with the currently selected seat,
        // which may be null; the chosen seat is passed back to selectSeat on the view model.
        SeatSelectionSheet.SeatSheetFactory companion = SeatSelectionSheet.Companion;
        FragmentManager fragmentManager = this$0.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Seat selectedSeat = (Seat) this$0.getSettingsViewModel().getSelectedSeatLive().getValue();
        Function1<Seat, Unit> onSeatSelected = seat -> {
            Intrinsics.checkNotNullParameter(seat, "it");
            // viewModelOf reaches the private view model getter from inside this lambda.
            SettingsFragment.viewModelOf(this$0).selectSeat(seat);
            return Unit.INSTANCE;
        };
        companion.show(fragmentManager, selectedSeat, onSeatSelected);
    }

    private static final void updateSeatSubtitle(SettingsFragment this$0, Seat it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SettingItemView seatSelection = this$0.getBinding().seatSelection;
        Object[] formatArgs = new Object[1];
        String subtitle;
        int subtitleRes;
        // Left and Right share one template and differ only in the side label, which is
        // lower-cased in the default locale before formatting; any other value, null included,
        // shows the none text.
        if (it == Seat.Left) {
            subtitleRes = R.string.setting_seat_selection_subtitle;
            String side = this$0.getString(R.string.general_left);
            Intrinsics.checkNotNullExpressionValue(side, "getString(\n             \u2026   R.string.general_left)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            subtitle = side.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(subtitle, "(this as java.lang.String).toLowerCase(locale)");
            formatArgs[0] = subtitle;
            subtitle = this$0.getString(subtitleRes, formatArgs);
        } else if (it == Seat.Right) {
            subtitleRes = R.string.setting_seat_selection_subtitle;
            subtitle = this$0.getString(R.string.general_right);
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(\n             \u2026  R.string.general_right)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            subtitle = subtitle.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(subtitle, "(this as java.lang.String).toLowerCase(locale)");
            formatArgs[0] = subtitle;
            subtitle = this$0.getString(subtitleRes, formatArgs);
        } else {
            subtitle = this$0.getString(R.string.setting_seat_selection_none);
        }

        seatSelection.setSubtitle(subtitle);
    }

    private static final void onSeatClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSettingsViewModel().onLicensesClicked();
    }

    private static final void navigateToSaveSeat(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opens the save-seat dialog destination through the nav graph action; the row itself is
        // hidden in setupSaveSeat.
        FragmentKt.findNavController(this$0).navigate(R.id.action_settingsFragment_to_saveSeatDialog);
    }

    private static final boolean onVersionLongClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSharedViewModel().onLogoLongClicked();
        // Returning true marks the long click as consumed, so no plain click follows it.
        return true;
    }

    private static final void onItemThreeClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSettingsViewModel().onTermsClicked();
    }

    private static final void onPrivacyRequested(SettingsFragment this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showPrivacyPolicy();
    }

    private static final void onItemTwoClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSettingsViewModel().onPrivacyClicked();
    }

    private static final void onTermsRequested(SettingsFragment this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showTermsAndConditions();
    }

    private static final void onItemOneClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSettingsViewModel().onOpenSourceClicked();
    }

    private static final void onOpenSourceRequested(SettingsFragment this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs on the feature event, not directly on a row click, and navigates to the open-source
        // screen.
        FragmentKt.findNavController(this$0).navigate(R.id.action_settingsFragment_to_openSourceFragment);
    }

    private static final void navigateToProfiles(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.findNavController(this$0).navigate(R.id.action_settingsFragment_to_profilesFragment);
    }

    private static final void updateProfilesVisibility(SettingsFragment this$0, Boolean visible) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SettingItemView profiles = this$0.getBinding().settingsProfiles;
        Intrinsics.checkNotNullExpressionValue(profiles, "binding.settingsProfiles");
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        // mask 2: the second flag takes its default value
        ViewUtils.setVisible(profiles, visible);
    }

    private static final void updateProfilesEnabled(SettingsFragment this$0, Boolean enabled) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SettingItemView profiles = this$0.getBinding().settingsProfiles;
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        profiles.setEnabled(enabled);
    }

    private static final void navigateToVehicles(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentKt.findNavController(this$0).navigate(R.id.action_settingsFragment_to_vehiclesFragment);
    }

    private static final void updateAnalyticsToggle(SettingsFragment this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SettingItemView analyticsToggle = this$0.getBinding().analyticsToggle;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The switch and its subtitle come from one value: true picks setting_analytics_on, false
        // setting_analytics_off.
        analyticsToggle.setChecked(it);
        this$0.getBinding().analyticsToggle.setSubtitle(this$0.getString(it.booleanValue()
                ? R.string.setting_analytics_on
                : R.string.setting_analytics_off));
    }

    private static final void onAnalyticsToggleClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any value the view model then emits rewrites both the switch and its subtitle through
        // updateAnalyticsToggle.
        this$0.getSettingsViewModel().setFeatureEnabled(this$0.getBinding().analyticsToggle.isSwitchChecked());
    }

    private static final void onThemeClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showThemeChooser();
    }

    private static final void onCloseClicked(SettingsFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getActivity is null once the fragment is detached, and then the click does nothing.
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private static final void onDeviceNameUpdateClicked(SettingsFragment this$0, InputDialog dialog,
                                                        DialogInterface di, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        SettingsViewModel viewModel = this$0.getSettingsViewModel();
        EditText editText = dialog.getEditText();
        // name stays null when the dialog has no edit text or no text, and that null is passed to
        // updateDeviceName as it is.
        String name = null;
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                name = text.toString();
            }
        }
        viewModel.updateDeviceName(name);
        // The dialog is dismissed right after the name is sent, whatever the view model does with
        // it.
        di.dismiss();
    }

    private static final void onDeviceNameCancelled(DialogInterface di, int which) {
        if (di != null) {
            di.dismiss();
        }
    }

    private static final void onDeviceNameDialogShown(SettingsFragment this$0, InputDialog dialog,
                                                      DialogInterface di) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        // Each show registers an observer for name validity on the view lifecycle owner, plus a
        // text watcher and an observer for the stored device name further down.
        SingleEventLiveData nameValidity = this$0.getSettingsViewModel().getNameValidity();
        LifecycleOwner owner = this$0.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        nameValidity.observe(owner, (Observer<SettingsViewModel.NameValidity>) state ->
                updateDeviceNameValidity(dialog, this$0, state));
        EditText editText = dialog.getEditText();
        if (editText != null) {
            // 96 is the person-name text variation
            editText.setInputType(96);
            EditText currentEditText = dialog.getEditText();
            // Appends a MaxBytesInputFilter built with 32 to the filters the field already has, so
            // earlier filters keep applying.
            InputFilter[] filters = null;
            if (currentEditText != null) {
                InputFilter[] currentFilters = currentEditText.getFilters();
                if (currentFilters != null) {
                    filters = ArraysKt.plus(currentFilters, new MaxBytesInputFilter(32));
                }
            }
            editText.setFilters(filters);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is sent for validation as plain text; the verdict returns through
                    // the name validity observer, which toggles Update and sets the error.
                    SettingsFragment.viewModelOf(this$0).validateDeviceName(String.valueOf(s));
                }
            });
        }
        // Writes the stored device name into the field whenever it is emitted.
        this$0.getSettingsViewModel().getDeviceNameLive().observe(this$0.getViewLifecycleOwner(),
                (Observer<String>) it -> updateDeviceNameInput(dialog, it));
    }

    private static final void updateDeviceNameValidity(InputDialog dialog, SettingsFragment this$0,
                                                       SettingsViewModel.NameValidity state) {
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Update is enabled only for Valid; every other state, null included, disables it.
        dialog.getButton(-1).setEnabled(state == SettingsViewModel.NameValidity.Valid);
        String error;
        // Blank, Invalid and Unknown each get their own message; Valid and any other state clear
        // the error with null.
        if (state == SettingsViewModel.NameValidity.Blank) {
            error = this$0.getString(R.string.device_name_empty_error);
        } else if (state == SettingsViewModel.NameValidity.Invalid) {
            error = this$0.getString(R.string.device_name_invalid_error);
        } else if (state == SettingsViewModel.NameValidity.Unknown) {
            error = this$0.getString(R.string.error_unknown);
        } else {
            error = null;
        }
        dialog.setError(error);
    }

    private static final void updateDeviceNameInput(InputDialog dialog, String it) {
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.setInputText(it);
        EditText editText = dialog.getEditText();
        if (editText != null) {
            // Moves the caret after the last character, so a 7-character name gives selection 7
            // and typing continues at the end.
            editText.setSelection(it.length());
        }
    }

    private static final void onDeviceNameDialogDismissed(InputDialog dialog, DialogInterface di) {
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        dialog.setError(null);
    }

    /**
     * Called by the lazy in the constructor; calling it directly builds a new dialog each time,
     * bypassing that lazy.
     */
    public static final InputDialog createDeviceNameDialog(SettingsFragment this$0) {
        return this$0.buildDeviceNameDialog();
    }

    /**
     * Lets the seat callback and the text watcher reach the private view model getter through the
     * fragment.
     */
    public static final SettingsViewModel viewModelOf(SettingsFragment this$0) {
        return this$0.getSettingsViewModel();
    }
}
