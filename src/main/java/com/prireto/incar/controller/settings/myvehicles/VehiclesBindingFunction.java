/*
 * Binds an already inflated view to FragmentMyVehiclesBinding; its single INSTANCE is the
 * view-to-binding function behind VehiclesFragment's binding delegate, so getBinding there returns
 * this type.
 */
package com.prireto.incar.controller.settings.myvehicles;

import android.view.View;

import databinding.FragmentMyVehiclesBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class VehiclesBindingFunction extends kotlin.jvm.internal.Lambda<FragmentMyVehiclesBinding> implements Function1<View, FragmentMyVehiclesBinding> {
    public static final VehiclesBindingFunction INSTANCE = new VehiclesBindingFunction();

    VehiclesBindingFunction() {
        super(1);
    }

    @Override
    public final FragmentMyVehiclesBinding invoke( View view ) {
        return FragmentMyVehiclesBinding.bind(view);
    }
}
