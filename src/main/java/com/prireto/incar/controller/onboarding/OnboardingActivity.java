package com.prireto.incar.controller.onboarding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import b8.LiveDataExt;

import com.prireto.incar.controller.views.DialogsKt;
import com.prireto.landrover.incar.controller.R;

import fa.g_2;
import fa.i_2;
import fa.l_2;

import app.connection.state.OnboardingViewModel;

import ra.s_2;

import app.wifi.NetworkUtilsKt;

/**
 * Hosts the onboarding navigation graph. It picks the start screen from whether devices are saved,
 * then shows a one-off dialog for the entry point it was launched with.
 */
public final class OnboardingActivity extends e.b_2 {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(ra.g_2 marker) {
            this();
        }

        /**
         * entryPoint may be null, which shows no dialog. The extra key must match the key read in
         * the constructor and removed in showEntryPointDialog.
         */
        public final void start(Context context, OnboardingEntryPoint entryPoint) {
            ra.l_2.e(context, "context");
            context.startActivity(
                    new Intent(context, OnboardingActivity.class)
                            .putExtra("OnboardingEntryPoint", entryPoint));
        }
    }

    private final g_2 entryPoint$delegate;

    private final OnboardingEntryPoint getEntryPoint() {
        return (OnboardingEntryPoint) this.entryPoint$delegate.getValue();
    }

    private final g_2 settings$delegate;

    private final OnboardingViewModel getSettings() {
        return (OnboardingViewModel) this.settings$delegate.getValue();
    }

    public OnboardingActivity() {
        super(R.layout.activity_onboarding);

        this.settings$delegate = i_2.a(
                l_2.SYNCHRONIZED,
                (qa.a_2) () -> qb.b_2.a(this, null, s_2.b(OnboardingViewModel.class), null));

        this.entryPoint$delegate = i_2.b(
                (qa.a_2<OnboardingEntryPoint>) () -> {
                    Intent intent = this.getIntent();
                    Bundle bundle = intent == null ? null : intent.getExtras();
                    Object obj = bundle == null ? null : bundle.getSerializable("OnboardingEntryPoint");
                    return (OnboardingEntryPoint) (obj instanceof OnboardingEntryPoint ? obj : null);
                });
    }

    private final void setupNavGraph() {
        NavController navController =
                androidx.navigation.a_2.a(this, R.id.onboarding_nav_host);

        androidx.navigation.m_2 graph = navController.j().c(R.xml.nav_graph_onboarding);

        // Users with saved devices skip setup and start on vehicle selection.
        graph.R(
                this.getSettings().hasSavedDevices() ?
                        R.id.vehicleSelectionFragment :
                        R.id.setupFragment);

        Intent intent = this.getIntent();
        // The launch extras become the start destination's arguments. This runs before
        // showEntryPointDialog removes the entry-point extra from the intent.
        navController.A(graph, intent == null ? null : intent.getExtras());
    }

    /**
     * Cases are keyed by ordinal, so reordering the enum does not shift them. CancelledByUser has
     * no entry and keeps 0, so it matches no branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[OnboardingEntryPoint.values().length];
            iArr[OnboardingEntryPoint.ConnectionError.ordinal()] = 1;
            iArr[OnboardingEntryPoint.StoppedByIVI.ordinal()] = 2;
            iArr[OnboardingEntryPoint.DeviceDeleted.ordinal()] = 3;
            iArr[OnboardingEntryPoint.WifiError.ordinal()] = 4;
            $EnumSwitchMapping$0 = iArr;
        }
    }

    /**
     * Null or CancelledByUser shows nothing. The extra is removed in every case, including null.
     */
    private final void showEntryPointDialog(OnboardingEntryPoint entryPoint) {
        if (entryPoint != null) {
            int mapped = WhenMappings.$EnumSwitchMapping$0[entryPoint.ordinal()];

            if (mapped == 1) {
                DialogsKt.setConnectionErrorDialog(DialogsKt.dialogBuilder(this)).q();
            } else if (mapped == 2) {
                DialogsKt.setStoppedByIviDialog(DialogsKt.dialogBuilder(this)).q();
            } else if (mapped == 3) {
                DialogsKt.setDeviceDeletedSimpleDialog$default(DialogsKt.dialogBuilder(this), null, 1, null).q();
            } else if (mapped == 4) {
                // "Go to settings" opens the system Wi-Fi settings. Cancel only dismisses the
                // dialog.
                androidx.appcompat.app.a_2.a_3 builder = DialogsKt.dialogBuilder(this).n(R.string.error_dialog_wifi_off_title).f(R.string.error_dialog_wifi_off_body).k(R.string.go_to_settings, (DialogInterface.OnClickListener) (_v1, _v2) -> {
                    NetworkUtilsKt.startWifiSettingsForResult$default(this, 0, 1, null);
                }).h(R.string.general_cancel, (DialogInterface.OnClickListener) (_v1, _v2) -> {
                });

                ra.l_2.d(builder, "crossinline goToSettings\u2026cel) { _, _ -> cancel() }");

                builder.q();
            }
        }

        // Clear the entry point so the dialog is not shown again when the activity is recreated
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.removeExtra("OnboardingEntryPoint");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LiveDataExt.observeLiveData(this);

        super.onCreate(savedInstanceState);

        this.setupNavGraph();
        this.showEntryPointDialog(this.getEntryPoint());
    }
}
