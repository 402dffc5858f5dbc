/*
 * Lazily supplies the EditVehicleViewModel from Koin, scoped to the given owner's own
 * ViewModelStore rather than shared with the activity. EditVehicleFragment passes itself as the
 * owner, along with a parameters function carrying the selected vehicle id.
 */
package com.prireto.incar.controller.settings.myvehicles;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import editvehicle.EditVehicleViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory extends Lambda implements Function0 {
    final ViewModelStoreOwner owner;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 factory;



    public ViewModelFactory( ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 factory ) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.factory = factory;
    }

    @Override
    public final ViewModel invoke() {
        ViewModelStoreOwner owner = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 factory = this.factory;
        // lazyOf wraps the owner that is already known, because this call takes the owner as a
        // lazy value.
        return org.koin.android.compat.ViewModelCompat.getViewModel(kotlin.LazyKt.lazyOf(owner), EditVehicleViewModel.class, qualifier, factory);
    }
}
