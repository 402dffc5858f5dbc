/*
 * Dialog button listener with an empty body, so pressing the button only closes the dialog.
 */
package com.prireto.incar.controller.onboarding.scanner;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No-op listener
    }
}
