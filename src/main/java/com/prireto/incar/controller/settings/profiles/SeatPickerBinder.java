package com.prireto.incar.controller.settings.profiles;

import android.view.View;

import app.binding.DialogSeatBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared function object passed to the viewBinding delegate. It binds an existing view and does
 * not inflate one.
 */
final class SeatPickerBinder extends FunctionReferenceImpl implements Function1<View, DialogSeatBinding> {
    public static final SeatPickerBinder INSTANCE = new SeatPickerBinder();

    SeatPickerBinder() {
        // The name and signature strings are descriptive only. invoke() calls
        // DialogSeatBinding.bind directly.
        super(1, DialogSeatBinding.class, "bind", "bind(Landroid/view/View;)Lcom/prireto/incar/controller/databinding/DialogSeatPickerBinding;", 0);
    }

    @Override
    public final DialogSeatBinding invoke(View view) {
        return DialogSeatBinding.bind(view);
    }
}
