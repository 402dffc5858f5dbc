/*
 * Turns the dialog's inflated view into a DialogSaveSeatBinding; SaveSeatDialog passes the single
 * shared INSTANCE to its view-binding delegate.
 */
package com.prireto.incar.controller.settings.subscreens;

import android.view.View;

import app.binding.DialogSaveSeatBinding;

import kotlin.jvm.functions.Function1;


/**
 * @class com.prireto.incar.controller.settings.subscreens.SaveSeatDialogBinder
 */
final class SaveSeatDialogBinder  implements Function1<View, DialogSaveSeatBinding> {
    public static final SaveSeatDialogBinder INSTANCE = new SaveSeatDialogBinder();

    SaveSeatDialogBinder() {
    }

    @Override
    public final DialogSaveSeatBinding invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p0");
        // Fails at once on a null view, before binding.
        return DialogSaveSeatBinding.bind(view);
    }
}
