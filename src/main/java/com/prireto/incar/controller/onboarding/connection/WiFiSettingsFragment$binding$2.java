package com.prireto.incar.controller.onboarding.connection;

import android.view.View;

import app.binding.FragmentWifiSettingsBinding;

import ra.j_2;

/**
 * A single shared instance that binds the fragment's root view to FragmentWifiSettingsBinding. It
 * is passed to viewBinding in the WiFiSettingsFragment constructor.
 */
final class WiFiSettingsFragment$binding$2 extends j_2 implements qa.l_2<View, FragmentWifiSettingsBinding> {
    public static final WiFiSettingsFragment$binding$2 INSTANCE = new WiFiSettingsFragment$binding$2();

    WiFiSettingsFragment$binding$2() {
        super(1, FragmentWifiSettingsBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/prireto/incar/controller/databinding/FragmentWifiSettingsBinding;", 0);
    }

    @Override
    public final FragmentWifiSettingsBinding m(View p0) {
        ra.l_2.e(p0, "p0");
        return FragmentWifiSettingsBinding.bind(p0);
    }
}
