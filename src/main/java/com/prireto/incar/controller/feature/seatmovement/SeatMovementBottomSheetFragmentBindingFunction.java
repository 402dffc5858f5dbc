package com.prireto.incar.controller.feature.seatmovement;

import android.view.View;

import com.prireto.incar.controller.databinding.SeatMovementBottomSheetFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SeatMovementBottomSheetFragmentBindingFunction extends FunctionReferenceImpl implements Function1<View, SeatMovementBottomSheetFragmentBinding> {
   /**
    * Shared instance. It holds no state, so one reference serves every fragment.
    */
   public static final SeatMovementBottomSheetFragmentBindingFunction w = new SeatMovementBottomSheetFragmentBindingFunction();

   SeatMovementBottomSheetFragmentBindingFunction() {
      super(1, SeatMovementBottomSheetFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/prireto/incar/controller/databinding/SeatMovementBottomSheetFragmentBinding;", 0);
   }

   @Override
   public final SeatMovementBottomSheetFragmentBinding invoke(View p0) {
      Intrinsics.checkNotNullParameter(p0, "p0");
      return SeatMovementBottomSheetFragmentBinding.bind(p0);
   }
}
