package app.seat.movement

import app.core.Result
import app.core.flowForSeat
import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.error.Error
import jlr.api.incar.model.Availability
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.seat.seatFeatureModule
import org.junit.After
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInSession

/**
 * Rear seat movement through SeatMovementInteractor and SeatMovementRepository, as Koin builds them, on a session
 * started with the stand-in vehicle, whose seats take a while to reach a preset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeatMovementTest {
	private lateinit var link: StandInSession
	private lateinit var seats: SeatMovementController

	private fun start(apiVersion: Int = 3) {
		link = StandInSession("seatmovement", apiVersion).apply { start() }
		seats = startKoin { modules(link.module(), seatFeatureModule) }.koin.get()
	}

	@After
	fun stop() {
		stopKoin()
		link.close()
	}

	private suspend fun awaitLeft(check: (SeatMovement) -> Boolean) = withTimeout(10_000) { seats.flowForSeat(Seat.Left).first(check) }

	@Test
	fun movesToAPresetAndStopsOnTheWay(): Unit = runBlocking {
		start()
		link.connect()
		awaitLeft { it.position == SeatPosition.Home && it.feature == Availability.Available }
		assertTrue(seats.isMoving)

		assertEquals(Result.Success<Unit>(), seats.moveFullyRecline(Seat.Left))
		assertEquals(SeatPosition.FullyReclined, awaitLeft { it.position != SeatPosition.Moving && it.position != SeatPosition.Home }.position)

		assertEquals(Result.Success<Unit>(), seats.moveUpright(Seat.Left))
		assertTrue(SeatPreset.FullyRecline in awaitLeft { it.position == SeatPosition.Moving }.presets)
		assertEquals(Result.Success<Unit>(), seats.stopMovement(Seat.Left))
		awaitLeft { it.position == SeatPosition.Inclined }
		assertEquals("MID_TRAVEL", link.vehicle.cabin.left.seatPosition)

		// a seat that stands still has nothing to stop: the vehicle refuses
		assertEquals(Result.Failure<Unit>(), seats.stopMovement(Seat.Left))
		assertEquals(SeatPosition.Inclined, awaitLeft { true }.position)
	}

	@Test
	fun recallsOnlyTheVehiclesMemorySlots(): Unit = runBlocking {
		start()
		link.connect()
		awaitLeft { it.feature == Availability.Available }
		assertEquals(listOf(1, 2, 3), awaitLeft { true }.memorySlots)

		assertEquals(Result.Failure<Unit>(Error.InvalidInput), seats.recallMemorySlot(Seat.Left, 4))
		assertEquals(Result.Success<Unit>(), seats.recallMemorySlot(Seat.Left, 2))
		awaitLeft { it.position == SeatPosition.Inclined }
	}

	@Test
	fun unavailableInTheWrongPowerModeAndHiddenOnAnOlderApiVersion(): Unit = runBlocking {
		start(apiVersion = 2)
		link.connect()
		awaitLeft { it.feature == Availability.Available }
		assertFalse(seats.isMoving)

		link.vehicle.update(1034) { powerMode = PowerMode.KeyOut.value }
		assertEquals(Availability.Unavailable(VehicleStatusError.PowerModeNotAllowed), awaitLeft { it.feature != Availability.Available }.feature)
	}
}
