@file:JvmName("TailgateViewModelDefinition")

package app.theme2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/** Declares the tailgate sheet's view model in the tailgate module (TailgateModuleDefinition.define). */
fun Module.tailgateViewModel() {
  viewModel { TailgateBottomSheetViewModel(get(), get()) }
}
