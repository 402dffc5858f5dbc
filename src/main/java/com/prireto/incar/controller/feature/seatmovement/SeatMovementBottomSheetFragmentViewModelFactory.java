/*
 * Acts as the lazy initializer the fragment uses to get its SeatMovementViewModel from Koin,
 * scoped to the given store owner and built with an optional qualifier and a parameter provider
 * called at creation time.
 */
package com.prireto.incar.controller.feature.seatmovement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import feature.seatmovement.SeatMovementViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

public final class SeatMovementBottomSheetFragmentViewModelFactory extends Lambda implements Function0 {
   final ViewModelStoreOwner owner;
   final org.koin.core.qualifier.Qualifier qualifier;
   final Function0 parametersProvider;

   public SeatMovementBottomSheetFragmentViewModelFactory(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parametersProvider) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parametersProvider = parametersProvider;
   }

   @Override
   public final ViewModel invoke() {
      // Wraps the owner in an already-initialized Lazy and asks Koin for the view model.
      return org.koin.android.compat.ViewModelCompat.getViewModel(kotlin.LazyKt.lazyOf(this.owner), SeatMovementViewModel.class, this.qualifier, this.parametersProvider);
   }
}
