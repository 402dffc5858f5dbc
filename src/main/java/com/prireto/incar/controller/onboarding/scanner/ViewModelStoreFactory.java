/*
 * Lazy factory that fetches the OnboardingViewModel through Koin's SharedViewModelCompat, passing
 * along the fragment, qualifier and parameter supplier given at construction. QRScannerFragment
 * builds it with null qualifier and parameters and reads it once through its lazy view model
 * field.
 */
package com.prireto.incar.controller.onboarding.scanner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.connection.state.OnboardingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.android.compat.SharedViewModelCompat;

public final class ViewModelStoreFactory extends Lambda<ViewModel> implements Function0<ViewModel> {
    final Fragment fragment;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public ViewModelStoreFactory(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // A shared view model is taken from the hosting activity's store, so fragments of the same
        // activity receive the same OnboardingViewModel instance.
        return SharedViewModelCompat.getSharedViewModel(fragment, OnboardingViewModel.class, qualifier, parameters);
    }
}
