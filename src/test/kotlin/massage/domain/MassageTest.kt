/*
 * Checks seat massage on a StandInKoin session through two paths: MassageContract from Koin for
 * commands and per-seat state, and MassageViewModel built as the sheet gets it. Each test
 * configures the vehicle before connect, issues commands, and checks both the vehicle's cabin
 * fields and the state that is read back. start and stop open and close the vehicle and Koin
 * around every test. Commands return null on success and an error otherwise, and the sheet's error
 * is read by reflection from its private field.
 */
package massage.domain

import analytics.AnalyticsModule
import app.massage.ui.MassageViewModel
import app.vehiclestatus.VehicleStatusError
import androidx.lifecycle.LiveData
import climate.seat.SeatModuleHolder
import di.module.AppModule
import jlr.api.incar.error.Error
import jlr.api.incar.model.Availability
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import massage.MassageProgram
import massage.MassageZone
import massage.domain.model.MassageState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInKoin

/**
 * Seat massage through the sheet's MassageViewModel, MassageInteractor and MassageRepository as the app module
 * and the app's view-model module build them, on a session started with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MassageTest {
	/**
	 * Koin starts in StandInKoin's constructor, so JUnit's fresh instance per test gives each test
	 * its own Koin. stop must reach stopKoin, or startKoin would throw at the next construction.
	 */
	private val link = StandInKoin(AppModule.getModule(), AnalyticsModule.getModule(), SeatModuleHolder.getSeatModule())
	private val vehicle = link.vehicle
	/**
	 * Resolved at construction, before start runs, and the same instance serves the whole test.
	 */
	private val massage: MassageContract = link.koin.get()

	@Before
	fun start() = link.start()

	@After
	fun stop() = link.close()

	/**
	 * Suspends until a state of the seat passes the check and returns that matching state, or
	 * throws after ten seconds.
	 */
	private suspend fun await(seat: Seat, check: (MassageState) -> Boolean) = withTimeout(10_000) { massage.massageState(seat).first(check) }

	@Test
	fun runsTheSeatsMassageAndChangesItsProgramAndZone() = runBlocking {
		// These raw cabin values are set before connecting, and the await below expects them to be
		// read back as PulseDuo and LowerBack.
		vehicle.cabin.right.massageProgram = 3
		vehicle.cabin.right.massageZone = 5
		link.connect()
		assertTrue(massage.isVisible())
		// read from the vehicle status
		val right = await(Seat.Right) { it.program.value == MassageProgram.PulseDuo }
		assertEquals(Availability.Available, right.status.available)
		assertEquals(MassageZone.LowerBack, right.zone.value)

		assertNull(massage.setActive(Seat.Left, true))
		assertTrue(vehicle.cabin.left.massageActive)
		// Once the seat is active, its intensity must accept 5.
		assertTrue(await(Seat.Left) { it.status.active }.intensity.isValid(5))
		assertNull(massage.setProgram(Seat.Left, MassageProgram.HotStone))
		assertNull(massage.setZone(Seat.Left, MassageZone.UpperBack))
		assertNull(massage.setIntensity(Seat.Left, 4))
		// Reads the raw cabin values in the order program, zone, intensity: HotStone arrives as 5,
		// UpperBack as 4 and intensity 4 as 4.
		assertEquals(listOf(5, 4, 4), vehicle.cabin.left.run { listOf(massageProgram, massageZone, massageIntensity) })
		val left = await(Seat.Left) { it.intensity.value == 4 }
		assertEquals(MassageProgram.HotStone to MassageZone.UpperBack, left.program.value to left.zone.value)
		// Commands on the left seat must leave the right seat untouched.
		assertFalse(vehicle.cabin.right.massageActive)

		assertNull(massage.setActive(Seat.Left, false))
		assertFalse(vehicle.cabin.left.massageActive)
	}

	@Test
	fun theSheetRunsTheMassageAndShowsIt() = runBlocking {
		link.connect()
		// The sheet is built only after the repository reports the right seat available, and until
		// then runs the main thread until the sheet's LiveData catches up.
		await(Seat.Right) { it.status.available == Availability.Available }
		val sheet = sheet(Seat.Right)
		link.until { sheet.available.value == true }

		sheet.activateMassage()
		link.until { sheet.active.value == true }
		assertTrue(vehicle.cabin.right.massageActive)
		sheet.setZone(MassageZone.Down)
		link.until { sheet.zone.value == MassageZone.Down }
		// MassageZone.Down is written to the cabin as zone 3.
		assertEquals(3, vehicle.cabin.right.massageZone)
		assertFalse(vehicle.cabin.left.massageActive)
	}

	@Test
	fun theSheetsChangesAreRefusedBelowIgnitionOn() = runBlocking {
		// With Accessory power the sheet shows the seat as unavailable, and commands return the
		// PowerMode error without touching the cabin, so the zone stays at 1.
		vehicle.cabin.powerMode = PowerMode.Accessory.value
		link.connect()
		val sheet = sheet(Seat.Left)
		link.until { sheet.available.value == false }

		sheet.setZone(MassageZone.UpperBack)
		link.until { sheet.error() != null }
		assertEquals(VehicleStatusError.PowerMode, sheet.error())
		assertEquals(1, vehicle.cabin.left.massageZone)
		assertEquals(VehicleStatusError.PowerMode, massage.setActive(Seat.Left, true))
		assertFalse(vehicle.cabin.left.massageActive)
	}

	@Test
	fun refusedWithoutMassageSeats() = runBlocking {
		// With massage off in the description, the seats report Unsupported and commands return
		// CapabilityUnsupported.
		vehicle.description.massage = false
		link.connect()
		await(Seat.Left) { it.status.available == Availability.Unsupported }

		assertEquals(Error.CapabilityUnsupported, massage.setActive(Seat.Left, true))
		assertFalse(vehicle.cabin.left.massageActive)
	}

	/** The sheet's view model as the app's view-model module (SeatModuleHolder) builds it, for [seat]. */
	private fun sheet(seat: Seat) = link.koin.get<MassageViewModel> { parametersOf(seat) }

	/** The last command's error, which the sheet keeps to itself. */
	private fun MassageViewModel.error() = MassageViewModel::class.java.getDeclaredField("error").run {
		// This helper reaches the private error field by reflection, so renaming or retyping the
		// field breaks it at run time rather than at compile time.
		isAccessible = true
		(get(this@error) as LiveData<*>).value
	}
}
