/*
 * Adapts the generated FragmentSettingsBinding.bind call to a one-argument Kotlin function, so a
 * view-binding delegate can turn a fragment's root view into its binding; the shared INSTANCE is
 * what the settings fragment hands to its delegate.
 */
package com.prireto.incar.controller.settings;

import android.view.View;

import databinding.FragmentSettingsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindSettingsFunction implements Function1<View, FragmentSettingsBinding> {
    public static final BindSettingsFunction INSTANCE = new BindSettingsFunction();

    BindSettingsFunction() {
    }

    @Override
    public final FragmentSettingsBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentSettingsBinding.bind(view);
    }
}
