package app.climate

import app.cabin.AirTemperatureInteractor
import app.cabin.climate.BrisaLixFeatureInteractor
import app.cabin.climate.ClimateRepository
import app.climate.di.ClimateDependenciesImpl
import app.climate.model.BlowerRepository
import app.climate.model.VehicleStatusMapper
import app.core.Result
import app.core.flowForSeat
import app.obretra.ObreTraInteractor
import app.vehicle.exchange.ObreTraRepository
import app.vehiclestatus.VehicleStatusError
import blower.BlowerInteractor
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInSession

/**
 * The cabin climate's interactors and repositories, wired as the climate module wires them, on a session with the
 * stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CabinClimateTest {
	private val link = StandInSession()
	private val cabin = link.vehicle.cabin
	private val climate = ClimateRepository(link.scope, link.vehicleState, link.sessionClient)
	private val feature = BrisaLixFeatureInteractor(link.vehicleState, climate, link.session)
	// made when first used, after the session has started, as the app's screens first ask for it
	private val blower by lazy { BlowerInteractor(link.session, BlowerRepository(link.scope, link.sessionClient, link.vehicleState, VehicleStatusMapper()), feature, link.vehicleState) }
	private val temperature = AirTemperatureInteractor(link.session, AirTemperatureRepository(link.scope, link.sessionClient, link.vehicleState), feature)
	private val obreTra = ObreTraInteractor(link.scope, link.session, ObreTraRepository(link.sessionClient, link.vehicleState, link.scope), feature)

	@After
	fun stop() = link.close()

	private suspend fun <T> await(flow: kotlinx.coroutines.flow.Flow<T>, check: (T) -> Boolean) = withTimeout(10_000) { flow.first(check) }

	@Test
	fun fanSpeedGoesToTheAutoModeOrTheManualBlower() = runBlocking {
		link.start()
		link.connect()
		assertNull(feature.setActive(true))
		await(blower.onBlowerChanged()) { !it.lastActive && it.fan.available.available }
		assertEquals(Result.Success<Unit>(), blower.setFanSpeed(6))
		assertEquals(6, cabin.blowerSpeed)

		assertNull(feature.setAutoActive(true))
		await(blower.onBlowerChanged()) { it.lastActive }
		assertEquals(Result.Success<Unit>(), blower.setFanSpeed(5))
		assertEquals(5, cabin.autoFanSpeed)
		assertEquals(6, cabin.blowerSpeed)
	}

	@Test
	fun temperatureWithinTheVehiclesRangeAndPowerModeRule() = runBlocking {
		link.start()
		link.connect()
		assertNull(feature.setActive(true))
		await(temperature.flowForSeat(Seat.Right)) { it.current.max == 28.0 && it.availability.available.available }
		assertNull(temperature.setTemperature(Seat.Right, 22.5))
		assertEquals(22.5, cabin.right.temperature, 0.0)
		assertEquals(Error.InvalidInput, temperature.setTemperature(Seat.Right, 30.0))

		link.vehicle.update(1034) { powerMode = 4 }
		await(feature.observeFeatures()) { !it.available.available }
		assertEquals(VehicleStatusError.PowerMode, feature.setActive(false))
		assertEquals(VehicleStatusError.PowerMode, temperature.setTemperature(Seat.Right, 21.0))
	}

	@Test
	fun airDistributionOutletsAndVents() = runBlocking {
		link.start()
		link.connect()
		assertNull(feature.setActive(true))
		await(obreTra.flowForSeat(Seat.Right)) { it.front.active && !it.rear.active && it.vent.available.available }
		assertNull(obreTra.turnOnLower(Seat.Right))
		await(obreTra.flowForSeat(Seat.Right)) { it.front.active && it.rear.active }
		assertNull(obreTra.turnOffUpper(Seat.Right))
		await(obreTra.flowForSeat(Seat.Right)) { !it.front.active && it.rear.active }
		assertEquals(1, cabin.right.airDistribution)

		assertNull(obreTra.setVentPosition(Seat.Right, 3))
		assertEquals(setOf(0, 1, 2, 3), await(obreTra.flowForSeat(Seat.Right)) { it.ventOptions.value == 3 }.ventOptions.availableValues)
		assertEquals(Error.Timeout, obreTra.setVentPosition(Seat.Right, 7))
		assertEquals(3, cabin.right.ventPosition)
	}

	@Test
	fun chillerFollowsItsStatusAndTheBoosterNeedsASharedBlower() = runBlocking {
		link.vehicle.description.blower = 3 // shared with booster
		link.start()
		link.connect()
		await(blower.onBlowerChanged()) { it.chiller.available.available && it.booster.available.available }
		assertNull(feature.setActive(false)) // a shared blower's power is not the app's to switch: nothing is sent
		assertTrue(cabin.climateActive)
		assertEquals(Result.Success<Unit>(), blower.turnOnChiller())
		assertTrue(cabin.chillerEnabled)
		assertNull(blower.turnOnBooster())
		assertTrue(cabin.booster)

		link.vehicle.update(1301) { chillerInhibited = true }
		await(blower.onBlowerChanged()) { it.chiller.active && !it.chiller.available.available }
		assertTrue(blower.turnOffChiller() is Result.Failure)
		assertTrue(cabin.chillerEnabled)
	}

	@Test
	fun climateCardShowsOnceAVehicleHasStarted() = runBlocking {
		val climate = ClimateDependenciesImpl(feature, temperature, blower, obreTra) // a singleton, made before any session
		assertFalse(climate.isFeatureEnabled())
		link.start()
		link.connect()
		assertTrue(climate.isFeatureEnabled())
	}
}
