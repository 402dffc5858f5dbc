package com.prireto.incar.controller.settings.subscreens;

import android.view.View;

import app.binding.DialogSeatBinding;

import app.function.l_2;

import ra.j_2;

/**
 * @class com.prireto.incar.controller.settings.subscreens.SeatPickerDialogBinder
 */
final class SeatPickerDialogBinder extends j_2 implements l_2<View, DialogSeatBinding> {

    /**
     * One shared instance serves every dialog; the class declares no fields of its own.
     */
    public static final SeatPickerDialogBinder INSTANCE = new SeatPickerDialogBinder();

    SeatPickerDialogBinder() {
        super(1, DialogSeatBinding.class, "bind", "bind(Landroid/view/View;)Lcom/prireto/incar/controller/databinding/DialogSeatPickerBinding;", 0);
    }

    @Override
    public final DialogSeatBinding m(View view) {
        ra.l_2.e(view, "p0");
        return DialogSeatBinding.bind(view);
    }
}
