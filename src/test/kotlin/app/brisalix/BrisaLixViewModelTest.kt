/*
 * Drives the cabin climate sheet's view model against a connected session. It checks two sides:
 * the LiveData states the sheet shows and the values the vehicle's cabin ends up holding. Each
 * test starts the link first and closes it at the end, and sheet() connects before it returns the
 * view model. After each command the test hands link.until the visible effect it needs, and only
 * then reads the cabin.
 */
package app.brisalix

import analytics.AnalyticsModule
import climate.seat.SeatModuleHolder
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.climate.di.ClimateDependencies
import app.climate.di.climateModule
import app.vehiclestatus.VehicleStatusError
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.error.Error
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.StandInKoin

/**
 * The cabin climate sheet's BrisaLixViewModel from the view-model module, on the climate module's
 * ClimateDependencies, on a session started with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrisaLixViewModelTest {
	/**
	 * JUnit makes a new instance for each test, so each test builds its own Koin from the climate,
	 * analytics and seat modules, with a fresh vehicle and cabin.
	 */
	private val link = StandInKoin(climateModule, AnalyticsModule.getModule(), SeatModuleHolder.getSeatModule())
	private val vehicle = link.vehicle
	private val cabin = vehicle.cabin

	@Before
	fun start() = link.start()

	@After
	fun stop() = link.close()

	/** The sheet opened for the right seat once the session has started. */
	private suspend fun sheet(): BrisaLixViewModel {
		// Connecting comes before the view model is fetched, so its observers start on a session
		// that already exists; the right seat is the one the later seat-specific calls also name.
		link.connect()
		return link.koin.get<BrisaLixViewModel>().apply { startObservers(Seat.Right) }
	}

	@Test
	fun fanSpeedGoesToTheManualBlowerInItsRangeOrToTheAutoSettings() = runBlocking {
		val sheet = sheet()
		// The manual blower's range is 1 to 7, so setting 6 lies within it and lands on the
		// cabin's blower speed.
		link.until { sheet.maxFanSpeedState.value == 7 && sheet.airflowStateState.value?.enabled == true }
		assertEquals(1, sheet.minFanSpeedState.value)
		sheet.setFanSpeed(6)
		link.until { cabin.blowerSpeed == 6 }

		sheet.setAutoEnabled(Seat.Right, true)
		// With auto on, the shown maximum drops to 5 and setFanSpeed(4) writes the auto fan speed
		// instead, leaving the blower at the 6 set before.
		link.until { sheet.autoEnabledState.value == true && sheet.maxFanSpeedState.value == 5 }
		sheet.setFanSpeed(4)
		link.until { cabin.autoFanSpeed == 4 }
		assertEquals(6, cabin.blowerSpeed)
	}

	@Test
	fun temperaturePickerShowsTheSeatsValueInTheVehiclesRangeWhileThePowerModeAllows() = runBlocking {
		val sheet = sheet()
		// the seat's value arrives after the vehicle's range
		link.until { sheet.temperatureRangeState.value?.value == 21.5 && sheet.temperatureEnabledState.value?.enabled == true }
		// Value, minimum and maximum are checked together: the seat's 21.5 shown within the
		// vehicle's 16.0 to 28.0.
		sheet.temperatureRangeState.value!!.run { assertEquals(listOf(21.5, 16.0, 28.0), listOf(value, min, max)) }
		sheet.setTemperature(Seat.Right, 22.5)
		link.until { sheet.temperatureRangeState.value?.value == 22.5 }
		assertEquals(22.5, cabin.right.temperature, 0.0)
		// 30.0 lies above the 28.0 maximum, so the request ends in InvalidInput instead of a new
		// value.
		sheet.setTemperature(Seat.Right, 30.0)
		link.until { sheet.brisaLixErrorState.value == Error.InvalidInput }

		// Update 1034 sets the power mode to Accessory. The blower and temperature controls turn
		// disabled, and powerOff is then answered with the power-mode error while the climate
		// stays active.
		vehicle.update(1034) { powerMode = PowerMode.Accessory.value }
		link.until { sheet.blowerFeatureState.value?.enabled == false && sheet.temperatureEnabledState.value?.enabled == false }
		sheet.powerOff()
		link.until { sheet.brisaLixErrorState.value == VehicleStatusError.PowerMode }
		assertTrue(cabin.climateActive)
	}

	@Test
	fun airDistributionOutletsAndVentsShowTheirValues() = runBlocking {
		// The feature is given the settings 2, 4 and 6 before connecting; the vent labels checked
		// at the end come from these.
		vehicle.description.features[12] = mapOf("settingsAvailable" to listOf(2, 4, 6))
		val sheet = sheet()
		link.until { sheet.driverDistributionState.value?.active == true && sheet.passengerDistributionState.value?.active == false }
		sheet.setLowerDistributionEnabled(Seat.Right, true)
		link.until { sheet.passengerDistributionState.value?.active == true }
		sheet.setUpperDistributionEnabled(Seat.Right, false)
		link.until { sheet.driverDistributionState.value?.active == false }
		// With lower on and upper off, the right seat's air distribution on the cabin reads 1.
		assertEquals(1, cabin.right.airDistribution)

		link.until { sheet.temperatureUnitState.value?.enabled == true }
		sheet.setVentPosition(Seat.Right, 4)
		link.until { sheet.currentFanSpeedState.value == 4 }
		assertEquals(4, cabin.right.ventPosition)
		// the vent picker's labels: the positions the vehicle offers
		val vents = ValueSetAdapter().apply { setValues(sheet.availableFanSpeedsState.value!!) }
		val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
		// Each position is bound into a fresh holder, so every label comes from the adapter's own
		// bind code.
		val labels = (0 until vents.itemCount).map { position ->
			vents.createViewHolder(parent, 0).also { vents.bindViewHolder(it, position) }.itemView.findViewById<TextView>(R.id.brisaLixVentsValue)!!.text.toString()
		}
		assertEquals(listOf("2", "4", "6"), labels)
	}

	@Test
	fun chillerFollowsItsStatusAndTheBoosterNeedsASharedBlower() = runBlocking {
		vehicle.description.blower = 3 // shared with booster
		val sheet = sheet()
		link.until { sheet.blowerModeState.value?.enabled == true && sheet.cabinHeatingState.value?.enabled == true }
		sheet.powerOff() // a shared blower's power is not the app's to switch: nothing is sent
		sheet.setChillerEnabled(true)
		link.until { sheet.blowerModeState.value?.active == true }
		assertTrue(cabin.chillerEnabled)
		sheet.setBoosterEnabled(true)
		link.until { sheet.cabinHeatingState.value?.active == true }
		assertTrue(cabin.booster && cabin.climateActive)

		// Update 1301 inhibits the chiller. Its control turns disabled, and a request to switch it
		// off ends in an error while the cabin's chiller stays on.
		vehicle.update(1301) { chillerInhibited = true }
		link.until { sheet.blowerModeState.value?.enabled == false }
		sheet.setChillerEnabled(false)
		link.until { sheet.brisaLixErrorState.value != null }
		assertTrue(cabin.chillerEnabled)

		vehicle.update(1034) { powerMode = PowerMode.Accessory.value }
		link.until { sheet.blowerFeatureState.value?.enabled == false }
		sheet.setBoosterEnabled(false) // refused in this power mode: the sheet hears why
		link.until { sheet.brisaLixErrorState.value == VehicleStatusError.PowerMode }
		assertTrue(cabin.booster)
	}

	@Test
	fun climateCardShowsOnceAVehicleHasStarted() = runBlocking {
		val climate: ClimateDependencies = link.koin.get() // a singleton, made before any session
		// The same singleton reports false before connect and true after, so its answer depends on
		// the session when it is called and is not fixed when it is made.
		assertFalse(climate.isFeatureEnabled())
		link.connect()
		assertTrue(climate.isFeatureEnabled())
	}
}
