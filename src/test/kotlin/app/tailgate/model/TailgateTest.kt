package app.tailgate.model

import app.core.Result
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
import session.StandInSession

/**
 * The tailgate event experience through TailgateInteractor and TailgateRepositoryImpl, wired as the
 * tailgate module wires them, on a session started with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TailgateTest {
	private val link = StandInSession("tailgate")
	private val vehicle = link.vehicle
	private lateinit var tailgate: TailgateStore

	@Before
	fun start() {
		link.start()
		tailgate = TailgateInteractor(link.scope, link.session, link.vehicleState, TailgateRepositoryImpl(link.scope, link.sessionClient))
	}

	@After
	fun stop() = link.close()

	private suspend fun connect() = link.connect()

	private suspend fun awaitTailgate(check: (Tailgate) -> Boolean) = withTimeout(10_000) { tailgate.observeState().first(check) }

	@Test
	fun startsAndEndsTheExperienceAndClosesTheTailgate() = runBlocking {
		connect()
		awaitTailgate { it.experience.available == Availability.Available }
		assertTrue(tailgate.isActive())

		assertEquals(Result.Success<Unit>(), tailgate.refresh())
		val started = awaitTailgate { it.experienceState == Tailgate.ExperienceState.Started }
		assertEquals(Tailgate.DoorState.Open, started.doorState)
		assertTrue(started.experience.active)

		assertEquals(Result.Success<Unit>(), tailgate.setActive(true))
		assertEquals(Tailgate.DoorState.Closed, awaitTailgate { it.experienceState == Tailgate.ExperienceState.Stopped }.doorState)
		assertEquals("CLOSED", vehicle.cabin.tailgateDoor)
	}

	@Test
	fun refusedInTheWrongPowerModeOrWithTheDoorBlocked() = runBlocking {
		connect()
		awaitTailgate { it.experience.available == Availability.Available }

		vehicle.update(1034) { powerMode = PowerMode.Running.value }
		withTimeout(10_000) { link.vehicleState.powerModeFlow.first { it == PowerMode.Running } }
		assertEquals(Availability.Unavailable(VehicleStatusError.PowerModeNotAllowed), awaitTailgate { !it.experience.available.available }.experience.available)
		assertEquals(Result.Failure<Unit>(VehicleStatusError.PowerModeNotAllowed), tailgate.refresh())
		assertEquals("INACTIVE", vehicle.cabin.tailgateExperience)

		vehicle.update(1034) { powerMode = PowerMode.Accessory.value }
		vehicle.update(2501) { tailgateDoor = "BLOCKED" }
		awaitTailgate { it.doorState == Tailgate.DoorState.Blocked }
		assertEquals(Result.Failure<Unit>(TailgateException.Unsupported.INSTANCE), tailgate.setActive(false))
	}

	@Test
	fun aVehicleWithoutAPoweredTailgateShowsNoCard() = runBlocking {
		vehicle.description.features[25] = mapOf("leisureBatteryFitted" to true, "poweredTailgateFitted" to false)
		connect()

		assertFalse(tailgate.isActive())
		assertEquals(Availability.Unsupported, awaitTailgate { true }.experience.available)
		assertEquals(Result.Failure<Unit>(Error.CapabilityUnsupported), tailgate.refresh())
	}
}
