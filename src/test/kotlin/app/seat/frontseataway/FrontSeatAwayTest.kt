package app.seat.frontseataway

import jlr.api.incar.error.Error
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInSession

/**
 * Front seat away through FrontSeatAwayInteractor and FrontSeatAwayRepository on a session started with the
 * stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrontSeatAwayTest {
	private val link = StandInSession("frontseataway")
	private lateinit var useCase: SeatStateUseCase

	@Before
	fun start() {
		link.start()
		useCase = FrontSeatAwayInteractor(link.scope, link.session, FrontSeatAwayRepository(link.scope, link.sessionClient))
	}

	@After
	fun stop() = link.close()

	private suspend fun awaitState(state: SeatState) = withTimeout(10_000) { useCase.seatStateFlow().first { it == state } }

	@Test
	fun sendsTheSeatAwayAndStopsItOnItsWay(): Unit = runBlocking {
		link.connect()
		awaitState(SeatState.Stopped)

		assertNull(useCase.setFrontSeatAway())
		awaitState(SeatState.Away)
		assertEquals(true, link.vehicle.cabin.passengerSeatAway)

		link.vehicle.update(2101) {
			frontSeatAway = true
			passengerSeatAway = false
		}
		awaitState(SeatState.Moving)
		assertNull(useCase.stopFrontSeatAway())
		awaitState(SeatState.Stopped)
	}

	@Test
	fun aVehicleWithoutItRefuses() = runBlocking {
		link.vehicle.description.features.remove(21)
		link.connect()
		awaitState(SeatState.Unsupported)
		assertEquals(Error.CapabilityUnsupported, useCase.setFrontSeatAway())
		assertEquals(false, link.vehicle.cabin.passengerSeatAway)
	}
}
