package app.feature.rse

import android.os.Looper
import androidx.lifecycle.LiveData
import app.errors.ValvoBexErrors
import data.ValvoBexRepository
import entertainment.valvobex.ValvoBexInteractor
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.StandInSession

/**
 * The rear-seat screen sheet's view model on a session with the stand-in vehicle (screens fitted, brightness 1..10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValvoBexViewModelTest {
	private val link = StandInSession()
	private val screens = ValvoBexInteractor(link.scope, ValvoBexRepository(link.scope, link.sessionClient), link.session, link.vehicleState)
	private val left get() = link.vehicle.cabin.left
	private val right get() = link.vehicle.cabin.right

	@After
	fun stop() = link.close()

	/** Runs the main thread (where the view model's LiveData change) until the check holds. */
	private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
		val end = System.currentTimeMillis() + 10_000
		while (value?.let(check) != true) {
			check(System.currentTimeMillis() < end) { "still $value" }
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(20)
		}
		return value!!
	}

	@Test
	fun screenFollowsTheVehicleAndTheSheetTurnsItOffAndSetsItsBrightness() {
		runBlocking { link.start(); link.connect() }
		val sheet = ValvoBexViewModel(screens, Seat.Right)
		sheet.active.await { it }
		assertEquals(10, sheet.secondaryLevel.await { it > 0 })
		assertEquals(10, sheet.primaryLevel.value) // the minimum 1 of 10, in percent as the sheet's picker counts
		assertEquals(5, sheet.brightness.value)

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
		withTimeout(10_000) { screens.leftFlow.first { check(it.feature.available) } }.feature.available
	}

	@Test
	fun refusedAndImpossibleRequestsFireTheErrorEvent() {
		runBlocking { link.start(); link.connect() }
		val sheet = ValvoBexViewModel(screens, Seat.Left)
		var errors = 0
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
		assertEquals(Availability.Unavailable(VehicleStatusError.PowerMode), awaitLeft { it is Availability.Unavailable && it.cause !is ValvoBexErrors })
	}
}
