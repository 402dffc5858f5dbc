/*
 * Checks seat climate on a StandInKoin session through MimeRaRepository, for commands and per-seat
 * state, and through MimeRaViewModel as the sheet gets it. Most tests push a running power mode
 * and wait for VehicleState to report it before sending commands. The last test shows a seat
 * command refused without it. The tests command the seat, its cushions, the calf rest and the
 * centre arm rest, then check the vehicle's cabin fields. Description flags set before connect
 * choose a heated-only seat, and start and stop give each test a fresh vehicle and Koin.
 */
package mimera

import analytics.AnalyticsModule
import app.core.Result
import climate.seat.SeatModuleHolder
import climate.seat.TemperatureFormatter
import prideto.MimeRaViewModel
import app.core.flowForSeat
import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Feature
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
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
import app.vehiclestatus.VehicleState
import session.StandInKoin

/**
 * Seat climate through the sheet's MimeRaViewModel, ClimatisedSeatInteractor and ClimatisedSeatRepositoryImpl as the
 * app's view-model and seat-climate modules build them, on a session started with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeatClimateTest {
	/**
	 * The constructor starts Koin, so stop must close it before the next test's instance is built.
	 */
	private val link = StandInKoin(MimeRaModule.getModule(), AnalyticsModule.getModule(), SeatModuleHolder.getSeatModule())
	private val vehicle = link.vehicle
	private val seats: MimeRaRepository = link.koin.get()

	/**
	 * The first test expects all six levels on the default seat, and the heated-only test expects
	 * only the heat levels, in this order.
	 */
	private val heat = setOf(SeatIntensity.MinHeat, SeatIntensity.MidHeat, SeatIntensity.MaxHeat)
	private val cool = setOf(SeatIntensity.MinCool, SeatIntensity.MidCool, SeatIntensity.MaxCool)

	@Before
	fun start() = link.start()

	@After
	fun stop() = link.close()

	/**
	 * flowForSeat picks one seat's state out of the repository, and both waits throw after ten
	 * seconds.
	 */
	private suspend fun await(seat: Seat, check: (MimeRaState) -> Boolean) = withTimeout(10_000) { seats.flowForSeat(seat).first(check) }
	private suspend fun awaitCentreRest(check: (Feature) -> Boolean) = withTimeout(10_000) { seats.observeFeature().first(check) }

	private suspend fun engineRunning() {
		// The new power mode goes through vehicle.update, then the code waits on VehicleState's
		// flow, so that later commands are not sent while the app still sees the old mode.
		vehicle.update(1034) { powerMode = PowerMode.Running.value }
		withTimeout(10_000) { link.koin.get<VehicleState>().powerModeFlow.first { it == PowerMode.Running } }
	}

	@Test
	fun heatsAndCoolsTheSeatAndItsCushionsWithTheEngineRunning() = runBlocking {
		link.connect()
		engineRunning()
		// the arm rest shows deployed once the vehicle status is in: commands after it are not overwritten by it
		awaitCentreRest { it.available == Availability.Available }
		val left = await(Seat.Left) { it.seat.available == Availability.Available }
		assertEquals(heat + cool, left.intensity.availableValues)

		// Results are compared by equality with Result.Success<Unit>(), so an error result fails
		// with its value shown.
		assertEquals(Result.Success<Unit>(), seats.turnOnSeat(Seat.Left))
		assertTrue(vehicle.cabin.left.seatTemperatureActive)
		assertEquals(Result.Success<Unit>(), seats.setIntensity(Seat.Left, SeatIntensity.MaxCool))
		// MaxCool is written to the cabin as intensity 6.
		assertEquals(6, vehicle.cabin.left.seatTemperatureIntensity)
		await(Seat.Left) { it.seat.active && it.backCushion.active && it.bottomCushion.active }

		// the mode carries both cushions: switching one off keeps the other
		assertEquals(Result.Success<Unit>(), seats.turnOffBackCushion(Seat.Left))
		// Turning off the back cushion leaves BottomCushionOnly, and turning off the base as well
		// reaches SeatOff.
		assertEquals(CushionMode.BottomCushionOnly.code, vehicle.cabin.left.seatTemperatureMode)
		await(Seat.Left) { !it.backCushion.active }
		assertEquals(Result.Success<Unit>(), seats.turnOffBaseCushion(Seat.Left))
		assertEquals(CushionMode.SeatOff.code, vehicle.cabin.left.seatTemperatureMode)
		assertFalse(vehicle.cabin.right.seatTemperatureActive)
	}

	@Test
	fun theSheetsButtonsSwitchWhatTheyName() = runBlocking {
		link.connect()
		engineRunning()
		awaitCentreRest { it.available == Availability.Available }
		val sheet = sheet(Seat.Right)
		// Waits for all six levels and an enabled arm rest, so the sheet holds both the
		// capabilities and the vehicle status before any command.
		link.until { sheet.availableIntensities.value?.size == 6 && sheet.centreArmRestState.value?.enabled == true }
		// TemperatureFormatter renders the cool levels as -1 to -3 and the heat levels as +1 to
		// +3, and the sheet's setIntensity takes these same strings.
		assertEquals(listOf("-1", "-2", "-3", "+1", "+2", "+3"), sheet.availableIntensities.value!!.map(TemperatureFormatter()::formatTemperature))

		sheet.setIntensity(Seat.Right, "-2")
		link.until { sheet.intensity.value == "-2" }
		// "-2" must reach the cabin as MidCool's code.
		assertEquals(SeatIntensity.MidCool.code, vehicle.cabin.right.seatTemperatureIntensity)
		// a part switched on switches the seat on first
		sheet.turnOnCalfRest(Seat.Right)
		link.until { sheet.calfRestState.value?.active == true }
		// The one calf-rest command must set both the calf rest and the seat temperature.
		assertTrue(vehicle.cabin.right.run { seatTemperatureActive && calfRest })
	}

	@Test
	fun theCentreArmRestHeatsOnlyWhileDeployed() = runBlocking {
		link.connect()
		engineRunning()
		val sheet = sheet(Seat.Left)
		link.until { sheet.centreArmRestState.value?.enabled == true }

		sheet.turnOnCentreArmRest()
		link.until { sheet.centreArmRestState.value?.active == true }
		assertTrue(vehicle.cabin.centreArmRest)
		// The arm rest heats on its own, so the seat's temperature stays off.
		assertFalse(vehicle.cabin.left.seatTemperatureActive)

		// Stowing the arm rest through vehicle.update must disable it on the sheet, and the
		// turn-off command that follows is refused, so the cabin keeps the arm rest on.
		vehicle.update(1037) { centreArmRestPosition = ConsoleRestPosition.Stowed.code }
		link.until { sheet.centreArmRestState.value?.enabled == false }
		val refused = sheet.turnOffCentreArmRest()
		// The refused command's result is awaited until it is completed, so the cabin is checked
		// only after the refusal has run.
		link.until { refused.isCompleted }
		assertTrue(vehicle.cabin.centreArmRest)
	}

	@Test
	fun aHeatedOnlySeatOffersHeatLevelsAndWaitsForTheEngine() = runBlocking {
		// These flags are set before connect, so the session is set up with a heated-only seat.
		vehicle.description.executiveSeat = false
		vehicle.description.heatedOnlySeat = true
		link.connect()
		val sheet = sheet(Seat.Left)
		link.until { sheet.availableIntensities.value != null && sheet.seatState.value != null }
		assertEquals(heat.toList(), sheet.availableIntensities.value)
		// Without the engine running, the seat shows as disabled, and turning it on gives the
		// PowerMode error with the cabin left off.
		assertFalse(sheet.seatState.value!!.enabled)

		sheet.turnOnSeat(Seat.Left)
		link.until { sheet.error.value != null }
		assertEquals(VehicleStatusError.PowerMode, sheet.error.value)
		assertFalse(vehicle.cabin.left.seatTemperatureActive)
	}

	/** The sheet's view model as the app's view-model module (SeatModuleHolder) builds it, showing [seat]. */
	private fun sheet(seat: Seat) = link.koin.get<MimeRaViewModel>().apply { setSeat(seat) }
}
