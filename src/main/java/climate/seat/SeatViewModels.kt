@file:JvmName("SeatViewModels")

package climate.seat

import app.brisalix.BrisaLixViewModel
import app.feed.HomeViewModel
import com.prireto.incar.controller.feature.home.MainViewModel
import app.feature.media.MediaAudioViewModel
import app.feature.rse.ValvoBexViewModel
import app.massage.ui.MassageViewModel
import app.theme2.TailgateBottomSheetViewModel
import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayViewModel
import feature.seatmovement.SeatMovementViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import prideto.MimeRaViewModel

/**
 * The view-model module that SeatModuleHolder serves, declared with Koin's DSL: the definitions of
 * SeatModuleConfig.java (written against Koin's internals, out of the build), each built by its factory, and the
 * settings and demo screens' session and demo view models. MassageViewModel, SeatMovementViewModel and ValvoBexViewModel take their Seat as
 * parameter 0.
 */
val seatViewModels = module {
	viewModel<BrisaLixViewModel>(definition = ClimateSettingsViewModelFactory.INSTANCE)
	viewModel<MassageViewModel>(definition = SeatHeatingViewModelFactory.INSTANCE)
	viewModel<MimeRaViewModel>(definition = SeatStatusViewModelFactory.INSTANCE)
	viewModel<TailgateBottomSheetViewModel>(definition = SeatAdjustViewModelFactory.INSTANCE)
	viewModel<SeatMovementViewModel>(definition = SeatPresetViewModelFactory.INSTANCE)
	viewModel<FrontSeatAwayViewModel>(definition = FrontSeatAwayViewModelFactory.INSTANCE)
	viewModel<MediaAudioViewModel>(definition = SeatZoneViewModelFactory.INSTANCE)
	viewModel<ValvoBexViewModel>(definition = SeatSelectionViewModelFactory.INSTANCE)
	// the settings and demo screens
	viewModel { session.SessionViewModel() }
	viewModel { viewmodel.DemoViewModel(get()) }
	// the home screen
	viewModel<MainViewModel>(definition = HomeViewModelFactory.INSTANCE)
	viewModel<HomeViewModel>(definition = ClimateControllerViewModelFactory.INSTANCE)
}
