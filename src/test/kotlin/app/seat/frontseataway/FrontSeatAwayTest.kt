package app.seat.frontseataway

import analytics.AnalyticsModule
import app.di.AppModule
import climate.seat.SeatModuleHolder
import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayViewModel
import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayViewModel.SeatAwayState
import jlr.api.incar.error.Error
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInKoin

/**
 * Front seat away through the sheet's FrontSeatAwayViewModel, FrontSeatAwayInteractor and FrontSeatAwayRepository,
 * as the app's modules (app.di.AppModule with seatFeatureModule, the view-model module) build them, on a session
 * started with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrontSeatAwayTest {
	private val link = StandInKoin(AppModule.getModule(), AnalyticsModule.getModule(), SeatModuleHolder.getSeatModule())
	private val cabin = link.vehicle.cabin

	@Before
	fun start() = link.start()

	@After
	fun stop() = link.close()

	@Test
	fun theSheetSendsTheSeatAwayAndStopsItOnItsWay() = runBlocking {
		link.connect()
		val sheet: FrontSeatAwayViewModel = link.koin.get()

		sheet.setFrontSeatAway()
		link.until { sheet.seatState.value == SeatAwayState.Moving }
		sheet.stopFrontSeatAway()
		link.until { sheet.seatState.value == SeatAwayState.Upright }
		assertFalse(cabin.frontSeatAway || cabin.passengerSeatAway)

		sheet.setFrontSeatAway()
		link.until { sheet.seatState.value == SeatAwayState.Away }
		assertEquals(true, cabin.passengerSeatAway)

		// refused: the seat is away already; the state is delivered again, so the sheet leaves its progress
		sheet.setFrontSeatAway()
		assertEquals(SeatAwayState.Loading, sheet.seatState.value)
		link.until { sheet.error.value != null }
		assertEquals(Error.RequestFailed, sheet.error.value)
		link.until { sheet.seatState.value == SeatAwayState.Away }
	}

	@Test
	fun aVehicleWithoutItRefuses() = runBlocking {
		link.vehicle.description.features.remove(21)
		link.connect()
		val sheet: FrontSeatAwayViewModel = link.koin.get()

		sheet.setFrontSeatAway()
		link.until { sheet.error.value != null }
		assertEquals(Error.CapabilityUnsupported, sheet.error.value)
		assertFalse(cabin.frontSeatAway)
	}
}
