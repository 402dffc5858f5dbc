/*
 * Turns an inflated root view into the seat movement sheet's layout binding; the shared instance w
 * is the function the fragment's view binding delegate calls.
 */
package com.prireto.incar.controller.feature.seatmovement;

import android.view.View;

import com.prireto.incar.controller.databinding.SeatMovementBottomSheetFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SeatMovementBottomSheetFragmentBindingFunction extends Lambda<SeatMovementBottomSheetFragmentBinding> implements Function1<View, SeatMovementBottomSheetFragmentBinding> {
   public static final SeatMovementBottomSheetFragmentBindingFunction w = new SeatMovementBottomSheetFragmentBindingFunction();

   SeatMovementBottomSheetFragmentBindingFunction() {
      super(1);
   }

   @Override
   public final SeatMovementBottomSheetFragmentBinding invoke(View p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return SeatMovementBottomSheetFragmentBinding.bind(p0);
   }
}
