/*
 * Click listener for the blocking progress dialog's cancel button; it asks the fragment's
 * onboarding view model to cancel the session through the package-level static accessor.
 */
package com.prireto.incar.controller.onboarding.scanner;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelDialogClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final QRScannerFragment fragment;

    public CancelDialogClickListener(AlertDialog dialog, QRScannerFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QRScannerFragment.access$getViewModel(fragment).cancelSession();
    }
}
