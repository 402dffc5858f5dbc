/*
 * Supplies the SettingsViewModel for a fragment as a zero-argument Kotlin function: each invoke
 * asks Koin's SharedViewModelCompat for the instance scoped to the fragment's host activity,
 * passing the stored qualifier and parameter supplier through unchanged. The settings fragment
 * wraps it in a Lazy, so resolution waits until first use.
 */
package com.prireto.incar.controller.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.koin.android.compat.SharedViewModelCompat;

public final class SettingsViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public SettingsViewModelProvider(Fragment receiver, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = receiver;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return SharedViewModelCompat.getSharedViewModel(fragment, SettingsViewModel.class, qualifier,
                parameters);
    }
}
