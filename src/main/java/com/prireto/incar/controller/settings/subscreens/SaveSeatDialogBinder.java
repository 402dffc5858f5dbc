package com.prireto.incar.controller.settings.subscreens;

import android.view.View;

import app.binding.DialogSaveSeatBinding;

import app.function.l_2;

import ra.j_2;

/**
 * @class com.prireto.incar.controller.settings.subscreens.SaveSeatDialogBinder
 */
final class SaveSeatDialogBinder  extends j_2 implements l_2<View, DialogSaveSeatBinding> {
    /**
     * One shared instance serves every dialog; the class declares no fields of its own.
     */
    public static final SaveSeatDialogBinder INSTANCE = new SaveSeatDialogBinder();

    SaveSeatDialogBinder() {
        super(1, DialogSaveSeatBinding.class, "bind", "bind(Landroid/view/View;)Lcom/prireto/incar/controller/databinding/DialogSaveSeatBinding;", 0);
    }

    @Override
    public final DialogSaveSeatBinding m(View view) {
        ra.l_2.e(view, "p0");
        return DialogSaveSeatBinding.bind(view);
    }
}
