/*
 * Resolves the rear seat movement view model for the left seat, together with
 * SeatMovementController, from the app's Koin modules inside StandInKoin. It then drives moves,
 * stops and memory recalls against the vehicle. start() must run first in each test: it builds and
 * starts the link, takes the controller, connects, and then resolves the view model. Results are
 * read either from the view model's LiveData through link.until or from the controller's per-seat
 * flow.
 */
package app.seat.movement

import analytics.AnalyticsModule
import app.di.AppModule
import climate.seat.SeatModuleHolder
import app.core.Result
import app.core.flowForSeat
import app.vehiclestatus.VehicleStatusError
import feature.seatmovement.SeatMovementViewModel
import jlr.api.incar.error.Error
import jlr.api.incar.model.Availability
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInKoin

/**
 * Rear seat movement through the sheet's SeatMovementViewModel, SeatMovementInteractor and SeatMovementRepository, as
 * the app's modules (app.di.AppModule with seatFeatureModule, the view-model module) build them, on a session started
 * with the stand-in vehicle, whose seats take a while to reach a preset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeatMovementTest {
	private lateinit var link: StandInKoin
	/**
	 * Both are set by start(), which every test calls before stop() runs.
	 */
	private lateinit var seats: SeatMovementController

	private fun start(apiVersion: Int = 3): SeatMovementViewModel = runBlocking {
		link = StandInKoin(AppModule.getModule(), AnalyticsModule.getModule(), SeatModuleHolder.getSeatModule(), apiVersion = apiVersion).apply { start() }
		seats = link.koin.get()
		link.connect()
		link.koin.get { parametersOf(Seat.Left) }
	}

	@After
	fun stop() = link.close()

	/**
	 * Suspends until the left seat's flow emits a value that passes check, and fails after 10
	 * seconds.
	 */
	private suspend fun awaitLeft(check: (SeatMovement) -> Boolean) = withTimeout(10_000) { seats.flowForSeat(Seat.Left).first(check) }

	@Test
	fun theSheetMovesToAPresetAndStopsOnTheWay(): Unit = runBlocking {
		val sheet = start()
		link.until { sheet.seatState.value == SeatPosition.Home }
		assertTrue(seats.isMoving) // the card shows

		sheet.fullyRecline()
		link.until { sheet.seatState.value == SeatPosition.FullyReclined }
		assertEquals(SeatPreset.FullyRecline, sheet.activeMovement.value)

		sheet.upright()
		link.until { sheet.isMoving.value == true }
		assertEquals(false, sheet.canUpright.value)
		// Stopping on the way to upright leaves the seat between presets, so the sheet reports
		// Inclined and the vehicle reports MID_TRAVEL.
		sheet.stop()
		link.until { sheet.seatState.value == SeatPosition.Inclined }
		assertEquals("MID_TRAVEL", link.vehicle.cabin.left.seatPosition)
		assertEquals(false, sheet.isMoving.value)

		// a seat that stands still has nothing to stop: the vehicle refuses
		assertEquals(Result.Failure<Unit>(), seats.stopMovement(Seat.Left))
		// The refused stop changes nothing, so the first value on the flow is still Inclined.
		assertEquals(SeatPosition.Inclined, awaitLeft { true }.position)
	}

	@Test
	fun recallsOnlyTheVehiclesMemorySlots(): Unit = runBlocking {
		val sheet = start()
		link.until { sheet.savedSlots.value == listOf(1, 2, 3) }

		// Only slots 1 to 3 are saved, so recalling slot 4 fails with InvalidInput.
		assertEquals(Result.Failure<Unit>(Error.InvalidInput), seats.recallMemorySlot(Seat.Left, 4))
		sheet.moveToMemory(2)
		link.until { sheet.seatState.value == SeatPosition.Inclined }
	}

	@Test
	fun anOlderApiVersionShowsNoCardAndTheWrongPowerModeNoPresets(): Unit = runBlocking {
		val sheet = start(apiVersion = 2)
		link.until { sheet.feedItems.value.orEmpty().isNotEmpty() }
		// With API 2 the controller's isMoving flag is false, while the view model still fills its
		// feed.
		assertFalse(seats.isMoving)

		link.vehicle.update(1034) { powerMode = PowerMode.KeyOut.value }
		// Waits for the first value that is not Available and expects KeyOut to be refused with
		// PowerModeNotAllowed; after that the feed empties.
		assertEquals(Availability.Unavailable(VehicleStatusError.PowerModeNotAllowed), awaitLeft { it.feature != Availability.Available }.feature)
		link.until { sheet.feedItems.value!!.isEmpty() }
	}
}
