/*
 * Turns the seat-picker dialog's view into a DialogSeatBinding; SeatPickerDialog passes the single
 * shared INSTANCE to its view-binding delegate.
 */
package com.prireto.incar.controller.settings.subscreens;

import android.view.View;

import app.binding.DialogSeatBinding;

import kotlin.jvm.functions.Function1;


/**
 * @class com.prireto.incar.controller.settings.subscreens.SeatPickerDialogBinder
 */
final class SeatPickerDialogBinder implements Function1<View, DialogSeatBinding> {

    public static final SeatPickerDialogBinder INSTANCE = new SeatPickerDialogBinder();

    SeatPickerDialogBinder() {
    }

    @Override
    public final DialogSeatBinding invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p0");
        // Fails at once on a null view, before binding.
        return DialogSeatBinding.bind(view);
    }
}
