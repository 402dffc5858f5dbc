/*
 * Builds the tailgate bottom sheet view model and TailgateStore from the app's Koin modules in
 * StandInKoin. It checks starting and ending the experience, closing the door, and the requests
 * the vehicle refuses. The store is resolved when the test instance is created, before start()
 * runs, so a test can ask whether it is active both before and after connect(). Each test
 * connects, waits on the store's state flow for availability, then calls the sheet and polls its
 * LiveData through link.until.
 */
package app.tailgate.model

import analytics.AnalyticsModule
import app.di.AppModule
import climate.seat.SeatModuleHolder
import app.theme2.TailgateBottomSheetViewModel
import app.theme2.TailgateBottomSheetViewModel.ViewState
import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.error.Error
import jlr.api.incar.model.Availability
import jlr.api.incar.model.PowerMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInKoin

/**
 * The tailgate event experience through the sheet's TailgateBottomSheetViewModel, TailgateInteractor and
 * TailgateRepositoryImpl, as the app's modules (app.di.AppModule with TailgateModule, the view-model module) build
 * them, on a session started with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TailgateTest {
	private val link = StandInKoin(AppModule.getModule(), AnalyticsModule.getModule(), SeatModuleHolder.getSeatModule())
	private val vehicle = link.vehicle
	private val tailgate: TailgateStore = link.koin.get()

	@Before
	fun start() = link.start()

	@After
	fun stop() = link.close()

	private fun sheet() = link.koin.get<TailgateBottomSheetViewModel>()

	/**
	 * Suspends until the store's state passes check, and fails after 10 seconds.
	 */
	private suspend fun awaitTailgate(check: (Tailgate) -> Boolean) = withTimeout(10_000) { tailgate.observeState().first(check) }

	@Test
	fun theSheetStartsAndEndsTheExperienceAndClosesTheTailgate() = runBlocking {
		assertFalse(tailgate.isActive()) // no card before the session starts
		link.connect()
		assertTrue(tailgate.isActive())
		val sheet = sheet()
		awaitTailgate { it.experience.available == Availability.Available }
		link.until { sheet.state.value is ViewState.Stopped }

		sheet.start()
		link.until { sheet.state.value is ViewState.Started }
		// Starting the experience opens the door as well.
		assertEquals(Tailgate.DoorState.Open, sheet.state.value!!.tailgate)

		sheet.stopCloseTailgate()
		link.until { sheet.state.value == ViewState.Stopped(Tailgate.DoorState.Closed) }
		assertEquals("CLOSED", vehicle.cabin.tailgateDoor)
	}

	@Test
	fun refusedInTheWrongPowerModeOrWithTheDoorBlocked() = runBlocking {
		link.connect()
		val sheet = sheet()
		awaitTailgate { it.experience.available == Availability.Available }

		vehicle.update(1034) { powerMode = PowerMode.Running.value }
		// In the Running power mode the experience becomes unavailable, so start() is refused and
		// the vehicle's experience stays INACTIVE.
		awaitTailgate { !it.experience.available.available }
		sheet.start()
		link.until { sheet.errors.value != null }
		assertEquals(VehicleStatusError.PowerModeNotAllowed, sheet.errors.value)
		assertEquals("INACTIVE", vehicle.cabin.tailgateExperience)

		vehicle.update(1034) { powerMode = PowerMode.Accessory.value }
		vehicle.update(2501) { tailgateDoor = "BLOCKED" }
		awaitTailgate { it.doorState == Tailgate.DoorState.Blocked }
		sheet.stop()
		// With the door BLOCKED, stop() reports TailgateException.Unsupported.
		link.until { sheet.errors.value is TailgateException.Unsupported }
	}

	@Test
	fun aVehicleWithoutAPoweredTailgateShowsNoCard() = runBlocking {
		// A description without a powered tailgate makes the experience Unsupported, so no card
		// shows and start() ends in CapabilityUnsupported.
		vehicle.description.features[25] = mapOf("leisureBatteryFitted" to true, "poweredTailgateFitted" to false)
		link.connect()

		assertFalse(tailgate.isActive())
		assertEquals(Availability.Unsupported, awaitTailgate { true }.experience.available)
		val sheet = sheet()
		sheet.start()
		link.until { sheet.errors.value == Error.CapabilityUnsupported }
		assertEquals("INACTIVE", vehicle.cabin.tailgateExperience)
	}
}
