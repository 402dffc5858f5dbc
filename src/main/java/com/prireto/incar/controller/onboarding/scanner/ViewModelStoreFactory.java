package com.prireto.incar.controller.onboarding.scanner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.connection.state.OnboardingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the OnboardingViewModel for the given fragment when the lazy delegate is first read;
 * QRScannerFragment passes null for both qualifier and parameters.
 */
public final class ViewModelStoreFactory extends Lambda implements Function0<ViewModel> {
    final Fragment fragment;
    final dc.a_2 qualifier;
    final Function0 parameters;

    public ViewModelStoreFactory(Fragment fragment, dc.a_2 qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        dc.a_2 qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return qb.a_2.a(fragment, qualifier, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), parameters);
    }
}
