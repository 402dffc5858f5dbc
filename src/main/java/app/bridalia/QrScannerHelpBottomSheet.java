package app.bridalia;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.m_2;

import app.binding.BottomSheetQrscannerHelpBinding;

import app.ui.base.ThemedBottomSheetFragment;

import app.utils.FragmentViewBindingKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prireto.incar.controller.onboarding.OnboardingMode;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import f0.b_2;

import ra.l_2;
import ra.s_2;

public final class QrScannerHelpBottomSheet extends ThemedBottomSheetFragment {
    /**
     * getBinding reads entry 0, so this property must stay first and match the binding type that
     * BridaLiaBinder returns.
     */
    static final xa.f_2[] delegatedProperties = {s_2.d(new ra.p_2(QrScannerHelpBottomSheet.class, "binding",
            "getBinding()Lcom/prireto/incar/controller/databinding/BottomSheetQrscannerHelpBinding;", 0))};
    public static final Companion Companion = new Companion(null);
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
        Dialog dialog = sheet.S1();
        com.google.android.material.bottomsheet.a_2 bottomSheetDialog;
        // Any other dialog type leaves the peek height and sheet state untouched.
        if (dialog instanceof com.google.android.material.bottomsheet.a_2) {
            bottomSheetDialog = (com.google.android.material.bottomsheet.a_2) dialog;
        } else {
            bottomSheetDialog = null;
        }
        if (bottomSheetDialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.m();
            if (behavior != null) {
                behavior.x0(sheet.K().getDimensionPixelSize(R.dimen.qr_help_peek_height));
                Bundle arguments = sheet.o();
                Object viewMode;
                if (arguments == null) {
                    viewMode = null;
                } else {
                    // Missing arguments, or a value that is not an OnboardingMode, count as not
                    // Full, so the sheet stays at its peek height.
                    viewMode = arguments.get("QrScannerViewMode");
                }
                if ((viewMode instanceof OnboardingMode ? (OnboardingMode) viewMode : null) == OnboardingMode.Full) {
                    behavior.B0(3);
                }
            }
        }
    }

    @Override
    public void N0(View view, Bundle savedInstanceState) {
        l_2.e(view, "view");
        super.N0(view, savedInstanceState);
        // Inserts the app name into the step-one text.
        getBinding().stepOneText.setText(R(R.string.qr_help_step_one, Q(R.string.core_app_name)));
    }

    @Override
    public Dialog U1(Bundle savedInstanceState) {
        Dialog dialog = super.U1(savedInstanceState);
        QrScannerHelpBottomSheet sheet = this;
        // Peek height and expansion are applied in the show listener rather than here.
        // onDialogShown tolerates a null behavior.
        dialog.setOnShowListener(dialogInterface -> onDialogShown(sheet, dialogInterface));
        return dialog;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored and only chains to the private constructor.
         */
        public Companion(ra.g_2 marker) {
            this();
        }

        public final void show(m_2 fragmentManager, OnboardingMode bridaLiaViewMode) {
            l_2.e(fragmentManager, "fragmentManager");
            l_2.e(bridaLiaViewMode, "bridaLiaViewMode");
            String tag = "QrScannerHelpBottomSheet";
            // A sheet already registered under this tag blocks a second one, so repeated calls
            // open only one.
            if (fragmentManager.h0(tag) == null) {
                QrScannerHelpBottomSheet sheet = new QrScannerHelpBottomSheet();
                // Stored under the same QrScannerViewMode key that onDialogShown reads back.
                sheet.y1(b_2.a(fa.s_2.a("QrScannerViewMode", bridaLiaViewMode)));
                sheet.a2(fragmentManager, tag);
            }
        }
    }
}
