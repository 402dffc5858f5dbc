/*
 * Shows a help bottom sheet for the QR scanner. Companion.show creates the sheet, skips creation
 * when a fragment with the same tag is already found, and stores the OnboardingMode under the
 * "QrScannerViewMode" argument key. The binding comes lazily from a delegate built on
 * BridaLiaBinder, and onViewCreated uses it to put the app name into the first step's text.
 * onCreateDialog installs a show listener, so once the dialog appears onDialogShown reads the same
 * key back, sets the peek height and expands the sheet in Full mode.
 */
package app.bridalia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import app.binding.BottomSheetQrscannerHelpBinding;

import app.ui.base.ThemedBottomSheetFragment;

import extensions.FragmentViewBindingKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prireto.incar.controller.onboarding.OnboardingMode;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class QrScannerHelpBottomSheet extends ThemedBottomSheetFragment {
    /**
     * getBinding reads entry 0, so this property must stay first and match the binding type that
     * BridaLiaBinder returns.
     */
    static final kotlin.reflect.KProperty[] delegatedProperties = {Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(QrScannerHelpBottomSheet.class, "binding",
            "getBinding()Lcom/prireto/incar/controller/databinding/BottomSheetQrscannerHelpBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * Every access goes through getBinding, which passes entry 0 of delegatedProperties as the
     * property key.
     */
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingKt.viewBinding(this,
            BridaLiaBinder.INSTANCE);

    public QrScannerHelpBottomSheet() {
        // Inflates bottom_sheet_qrscanner_help, the layout whose views BridaLiaBinder binds.
        super(Integer.valueOf(R.layout.bottom_sheet_qrscanner_help), 0, false, 6, null);
    }

    private final BottomSheetQrscannerHelpBinding getBinding() {
        return (BottomSheetQrscannerHelpBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    // Sets the peek height and expands the sheet when it was opened in full mode.
    private static final void onDialogShown(QrScannerHelpBottomSheet sheet, DialogInterface dialogInterface) {
        // Only a BottomSheetDialog exposes a behavior; any other dialog, or none, leaves the sheet
        // as it is.
        Dialog dialog = sheet.getDialog();
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog;
        if (dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog) {
            bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialog;
        } else {
            bottomSheetDialog = null;
        }
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                // The peek height applies in every mode, so a sheet that is not expanded opens at
                // this height.
                behavior.setPeekHeight(sheet.getResources().getDimensionPixelSize(R.dimen.qr_help_peek_height));
                Bundle arguments = sheet.getArguments();
                Object viewMode;
                // Missing arguments, and a stored value that is not an OnboardingMode, both end as
                // null and skip expansion.
                if (arguments == null) {
                    viewMode = null;
                } else {
                    viewMode = arguments.get("QrScannerViewMode");
                }
                if ((viewMode instanceof OnboardingMode ? (OnboardingMode) viewMode : null) == OnboardingMode.Full) {
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, so Full mode opens the sheet fully
                    // instead of at its peek height.
                    behavior.setState(3);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class runs its setup first, then the binding fills in the text.
        super.onViewCreated(view, savedInstanceState);
        // The step-one string is a format string that takes the app name as its only argument.
        getBinding().stepOneText.setText(getString(R.string.qr_help_step_one, getString(R.string.core_app_name)));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        QrScannerHelpBottomSheet sheet = this;
        // The listener fires only after the dialog is shown, when its behavior can be read; the
        // captured sheet lets the static handler reach arguments and resources.
        dialog.setOnShowListener(dialogInterface -> onDialogShown(sheet, dialogInterface));
        return dialog;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void show(FragmentManager fragmentManager, OnboardingMode bridaLiaViewMode) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(bridaLiaViewMode, "bridaLiaViewMode");
            String tag = "QrScannerHelpBottomSheet";
            // A second call while a sheet with this tag is still found does nothing, even when it
            // asks for a different mode.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                QrScannerHelpBottomSheet sheet = new QrScannerHelpBottomSheet();
                // This key must match the one onDialogShown reads, or Full mode will not expand
                // the sheet.
                sheet.setArguments(BundleKt.bundleOf(kotlin.TuplesKt.to("QrScannerViewMode", bridaLiaViewMode)));
                sheet.show(fragmentManager, tag);
            }
        }
    }
}
