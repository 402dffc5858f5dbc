/*
 * Drives the rear-seat screen view model for one seat, resolved from the Koin graph that
 * StandInKoin builds from ValvoBexModule and the seat module, against the vehicle that link owns.
 * Each test picks the API version, then sheet() starts and connects the link before the view model
 * is resolved, so the view model always sees a connected session. LiveData results are polled
 * through link.until, and availability changes are read straight from SeatStatusSource's left
 * flow. The link is closed after each test.
 */
package app.feature.rse

import androidx.lifecycle.LiveData
import app.errors.ValvoBexErrors
import climate.seat.SeatModuleHolder
import entertainment.valvobex.SeatStatusSource
import entertainment.valvobex.ValvoBexModule
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.vehiclestatus.VehicleStatusError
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
 * The rear-seat screen sheet's view model as the rear-seat screen and view-model modules build it, on a session with
 * the stand-in vehicle (screens fitted, brightness 1..10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValvoBexViewModelTest {
	private var apiVersion = 3
	/**
	 * Lazy so that a test can change apiVersion before its first use; once sheet() has built the
	 * link, changing apiVersion has no effect.
	 */
	private val link by lazy { StandInKoin(ValvoBexModule.module, SeatModuleHolder.getSeatModule(), apiVersion = apiVersion) }
	private val screens by lazy { link.koin.get<SeatStatusSource>() }
	private val left get() = link.vehicle.cabin.left
	private val right get() = link.vehicle.cabin.right

	/**
	 * The order matters: the view model is resolved only after start() and a blocking connect(),
	 * with seat passed as its Koin parameter.
	 */
	private fun sheet(seat: Seat): ValvoBexViewModel {
		link.start()
		runBlocking { link.connect() }
		return link.koin.get { parametersOf(seat) }
	}

	@After
	fun stop() = link.close()

	/**
	 * Polls through link.until until the value is non-null and passes check, then returns that
	 * value.
	 */
	private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
		link.until { value?.let(check) == true }
		return value!!
	}

	@Test
	fun screenFollowsTheVehicleAndTheSheetTurnsItOffAndSetsItsBrightness() {
		val sheet = sheet(Seat.Right)
		assertTrue(screens.isSupported)
		sheet.active.await { it }
		assertEquals(10, sheet.secondaryLevel.await { it > 0 })
		assertEquals(10, sheet.primaryLevel.value) // the minimum 1 of 10, in percent as the sheet's picker counts
		assertEquals(5, sheet.brightness.value)

		// Turning off the right seat's screen must leave the left one enabled, and brightness 8
		// sent for the right seat must leave the left at 5.
		sheet.setScreenActive(false)
		sheet.active.await { !it }
		assertFalse(right.screenEnabled)
		assertTrue(left.screenEnabled)
		sheet.setScreenBrightness(8)
		sheet.brightness.await { it == 8 }
		assertEquals(5, left.screenBrightness)
		sheet.setScreenActive(true)
		sheet.active.await { it }
	}

	private fun awaitLeft(check: (Availability) -> Boolean) = runBlocking {
		// Returns the availability of the first left-flow value whose availability passes check,
		// and fails after 10 seconds.
		withTimeout(10_000) { screens.leftFlow.first { check(it.feature.available) } }.feature.available
	}

	@Test
	fun refusedAndImpossibleRequestsFireTheErrorEvent() {
		// Set before sheet(), which is the first use of the lazy link, so the session starts with
		// API 2.
		apiVersion = 2
		val sheet = sheet(Seat.Left)
		assertFalse(screens.isSupported) // the feed shows the card only to vehicles newer than API Two
		var errors = 0
		// Counts every brightness event. It is registered before any request, so the first refusal
		// brings the count to 1.
		sheet.brightnessEvent.observeForever { errors++ }
		sheet.active.await { it }
		sheet.setScreenBrightness(11) // above the vehicle's maximum: refused
		sheet.brightnessEvent.await { errors == 1 }
		assertEquals(5, left.screenBrightness)

		link.vehicle.update(2201, 1) { left.screenState = "STARTING" }
		assertEquals(Availability.Unavailable(ValvoBexErrors.NotReady), awaitLeft { it is Availability.Unavailable })
		sheet.setScreenBrightness(3) // not sent to a screen that is not ready
		sheet.brightnessEvent.await { errors == 2 }
		assertEquals(5, left.screenBrightness)

		link.vehicle.update(2201, 1) { left.screenState = "READY"; left.screenLocked = true }
		awaitLeft { it == Availability.Unavailable(ValvoBexErrors.Locked) }
		assertTrue(sheet.active.value!!) // a locked screen keeps its state

		link.vehicle.update(1034) { powerMode = 2 }
		// The Locked cause from the previous step is still a ValvoBexErrors, so the check skips it
		// and waits for the power-mode cause that update 1034 brings.
		assertEquals(Availability.Unavailable(VehicleStatusError.PowerMode), awaitLeft { it is Availability.Unavailable && it.cause !is ValvoBexErrors })
	}
}
