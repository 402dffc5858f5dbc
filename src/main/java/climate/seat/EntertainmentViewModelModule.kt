package climate.seat

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The media and rear-seat screen sheets' view models, as SeatModuleConfig declares them (with its factories).
 * SeatModuleConfig, written against Koin's internals, stays out of the build until all its view models are in.
 */
object EntertainmentViewModelModule {
	@JvmStatic
	val module = module {
		viewModel(definition = SeatZoneViewModelFactory.INSTANCE)
		// The seat is the first parameter: get<ValvoBexViewModel> { parametersOf(seat) }.
		viewModel(definition = SeatSelectionViewModelFactory.INSTANCE)
	}
}
