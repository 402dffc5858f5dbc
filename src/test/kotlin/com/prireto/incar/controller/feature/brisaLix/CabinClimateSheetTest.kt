/*
 * Opens the cabin climate bottom sheet for the right seat on a paired Device and taps its pickers
 * and buttons. After each tap it checks both the vehicle's cabin state and what the sheet then
 * shows. The picker helpers read the value under each picker's current position through its
 * adapter, so a check passes only once the vehicle's answer has reached the views. Device.until
 * lets the main looper and its clock run until each pair of conditions holds.
 */
package com.prireto.incar.controller.feature.brisaLix

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.brisalix.CabinTemperatureAdapter
import app.brisalix.SpeedRangeAdapter
import app.brisalix.ValueSetAdapter
import com.prireto.incar.controller.views.HorizontalPickerView
import com.prireto.landrover.incar.controller.R
import device.Device
import jlr.api.incar.model.Seat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The cabin climate sheet for the right seat, shown after pairing as the climate card shows it, driven by taps against
 * the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CabinClimateSheetTest {

	/**
	 * Pairing comes first, so the fragment finds a session. The seat goes in the SelectedSeatArg
	 * argument, and settle() lets the sheet attach before any view lookup.
	 */
	private fun Device.showSheet() {
		pair()
		BrisaLixBottomSheetFragment().apply { arguments = bundleOf("SelectedSeatArg" to Seat.Right) }
			.show((activity as FragmentActivity).supportFragmentManager, "brisaLix")
		settle()
	}

	private fun Device.picker(idName: String) = find(idName) as HorizontalPickerView
	private fun Device.checked(idName: String) = (find(idName) as Checkable).isChecked
	/**
	 * Each cast names the adapter the picker must hold; any other adapter fails the test with a
	 * ClassCastException.
	 */
	private fun Device.temperature() = picker("brisaLixTemperatureHorizontalPicker").run { (adapter as CabinTemperatureAdapter).valueAt(position) }
	private fun Device.fanSpeed() = picker("brisaLixFanSpeedHorizontalPicker").run { (adapter as SpeedRangeAdapter).valueAt(position) }
	private fun Device.vent() = picker("brisaLixVentHorizontalPicker").run { (adapter as ValueSetAdapter).valueAt(position) }

	@Test
	fun eachControlChangesTheVehicleAndTheSheetShowsItsAnswer() = Device().start().use { device ->
		val cabin = device.vehicle.cabin
		device.showSheet()
		device.until { device.temperature() == 21.5 && device.fanSpeed() == 3 && device.checked("brisaLixUpperDistributionButton") }
		assertEquals("the fan picker runs from the lowest speed up", 7, device.picker("brisaLixFanSpeedHorizontalPicker").adapter!!.itemCount)
		assertFalse(device.checked("brisaLixLowerDistributionButton") || device.checked("brisaLixAutoButton") || device.checked("brisaLixChillerButton"))
		device.shot("cabin-climate-sheet")

		device.tap("brisaLixTemperatureHorizontalPicker", "nextButton")
		// One next tap moves the temperature one step, from 21.5 to 22.0.
		device.until { cabin.right.temperature == 22.0 && device.temperature() == 22.0 }
		device.tap("brisaLixFanSpeedHorizontalPicker", "nextButton")
		device.until { cabin.blowerSpeed == 4 && device.fanSpeed() == 4 }
		device.tap("brisaLixVentHorizontalPicker", "nextButton")
		device.until { cabin.right.ventPosition == 1 && device.vent() == 1 }
		device.tap("brisaLixLowerDistributionButton")
		device.tap("brisaLixUpperDistributionButton")
		// Lower is turned on before upper is turned off; the vehicle then reports distribution 1,
		// with only the lower button checked.
		device.until { cabin.right.airDistribution == 1 && device.checked("brisaLixLowerDistributionButton") && !device.checked("brisaLixUpperDistributionButton") }
		device.tap("brisaLixChillerButton")
		device.until { cabin.chillerEnabled && device.checked("brisaLixChillerButton") }
		device.tap("brisaLixAutoButton")
		device.until { cabin.autoClimate && device.checked("brisaLixAutoButton") }
		// With auto climate on, the fan picker's title switches to the auto fan speed string.
		assertEquals(device.activity.getString(R.string.cabin_climate_picker_title_auto_fan_speed), (device.find("brisaLixFanSpeedPickerTitle") as TextView).text)
		device.tap("sheetHeaderPowerButton")
		device.until { !cabin.climateActive && !device.checked("sheetHeaderPowerButton") }
	}

	@Test
	fun aSharedBlowerGivesTheBoosterAndTheTemperatureStopsAtTheEndOfItsRange() = Device().start().use { device ->
		val cabin = device.vehicle.cabin
		// Set before the sheet opens, so the sheet offers the booster button.
		device.vehicle.description.blower = 3 // shared with booster
		cabin.right.temperature = 28.0
		device.showSheet()
		device.until { device.temperature() == 28.0 && !device.checked("brisaLixBoosterButton") }

		device.tap("brisaLixBoosterButton")
		device.until { cabin.booster && device.checked("brisaLixBoosterButton") }
		// 28.0 is the top of the range, so the next button is disabled.
		assertFalse(device.find("brisaLixTemperatureHorizontalPicker").findViewById<View>(R.id.nextButton)!!.isEnabled)
		// Device.tap skips a disabled view, so this tap sends nothing and both the picker and the
		// cabin stay at 28.0.
		device.tap("brisaLixTemperatureHorizontalPicker", "nextButton")
		assertEquals(28.0, device.temperature(), 0.0)
		assertEquals(28.0, cabin.right.temperature, 0.0)
	}
}
