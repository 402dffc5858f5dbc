/*
 * Binds an already inflated view to BottomSheetVehicleDetailsBinding; its single INSTANCE is the
 * view-to-binding function behind EditVehicleFragment's binding delegate, so getBinding there
 * returns this type.
 */
package com.prireto.incar.controller.settings.myvehicles;

import android.view.View;

import databinding.BottomSheetVehicleDetailsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ViewBindingFunction extends kotlin.jvm.internal.Lambda<BottomSheetVehicleDetailsBinding> implements Function1<View, BottomSheetVehicleDetailsBinding> {
    public static final ViewBindingFunction INSTANCE = new ViewBindingFunction();

    ViewBindingFunction() {
        super(1);
    }

    @Override
    public final BottomSheetVehicleDetailsBinding invoke( View view ) {
        return BottomSheetVehicleDetailsBinding.bind(view);
    }
}
