/*
 * Binds an already inflated view to FragmentQrScannerBinding; the fragment's view binding delegate
 * uses the single shared INSTANCE as its factory.
 */
package com.prireto.incar.controller.onboarding.scanner;

import android.view.View;

import app.binding.FragmentQrScannerBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ViewBindingFactory implements Function1<View, FragmentQrScannerBinding> {
    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    ViewBindingFactory() {
    }

    @Override
    public final FragmentQrScannerBinding invoke(View p1) {
        return FragmentQrScannerBinding.bind(p1);
    }
}
