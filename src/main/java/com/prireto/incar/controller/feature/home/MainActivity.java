/*
 * Home screen that follows the view model's connection state and the app's foreground state.
 * Connection updates show a blocking connecting dialog while reconnecting and dismiss it once
 * connected. On an error or Wi-Fi error they hand over to onboarding and finish this screen. An
 * observer on the process lifecycle disconnects when the app is paused and resumes the connection
 * on later interactive resumes. It is added in onCreate and removed in onDestroy. The view model,
 * dialog and PowerManager are all created lazily on first use.
 */
package com.prireto.incar.controller.feature.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.binding.BlockingProgressBinding;

import com.prireto.incar.controller.onboarding.OnboardingActivity;
import com.prireto.incar.controller.onboarding.OnboardingEntryPoint;
import com.prireto.incar.controller.views.DialogsKt;
import com.prireto.landrover.incar.controller.R;

import app.core.BooleanKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import logging.Logger;

import kotlin.jvm.internal.Lambda;

import extensions.LiveDataExt;
import app.util.AppStrings;

public final class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Koin view model bound to this activity's view-model store, so it survives configuration
     * changes.
     */
    private final Lazy<MainViewModel> homeViewModel = org.koin.android.compat.ViewModelCompat.viewModel(LazyKt.lazyOf(this), MainViewModel.class);
    /**
     * Built on first use, the first time a Reconnecting or Connected state arrives; the same
     * dialog is shown and dismissed afterwards.
     */
    private final Lazy<Dialog> connectingDialog;
    private final Lazy<PowerManager> powerManager;
    private final LifecycleObserver lifecycleObserver;

    public MainActivity() {
        // Passing the layout to the base constructor makes the activity inflate activity_main
        // during onCreate.
        super(R.layout.activity_main);
        final class ConnectingDialogInitializer extends Lambda<Dialog> implements Function0<Dialog> {
            ConnectingDialogInitializer() {
                super(0);
            }

            @Override
            public final Dialog invoke() {
                AlertDialog.Builder builder = DialogsKt.createMaterialAlertDialogBuilder(MainActivity.this);
                Integer titleRes = R.string.vehicle_selection_connecting;
                Integer buttonRes = R.string.general_cancel;
                String message = AppStrings.INSTANCE.getCancelLabel();
                MainActivity activity = MainActivity.this;
                Context context = builder.getContext();
                BlockingProgressBinding binding = DialogsKt.createProgressBinding(context, titleRes, buttonRes, message);
                builder.setView(binding.getRoot());
                AlertDialog dialog = builder.create();
                DialogsKt.styleDialog(dialog);
                // Cancel disconnects, closes the dialog and opens onboarding marked as cancelled
                // by the user.
                binding.button.setOnClickListener(view -> {
                    accessHomeViewModel(activity).disconnect();
                    dialog.dismiss();
                    OnboardingActivity.Companion.start(activity, OnboardingEntryPoint.CancelledByUser);
                });
                return DialogsKt.dismissOnDestroy(dialog, MainActivity.this);
            }
        }
        connectingDialog = LazyKt.lazy(new ConnectingDialogInitializer());
        final class PowerManagerInitializer extends Lambda<PowerManager> implements Function0<PowerManager> {
            PowerManagerInitializer() {
                super(0);
            }

            @Override
            public final PowerManager invoke() {
                // May return null; the resume handler treats a missing PowerManager like a screen
                // that is not interactive.
                return ContextCompat.getSystemService(MainActivity.this, PowerManager.class);
            }
        }
        powerManager = LazyKt.lazy(new PowerManagerInitializer());
        lifecycleObserver = new LifecycleObserver() {
            // The first interactive resume only clears this flag. Example: a resume while the
            // screen is off leaves it true, so the next interactive resume is still skipped, and
            // only the one after that calls resume().
            private boolean firstResume = true;

            // These events come from the process lifecycle, so they track the whole app rather
            // than this activity.
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onAppInForeground() {
                PowerManager manager = accessPowerManager(MainActivity.this);
                // A null manager yields null, which isTrue treats as false, so nothing runs and
                // firstResume stays unchanged.
                if (BooleanKt.isTrue(manager == null ? null : Boolean.valueOf(manager.isInteractive()))) {
                    if (!firstResume) {
                        Logger.d("Application in foreground");
                        accessHomeViewModel(MainActivity.this).resume();
                    }
                    firstResume = false;
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onAppStop() {
                Logger.d("Application in background");
                accessHomeViewModel(MainActivity.this).disconnect();
            }
        };
    }

    /**
     * Static accessors let the dialog initializer and the lifecycle observer reach the private
     * lazy getters.
     */
    public static final PowerManager accessPowerManager(MainActivity activity) {
        return activity.getPowerManager();
    }

    public static final MainViewModel accessHomeViewModel(MainActivity activity) {
        return activity.getHomeViewModel();
    }

    private final PowerManager getPowerManager() {
        return (PowerManager) powerManager.getValue();
    }

    private final Dialog getConnectingDialog() {
        return (Dialog) connectingDialog.getValue();
    }

    private final MainViewModel getHomeViewModel() {
        return (MainViewModel) homeViewModel.getValue();
    }

    private final void registerLifecycleObserver() {
        // If the process is already resumed, adding the observer replays ON_RESUME at once; the
        // firstResume flag absorbs that first call.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    private final void observeConnectionState() {
        MainActivity activity = this;
        // Bound to this activity's lifecycle, so updates arrive only while it is started, and
        // observation ends when it is destroyed.
        getHomeViewModel().getConnectionState().observe(this, state -> onConnectionStateChanged(activity, state));
    }

    private static final void onConnectionStateChanged(MainActivity activity, MainViewModel.ConnectionState state) {
        // A null state is ignored, and any state not listed in the switch falls through to default
        // with no action.
        if (state == null) {
            return;
        }
        switch (state) {
            case Reconnecting:
                Logger.i("Reconnecting to vehicle");
                activity.getConnectingDialog().show();
                break;
            case Connected:
                Logger.i("Connected to vehicle");
                // If no Reconnecting state came first, this call builds the dialog just to dismiss
                // it.
                activity.getConnectingDialog().dismiss();
                break;
            case Error:
                OnboardingActivity.Companion.start(activity, OnboardingEntryPoint.ConnectionError);
                // Finishing after the hand-off keeps this screen from remaining behind onboarding.
                activity.finish();
                break;
            case WifiError:
                OnboardingActivity.Companion.start(activity, OnboardingEntryPoint.WifiError);
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The hook is installed before super.onCreate, so it is in place before the base class
        // restores state and inflates the layout.
        LiveDataExt.install(this);
        super.onCreate(savedInstanceState);
        registerLifecycleObserver();
        observeConnectionState();
    }

    @Override
    protected void onDestroy() {
        // The process-wide observer leaves with this screen, so a destroyed MainActivity no longer
        // disconnects or reconnects.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        super.onDestroy();
    }
}
