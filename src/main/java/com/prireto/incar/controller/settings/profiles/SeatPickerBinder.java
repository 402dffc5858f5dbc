/*
 * Singleton function that turns the seat dialog's root view into a DialogSeatBinding;
 * ProfileSeatPickerDialog passes INSTANCE to its view-binding delegate.
 */
package com.prireto.incar.controller.settings.profiles;

import android.view.View;

import app.binding.DialogSeatBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SeatPickerBinder extends kotlin.jvm.internal.Lambda<DialogSeatBinding> implements Function1<View, DialogSeatBinding> {
    /**
     * One shared instance, holding no state.
     */
    public static final SeatPickerBinder INSTANCE = new SeatPickerBinder();

    SeatPickerBinder() {
        // invoke() calls DialogSeatBinding.bind directly.
        super(1);
    }

    @Override
    public final DialogSeatBinding invoke(View view) {
        return DialogSeatBinding.bind(view);
    }
}
