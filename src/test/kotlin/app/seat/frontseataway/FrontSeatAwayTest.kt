package app.seat.frontseataway

import jlr.api.incar.error.Error
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.seat.seatFeatureModule
import org.junit.After
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInSession

/**
 * Front seat away through FrontSeatAwayInteractor and FrontSeatAwayRepository, as Koin builds them, on a session
 * started with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrontSeatAwayTest {
	private val link = StandInSession("frontseataway")
	private lateinit var useCase: SeatStateUseCase

	@Before
	fun start() {
		link.start()
		useCase = startKoin { modules(link.module(), seatFeatureModule) }.koin.get()
	}

	@After
	fun stop() {
		stopKoin()
		link.close()
	}

	private suspend fun awaitState(state: SeatState) = withTimeout(10_000) { useCase.seatStateFlow().first { it == state } }

	@Test
	fun sendsTheSeatAwayAndStopsItOnItsWay(): Unit = runBlocking {
		link.connect()
		awaitState(SeatState.Stopped)

		assertNull(useCase.setFrontSeatAway())
		awaitState(SeatState.Moving)
		assertNull(useCase.stopFrontSeatAway())
		awaitState(SeatState.Stopped)

		assertNull(useCase.setFrontSeatAway())
		awaitState(SeatState.Away)
		assertEquals(true, link.vehicle.cabin.passengerSeatAway)

		// refused: the seat is away already; the state is delivered again, so the sheet leaves its progress
		val states = mutableListOf<SeatState>()
		val sheet = launch { useCase.seatStateFlow().collect { states += it } }
		withTimeout(10_000) { while (states.isEmpty()) delay(20) }
		assertEquals(Error.RequestFailed, useCase.setFrontSeatAway())
		withTimeout(10_000) { while (states.size < 2) delay(20) }
		sheet.cancel()
		assertEquals(listOf(SeatState.Away, SeatState.Away), states.take(2))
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
