/*
 * Lazily supplies the SettingsViewModel through Koin's shared lookup, which scopes it to the
 * fragment's host activity, so fragments under that activity share one instance. VehiclesFragment
 * uses it as its lazy initializer.
 */
package com.prireto.incar.controller.settings.myvehicles;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.prireto.incar.controller.settings.SettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsViewModelFactory extends Lambda implements Function0 {
    final Fragment owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 factory;

    public SettingsViewModelFactory(Fragment owner,org.koin.core.qualifier.Qualifier qualifier,Function0 factory){
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.factory = factory;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 factory = this.factory;
        return org.koin.android.compat.SharedViewModelCompat.getSharedViewModel(fragment, SettingsViewModel.class, qualifier, factory);
    }

}
