/*
 * A stateless function object, shared as one instance, that the view-binding delegate of
 * `WiFiSettingsFragment` calls to bind the fragment's root view to `FragmentWifiSettingsBinding`.
 */
package com.prireto.incar.controller.onboarding.connection;

import android.view.View;

import app.binding.FragmentWifiSettingsBinding;

final class WiFiSettingsFragment$binding$2 implements kotlin.jvm.functions.Function1<View, FragmentWifiSettingsBinding> {
    public static final WiFiSettingsFragment$binding$2 INSTANCE = new WiFiSettingsFragment$binding$2();

    WiFiSettingsFragment$binding$2() {
    }

    @Override
    public final FragmentWifiSettingsBinding invoke(View p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentWifiSettingsBinding.bind(p0);
    }
}
