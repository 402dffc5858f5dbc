package com.prireto.incar.controller.settings;

import android.view.View;

import databinding.FragmentSettingsBinding;

import functions.Function1;

import internal.FunctionReferenceImpl;
import internal.Intrinsics;

/**
 * Singleton reference to FragmentSettingsBinding.bind. The view-binding delegate calls it with the
 * fragment's root view.
 */
final class BindSettingsFunction extends FunctionReferenceImpl implements Function1<View, FragmentSettingsBinding> {
    public static final BindSettingsFunction INSTANCE = new BindSettingsFunction();

    BindSettingsFunction() {
        super(1, FragmentSettingsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/prireto/incar/controller/databinding/FragmentSettingsBinding;", 0);
    }

    @Override
    public final FragmentSettingsBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentSettingsBinding.bind(view);
    }
}
