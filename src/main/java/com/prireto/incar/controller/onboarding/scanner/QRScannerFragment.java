/*
 * Runs the onboarding QR scan screen: it drives the camera scanner, forwards each decoded text to
 * the shared onboarding view model and reacts to that model's LiveData. The scanning flag starts
 * or stops the camera and, when false, requests the camera permission; the screen state picks a
 * dialog, a wobble error or a navigation; the view mode opens the help sheet. onStart pushes the
 * permission state into the model, the scanning observer then schedules the camera start 200 ms
 * later, and onStop cancels that pending start and stops the camera. The current dialog, the
 * pending start runnable and the last scanned code are shared across these paths.
 */
package com.prireto.incar.controller.onboarding.scanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.binding.BlockingProgressBinding;
import app.binding.FragmentQrScannerBinding;
import app.connection.state.ConnectionState;
import app.connection.state.OnboardingViewModel;
import app.bridalia.QrCodeFormats;
import app.bridalia.QrScannerHelpBottomSheet;
import app.ui.AnimationEndListener;
import app.ui.ConnectDeviceCancelListener;
import app.ui.ConnectDeviceTryAgainListener;
import app.ui.ScanFailedTryAgainListener;
import app.ui.UnknownErrorCancelListener;
import app.ui.UnknownErrorTryAgainListener;
import app.ui.base.ThemeUtilsKt;
import app.util.AppStrings;
import app.util.FeedbackController;
import extensions.FragmentViewBindingKt;
import app.util.LiveDataExt;
import app.util.BrowserLauncher;
import app.view.PermissionUtils;
import app.view.ViewUtils;
import app.wifi.NetworkUtilsKt;

import com.google.zxing.Result;
import com.prireto.incar.controller.onboarding.OnboardingMode;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.incar.controller.views.DialogsKt;
import com.prireto.landrover.incar.controller.R;

import jlr.common.observable.SingleEventLiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class QRScannerFragment extends Fragment {
    /**
     * Property metadata handed to the binding delegate on each getBinding call; index 0 is its
     * only entry.
     */
    static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(QRScannerFragment.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/FragmentQrScannerBinding;", 0))};
    /**
     * Set only after a non-null code has been sent to the view model; RetryScanAction resubmits
     * it, and while it is still null a retry does nothing because handleScanResult skips null.
     */
    private String lastScannedCode;
    /**
     * Dismissed at the start of every showConnectionResult call; only the progress dialog and the
     * shared error-dialog tail store into it.
     */
    private Dialog currentDialog;
    /**
     * Kept so removeCallbacks can cancel a camera start that is still waiting out its 200 ms
     * delay.
     */
    private Runnable startCameraRunnable;
    private final FragmentViewBindingDelegate binding$delegate = FragmentViewBindingKt.viewBinding(this, ViewBindingFactory.INSTANCE);
    /**
     * Created on first access by ViewModelStoreFactory with no qualifier or parameters;
     * LazyThreadSafetyMode.NONE adds no locking, so it should only be read from one thread.
     */
    private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreFactory(this, null, null));
    /**
     * Lazy because FeedbackControllerFactory calls requireContext, which needs the fragment to be
     * attached; first used by setupWobbleView.
     */
    private final Lazy<FeedbackController> feedbackController$delegate;
    /**
     * Both actions are created once in the constructor and handed to dialog button listeners, so
     * every dialog reuses the same instances.
     */
    private final Function0<Unit> retryAction;
    private final Function0<Unit> restartAction;

    public QRScannerFragment() {
        super(R.layout.fragment_qr_scanner);
        feedbackController$delegate = LazyKt.lazy(new FeedbackControllerFactory());
        retryAction = new RetryScanAction();
        restartAction = new RestartScanAction();
    }

    /**
     * Supplies the FeedbackController for the lazy field, built from the attached context.
     */
    private final class FeedbackControllerFactory extends Lambda<FeedbackController> implements Function0<FeedbackController> {
        FeedbackControllerFactory() {
            super(0);
        }

        @Override
        public final FeedbackController invoke() {
            // requireContext throws IllegalStateException if the fragment is not attached when the
            // lazy value is first read.
            Context context = requireContext();
            return new FeedbackController(context);
        }
    }

    /** Submits the last scanned code again. */
    private final class RetryScanAction extends Lambda<Unit> implements Function0<Unit> {
        RetryScanAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            // Mask 1 makes the helper ignore the null argument and use lastScannedCode instead.
            QRScannerFragment.handleScanResult$default(QRScannerFragment.this, null, 1, null);
            return Unit.INSTANCE;
        }
    }

    /** Resets the scan in the view model and resumes the camera preview. */
    private final class RestartScanAction extends Lambda<Unit> implements Function0<Unit> {
        RestartScanAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            // The model is reset first, then the error card is hidden and the preview resumes with
            // onCodeScanned as its handler.
            QRScannerFragment.access$getViewModel(QRScannerFragment.this).resetScan();
            QRScannerFragment.access$resumeScanView(QRScannerFragment.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * These static accessors let the nested action classes and CancelDialogClickListener reach
     * private members.
     */
    public static final OnboardingViewModel access$getViewModel(QRScannerFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void access$resumeScanView(QRScannerFragment fragment) {
        fragment.resumeScanView();
    }

    /**
     * Resolved through the view binding delegate, which binds the fragment's view with
     * ViewBindingFactory.
     */
    private final FragmentQrScannerBinding getBinding() {
        return (FragmentQrScannerBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final OnboardingViewModel getViewModel() {
        return (OnboardingViewModel) this.viewModel$delegate.getValue();
    }

    private final FeedbackController getFeedbackController() {
        return this.feedbackController$delegate.getValue();
    }

    private final boolean hasCameraPermission() {
        return PermissionUtils.hasPermission(this, "android.permission.CAMERA");
    }

    /**
     * shouldShowRequestPermissionRationale is false when the permission is granted, never asked
     * for, or blocked by the user, so this returns true in all three cases, not only after a
     * refusal.
     */
    private final boolean isCameraPermissionDenied() {
        return !shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    private final void updateCameraPermissionButton() {
        TextView textView = getBinding().qrScannerButton;
        // Picks the go-to-permission label when isCameraPermissionDenied is true and the
        // allow-camera label otherwise.
        textView.setText(getString(isCameraPermissionDenied() ? R.string.qr_scanner_go_to_permission : R.string.qr_scanner_allow_camera_access));
    }

    private final void onScanButtonClicked() {
        // When denied, the request goes to BrowserLauncher.requestPermission; otherwise the model
        // gets the current permission state and the scanning observer acts on it, asking for the
        // permission again if it is still missing.
        if (isCameraPermissionDenied()) {
            BrowserLauncher.requestPermission(this);
        } else {
            getViewModel().setScanning(hasCameraPermission());
        }
    }

    private final void setupActions() {
        updateCameraPermissionButton();
        // The label set here is refreshed after each permission result.
        getBinding().qrScannerButton.setOnClickListener(view -> onScanButtonClicked());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Toolbar, insets and button are set up before the observers are registered; each observer
        // is tied to the view lifecycle, so it stops delivering once the view is destroyed.
        super.onViewCreated(view, savedInstanceState);
        setupToolbarMenu();
        setupNavigation();
        setupWindowInsets();
        setupActions();
        getViewModel().getScanning().observe(getViewLifecycleOwner(), permissionsGranted -> onScanningChanged(permissionsGranted));
        getViewModel().getScreenState().observe(getViewLifecycleOwner(), connectionState -> showConnectionResult(connectionState));
        SingleEventLiveData viewModeObservable = getViewModel().getViewModeObservable();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // The raw SingleEventLiveData needs the cast so the lambda receives an OnboardingMode.
        viewModeObservable.observe(lifecycleOwner, (Observer<OnboardingMode>) mode -> showHelp(mode));
        // Restricts the scanner to the formats QrCodeFormats supplies.
        getBinding().qrScannerView.setFormats(QrCodeFormats.getFormats());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and result arrays are not read; the permission is checked again
        // directly.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasCameraPermission()) {
            OnboardingViewModel onboardingViewModel = getViewModel();
            // Only a grant starts scanning here; on refusal the button label is still refreshed,
            // because the rationale state may now report the permission as blocked.
            onboardingViewModel.updateScanning(true);
        }
        updateCameraPermissionButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground hides the error card, shows the description and
        // re-registers the result handler on the preview.
        resumeScanView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pending start is removed first, so a delayed startCamera cannot run after the camera
        // has been stopped; onStart later re-evaluates the permission.
        getBinding().qrScannerView.removeCallbacks(startCameraRunnable);
        getBinding().qrScannerView.stopCameraPreview();
        getBinding().qrScannerView.stopCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Feeds the current permission state into the model; the scanning observer then starts the
        // camera or asks for the permission.
        getViewModel().setScanning(hasCameraPermission());
    }

    private final void setupToolbarMenu() {
        Toolbar toolbar = getBinding().qrScannerToolbar;
        toolbar.inflateMenu(R.menu.menu_qr_scanner);
        // The icon is only tinted and set when the menu actually contains the information item.
        MenuItem it = toolbar.getMenu().findItem(R.id.qrScannerMenuItemInformation);
        if (it != null) {
            Drawable drawable = toolbar.getContext().getDrawable(R.drawable.ic_information_white_24dp);
            if (drawable != null) {
                Context context = toolbar.getContext();
                // Tinted with the theme's primary color, with -1 passed as the default to
                // getAttributeColor.
                ThemeUtilsKt.tint(drawable, ThemeUtilsKt.getAttributeColor(context, R.attr.themePrimary, -1));
            }
            it.setIcon(drawable);
        }
        toolbar.setOnMenuItemClickListener(item -> onToolbarMenuItemClicked(item));
    }

    private final boolean onToolbarMenuItemClicked(MenuItem item) {
        if (item.getItemId() == R.id.qrScannerMenuItemInformation) {
            // Full mode reaches showHelp through the view mode observer; any other item falls
            // through to the fragment's default handler.
            getViewModel().setViewMode(OnboardingMode.Full);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final void setupNavigation() {
        Toolbar toolbar = getBinding().qrScannerToolbar;
        // Same tinting as the menu icon; a null drawable is still passed on, which leaves the
        // toolbar without a navigation icon.
        Drawable drawable = toolbar.getContext().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        if (drawable != null) {
            Context context = toolbar.getContext();
            ThemeUtilsKt.tint(drawable, ThemeUtilsKt.getAttributeColor(context, R.attr.themePrimary, -1));
        }
        toolbar.setNavigationIcon(drawable);
        // The navigation button goes up one destination in the navigation graph.
        toolbar.setNavigationOnClickListener(view -> FragmentKt.findNavController(this).navigateUp());
    }

    private final void setupWindowInsets() {
        // The listener adjusts the toolbar margin, and the status bar padding helper is applied to
        // the same toolbar.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().qrScannerToolbar, (view, insets) -> applyToolbarInsets(insets));
        Toolbar toolbar = getBinding().qrScannerToolbar;
        LiveDataExt.applyStatusBarPadding(toolbar);
    }

    /** Moves the toolbar below the top system inset. */
    private final WindowInsetsCompat applyToolbarInsets(WindowInsetsCompat insets) {
        ViewGroup.LayoutParams layoutParams = getBinding().qrScannerToolbar.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        // Margins are only changed under a ConstraintLayout parent; any other params type leaves
        // the toolbar untouched.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            int top = insets.getSystemWindowInsetTop();
            // A zero top inset keeps the existing margin; for a 63 px inset the top margin becomes
            // 63 while left, right and bottom stay as they were.
            if (top != 0) {
                params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin);
            }
        }
        // The consumed insets are returned so they are not applied again to the toolbar's
        // children.
        return insets.consumeSystemWindowInsets();
    }

    /**
     * Error feedback: hides the description, shows the error frame with the wobble animation and
     * vibrates; the scan view comes back on its own after the animation.
     */
    private final void setupWobbleView() {
        AppCompatTextView appCompatTextView = getBinding().qrScannerDescription;
        ViewUtils.setVisible$default(appCompatTextView, false, false, 2, (Object) null);
        Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.wobble);
        anim.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Two seconds after the animation ends the scan view resumes, unless the view has
                // been destroyed by then, since resumeScanView touches the binding.
                new Handler().postDelayed(() -> {
                    if (QRScannerFragment.this.getView() != null) {
                        QRScannerFragment.access$resumeScanView(QRScannerFragment.this);
                    }
                }, 2000L);
            }
        });
        FrameLayout errorFrame = getBinding().qrScannerError;
        ViewUtils.setVisible$default(errorFrame, true, false, 2, (Object) null);
        errorFrame.startAnimation(anim);
        // The vibration lasts 200 ms; the controller is created here on first use.
        getFeedbackController().vibrate(200L);
    }

    private final void resumeScanView() {
        CardView cardView = getBinding().qrScannerError;
        // Undoes setupWobbleView: error card hidden, description shown.
        ViewUtils.setVisible$default(cardView, false, false, 2, (Object) null);
        AppCompatTextView appCompatTextView = getBinding().qrScannerDescription;
        ViewUtils.setVisible$default(appCompatTextView, true, false, 2, (Object) null);
        // Each resume registers onCodeScanned again as the handler for the next decoded result.
        getBinding().qrScannerView.resumeCameraPreview(result -> onCodeScanned(result));
    }

    private final void onCodeScanned(Result result) {
        // The decoded text goes to handleScanResult, which skips null.
        handleScanResult(result.getText());
    }

    private final void setScanningEnabled(boolean enabled) {
        ZXingScannerView scannerView = getBinding().qrScannerView;
        // Disabled scanning shows the no-permission panel; enabled scanning shows the camera
        // container.
        updatePermissionViews(!enabled);
        if (enabled) {
            scannerView.setResultHandler(result -> onCodeScanned(result));
            // The scanner is started 200 ms later through the scanner view, after the result
            // handler is set.
            startCameraRunnable = () -> scannerView.startCamera();
            scannerView.postDelayed(startCameraRunnable, 200L);
        } else {
            // Cancels any still-pending start before stopping, as onStop does.
            scannerView.removeCallbacks(startCameraRunnable);
            scannerView.stopCameraPreview();
            scannerView.stopCamera();
        }
    }

    /**
     * permissionsGranted must not be null: it is unboxed for setScanningEnabled and the test
     * below, and null would throw NullPointerException.
     */
    private final void onScanningChanged(Boolean permissionsGranted) {
        setScanningEnabled(permissionsGranted);
        // A false flag stops the camera and asks for the permission, whose answer arrives in
        // onRequestPermissionsResult; true tells the model the camera is ready.
        if (!permissionsGranted) {
            // 4912 is the camera permission request code
            requestPermissions(new String[]{"android.permission.CAMERA"}, 4912);
        } else {
            getViewModel().onCameraReady();
        }
    }

    private final void showHelp(OnboardingMode mode) {
        // The mode from the view model is passed to the help bottom sheet, shown in the child
        // fragment manager.
        QrScannerHelpBottomSheet.Companion.show(getChildFragmentManager(), mode);
    }

    private final void updatePermissionViews(boolean view) {
        // true selects the no-permission look: camera container GONE (8), panel VISIBLE (0) and
        // both texts in the no-permission color; the early return keeps the other branch from
        // running.
        if (view) {
            getBinding().qrScannerCameraContainer.setVisibility(8);
            getBinding().qrScannerNoPermission.setVisibility(0);
            TextView textView = getBinding().qrScannerPermissionText;
            Resources resources = getResources();
            textView.setTextColor(resources.getColor(R.color.qr_scanner_text_color_no_permission));
            getBinding().qrScannerDescription.setTextColor(getResources().getColor(R.color.qr_scanner_text_color_no_permission));
            return;
        }
        // false restores the camera look: container VISIBLE, panel GONE and the regular text
        // color.
        getBinding().qrScannerCameraContainer.setVisibility(0);
        getBinding().qrScannerNoPermission.setVisibility(8);
        TextView textView2 = getBinding().qrScannerPermissionText;
        Resources resources2 = getResources();
        textView2.setTextColor(resources2.getColor(R.color.qr_scanner_text_color));
        getBinding().qrScannerDescription.setTextColor(getResources().getColor(R.color.qr_scanner_text_color));
    }

    private final void showConnectionResult(ConnectionState connectionState) {
        AlertDialog.Builder errorDialog;
        // Any dialog kept from an earlier state is dismissed first, so at most one tracked dialog
        // is on screen.
        Dialog dialog = this.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (connectionState instanceof ConnectionState.Disconnected) {
            // A blocking progress view is shown in a dialog whose button cancels the session in
            // the view model.
            AlertDialog.Builder builder = DialogsKt.dialogBuilder(requireContext());
            Integer cancelTitle = R.string.general_cancel;
            String cancelLabel = AppStrings.INSTANCE.getCancelLabel();
            Context context = builder.getContext();
            BlockingProgressBinding blockingBinding = DialogsKt.inflateBlockingProgress(context, null, cancelTitle, cancelLabel);
            builder.setView(blockingBinding.getRoot());
            AlertDialog progressDialog = builder.create();
            DialogsKt.setupDialogWindow(progressDialog);
            blockingBinding.button.setOnClickListener(new CancelDialogClickListener(progressDialog, this));
            Dialog shown = DialogsKt.dismissOnDestroy(progressDialog, this);
            shown.show();
            // The progress dialog is remembered, so it is dismissed by the next state change.
            this.currentDialog = shown;
            return;
        } else if (connectionState instanceof ConnectionState.Connected) {
            // Passes the vehicle id under the VehicleID key to the main activity destination, then
            // finishes the current activity if there is one.
            NavController findNavController = FragmentKt.findNavController(this);
            Bundle bundle = new Bundle();
            bundle.putString("VehicleID", ((ConnectionState.Connected) connectionState).getVehicleId());
            findNavController.navigate(R.id.mainActivity, bundle);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        } else if (connectionState instanceof ConnectionState.Searching) {
            // No dialog here, only the wobble error, which resumes the scan view after its delay.
            setupWobbleView();
            return;
        } else if (connectionState instanceof ConnectionState.Pairing) {
            // Wobble plus a scan-failed dialog; restartAction goes to the try-again listener, and
            // cancel navigates to the setup screen.
            setupWobbleView();
            AlertDialog.Builder builder = DialogsKt.dialogBuilder(requireContext());
            Function0<Unit> restartAction2 = this.restartAction;
            errorDialog = builder.setTitle(R.string.error_dialog_qr_scan_failed_title)
                    .setMessage(R.string.error_dialog_qr_scan_failed_body)
                    .setPositiveButton(R.string.general_try_again, new ScanFailedTryAgainListener(restartAction2))
                    .setNegativeButton(R.string.general_cancel, (dialogInterface, which) ->
                            FragmentKt.findNavController(this).navigate(R.id.action_qrScannerFragment_to_setupFragment));
        } else if (connectionState instanceof ConnectionState.Initializing) {
            AlertDialog.Builder builder = DialogsKt.dialogBuilder(requireContext());
            // retryAction, which resubmits the last scanned code, goes to the try-again listener
            // and restartAction to the cancel listener.
            Function0<Unit> tryAgain = this.retryAction;
            Function0<Unit> cancel = this.restartAction;
            errorDialog = builder.setTitle(R.string.error_dialog_connect_device_title)
                    .setMessage(R.string.error_dialog_connect_device_body)
                    .setPositiveButton(R.string.general_try_again, new ConnectDeviceTryAgainListener(tryAgain))
                    .setNegativeButton(R.string.general_cancel, new ConnectDeviceCancelListener(cancel));
        } else if (connectionState instanceof ConnectionState.Connecting) {
            // Offers the Wi-Fi settings screen; cancel uses the no-op listener, so it only closes
            // the dialog.
            errorDialog = DialogsKt.dialogBuilder(requireContext())
                    .setTitle(R.string.error_dialog_wifi_off_title)
                    .setMessage(R.string.error_dialog_wifi_off_body)
                    .setPositiveButton(R.string.go_to_settings, (dialogInterface, which) ->
                            NetworkUtilsKt.startWifiSettingsForFragment(this))
                    .setNegativeButton(R.string.general_cancel, new NoOpClickListener());
        } else if (connectionState instanceof ConnectionState.WiFiConnectionFailed) {
            ConnectionState.WiFiConnectionFailed failed = (ConnectionState.WiFiConnectionFailed) connectionState;
            // No dialog: the failed network's SSID and password are passed as NetworkSsid and
            // NetworkPassword to the Wi-Fi settings screen.
            FragmentKt.findNavController(this).navigate(R.id.action_qrScannerFragment_to_wifiSettingsFragment,
                    BundleKt.bundleOf(TuplesKt.to("NetworkSsid", failed.getSsid()), TuplesKt.to("NetworkPassword", failed.getPass())));
            return;
        } else if (Intrinsics.areEqual(connectionState, ConnectionState.TimedOut.INSTANCE)) {
            // Update prompt: the positive button opens the store page for this package, and cancel
            // dismisses the dialog and resumes scanning.
            AlertDialog.Builder builder = DialogsKt.dialogBuilder(requireContext());
            builder.setMessage(R.string.error_new_version_required)
                    .setPositiveButton(R.string.error_new_version_update, (dialogInterface, which) -> openStorePage())
                    .setNegativeButton(R.string.general_cancel, (dialogInterface, which) -> dismissAndResume(dialogInterface));
            AlertDialog it3 = builder.create();
            // This dialog is not stored in currentDialog, so a later state change does not dismiss
            // it; the same holds for the next branch.
            DialogsKt.dismissOnDestroy(it3, this).show();
            return;
        } else if (Intrinsics.areEqual(connectionState, ConnectionState.Reconnecting.INSTANCE)) {
            AlertDialog.Builder builder = DialogsKt.dialogBuilder(requireContext());
            // The positive button opens the comfort controller through LiveDataExt; cancel
            // dismisses the dialog and resumes scanning.
            builder.setMessage(R.string.error_comfort_controller_qr_code)
                    .setNegativeButton(R.string.general_cancel, (dialogInterface, which) -> dismissAndResume(dialogInterface))
                    .setPositiveButton(R.string.core_comfort_controller, (dialogInterface, which) ->
                            LiveDataExt.openComfortController(requireContext()));
            AlertDialog it4 = builder.create();
            DialogsKt.dismissOnDestroy(it4, this).show();
            return;
        } else {
            // Any other state gets the unknown-error message, formatted with the app name, with
            // the same retry and restart actions as the Initializing branch.
            AlertDialog.Builder builder = DialogsKt.dialogBuilder(requireContext());
            Function0<Unit> retryScanAction = this.retryAction;
            Function0<Unit> restartScanAction = this.restartAction;
            errorDialog = builder.setMessage(builder.getContext().getString(R.string.error_dialog_unknown_message,
                            builder.getContext().getString(R.string.core_app_name)))
                    .setPositiveButton(R.string.general_try_again, new UnknownErrorTryAgainListener(retryScanAction))
                    .setNegativeButton(R.string.general_cancel, new UnknownErrorCancelListener(restartScanAction));
        }
        // Shared tail for the branches that only build errorDialog: create, show and remember it
        // for dismissal on the next state.
        Dialog shownError = DialogsKt.dismissOnDestroy(errorDialog.create(), this);
        shownError.show();
        this.currentDialog = shownError;
    }

    private final void openStorePage() {
        Context context = requireContext();
        // The app's own package name selects the store page.
        String packageName = requireContext().getPackageName();
        LiveDataExt.openStorePage(context, packageName);
    }

    private final void dismissAndResume(DialogInterface dialogInterface) {
        // Dismissed before resuming, so the preview restarts with the dialog gone.
        dialogInterface.dismiss();
        resumeScanView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Activity and window are both null-checked before the flags are set.
        Activity activity = getActivity();
        View decorView = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        if (decorView != null) {
            // Lay the content out behind the system bars
            decorView.setSystemUiVisibility(768);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Activity activity = getActivity();
        View decorView = null;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        if (decorView != null) {
            // Clearing to 0 undoes the flags set in onAttach when the fragment leaves its
            // activity.
            decorView.setSystemUiVisibility(0);
        }
    }

    private final void handleScanResult(String code) {
        // Null results are ignored; a non-null code is forwarded before it is remembered for a
        // later retry.
        if (code != null) {
            getViewModel().onQrCodeScanned(code);
            this.lastScannedCode = code;
        }
    }

    /** Falls back to the last scanned code when bit 0 of the mask is set. */
    static void handleScanResult$default(QRScannerFragment fragment, String code, int mask, Object unused) {
        // With mask 1, as RetryScanAction passes, the code argument is ignored; with mask 0 the
        // given code is used.
        fragment.handleScanResult((mask & 1) != 0 ? fragment.lastScannedCode : code);
    }
}
