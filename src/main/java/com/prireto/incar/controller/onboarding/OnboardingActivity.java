/*
 * Hosts the onboarding navigation graph and, when launched with a reason, first shows a matching
 * dialog. Callers start it through `Companion.start`, which stores an `OnboardingEntryPoint` as a
 * serializable extra. `onCreate` inflates the graph, choosing its first screen from whether the
 * view model has saved devices. It then reads the entry point lazily from the intent, shows the
 * dialog for it, and strips the extra from the intent.
 */
package com.prireto.incar.controller.onboarding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import extensions.LiveDataExt;

import com.prireto.incar.controller.views.DialogsKt;
import com.prireto.landrover.incar.controller.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.connection.state.OnboardingViewModel;

import kotlin.jvm.internal.Reflection;

import app.wifi.NetworkUtilsKt;

public final class OnboardingActivity extends androidx.appcompat.app.AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The extra key here must match the key that `entryPoint$delegate` reads and
         * `showEntryPointDialog` removes. A null `entryPoint` still launches the activity, but no
         * dialog is shown.
         */
        public final void start(Context context, OnboardingEntryPoint entryPoint) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(
                    new Intent(context, OnboardingActivity.class)
                            .putExtra("OnboardingEntryPoint", entryPoint));
        }
    }

    /** Kotlin callers start the onboarding through the class itself. */
    public static void start(Context context, OnboardingEntryPoint entryPoint) {
        Companion.start(context, entryPoint);
    }

    /**
     * Resolved from the intent on the first `getEntryPoint` call and cached from then on, so
     * removing the extra later does not change it for this instance.
     */
    private final Lazy entryPoint$delegate;

    private final OnboardingEntryPoint getEntryPoint() {
        return (OnboardingEntryPoint) this.entryPoint$delegate.getValue();
    }

    private final Lazy settings$delegate;

    private final OnboardingViewModel getSettings() {
        return (OnboardingViewModel) this.settings$delegate.getValue();
    }

    /**
     * The layout id is handed to the superclass, which inflates it during `super.onCreate`; the
     * nav host only exists after that.
     */
    public OnboardingActivity() {
        super(R.layout.activity_onboarding);

        // The view model is looked up through Koin on first access, which happens in
        // `setupNavGraph`.
        this.settings$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                (kotlin.jvm.functions.Function0) () -> org.koin.android.compat.ViewModelCompat.getViewModel(LazyKt.lazyOf(this), OnboardingViewModel.class));

        this.entryPoint$delegate = LazyKt.lazy(
                (kotlin.jvm.functions.Function0<OnboardingEntryPoint>) () -> {
                    Intent intent = this.getIntent();
                    Bundle bundle = intent == null ? null : intent.getExtras();
                    Object obj = bundle == null ? null : bundle.getSerializable("OnboardingEntryPoint");
                    // A missing intent, missing extras, or an extra of another type all yield null
                    // rather than throwing.
                    return (OnboardingEntryPoint) (obj instanceof OnboardingEntryPoint ? obj : null);
                });
    }

    private final void setupNavGraph() {
        NavController navController =
                androidx.navigation.ActivityKt.findNavController(this, R.id.onboarding_nav_host);

        androidx.navigation.NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_graph_onboarding);

        // Users with saved devices start at vehicle selection; everyone else starts at setup.
        graph.setStartDestination(
                this.getSettings().hasSavedDevices() ?
                        R.id.vehicleSelectionFragment :
                        R.id.setupFragment);

        Intent intent = this.getIntent();
        // The extras become the start destination's arguments, and at this point they still
        // include the entry point, because it is removed only afterwards.
        navController.setGraph(graph, intent == null ? null : intent.getExtras());
    }

    /**
     * Maps enum ordinals to case numbers 1–4 for `showEntryPointDialog`. For example, `WifiError`
     * becomes 4. `CancelledByUser` is left at 0, so it matches no branch and shows no dialog.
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

    private final void showEntryPointDialog(OnboardingEntryPoint entryPoint) {
        if (entryPoint != null) {
            int mapped = WhenMappings.$EnumSwitchMapping$0[entryPoint.ordinal()];

            if (mapped == 1) {
                DialogsKt.setConnectionErrorDialog(DialogsKt.dialogBuilder(this)).show();
            } else if (mapped == 2) {
                DialogsKt.setStoppedByIviDialog(DialogsKt.dialogBuilder(this)).show();
            } else if (mapped == 3) {
                DialogsKt.setDeviceDeletedSimpleDialog$default(DialogsKt.dialogBuilder(this), null, 1, null).show();
            } else if (mapped == 4) {
                // The Wi-Fi dialog's positive button opens the system Wi-Fi settings for a result.
                // The negative button does nothing beyond dismissing the dialog.
                androidx.appcompat.app.AlertDialog.Builder builder = DialogsKt.dialogBuilder(this).setTitle(R.string.error_dialog_wifi_off_title).setMessage(R.string.error_dialog_wifi_off_body).setPositiveButton(R.string.go_to_settings, (DialogInterface.OnClickListener) (_v1, _v2) -> {
                    NetworkUtilsKt.startWifiSettingsForResult(this);
                }).setNegativeButton(R.string.general_cancel, (DialogInterface.OnClickListener) (_v1, _v2) -> {
                });

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder, "crossinline goToSettings\u2026cel) { _, _ -> cancel() }");

                builder.show();
            }
        }

        // Clear the entry point so the dialog is not shown again when the activity is recreated
        Intent intent = this.getIntent();
        // This runs even when `entryPoint` is null or unmapped.
        if (intent != null) {
            intent.removeExtra("OnboardingEntryPoint");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LiveDataExt.install(this);

        super.onCreate(savedInstanceState);

        // This has to come after `super.onCreate`, because `findNavController` needs the inflated
        // nav host view.
        this.setupNavGraph();
        this.showEntryPointDialog(this.getEntryPoint());
    }
}
