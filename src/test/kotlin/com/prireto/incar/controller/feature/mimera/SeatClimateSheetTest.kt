package com.prireto.incar.controller.feature.mimera

import android.widget.Checkable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import device.Device
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import mimera.CushionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SeatClimateSheetTest {

	@Test
	fun theSheetSwitchesTheSeatItsLevelsAndThePartsTheSeatHas() = Device().start().use { device ->
		val vehicle = device.vehicle
		val seat = vehicle.cabin.right
		vehicle.cabin.powerMode = PowerMode.Running.value
		vehicle.description.calfRest = "10"
		device.pair()
		// as the seat-climate card opens it
		MimeRaBottomSheetFragment().apply { arguments = bundleOf(MimeRaBottomSheetFragment.SEAT_ARG to Seat.Right) }
			.show((device.activity as FragmentActivity).supportFragmentManager, "seatClimate")
		device.settleUntil { device.find("sheetHeaderPowerButton").isEnabled && device.find("mimeRaCentreArmrestButton").isEnabled }
		assertFalse("the right seat has no calf rest", device.find("mimeRaCalfrestButton").isVisible)
		device.shot("seat-climate-sheet")

		// a part switched on switches the seat on first, and the sheet shows the vehicle's answer
		device.tap("mimeRaArmRestButton")
		device.settleUntil { seat.doorArmRest && seat.seatTemperatureActive && checked(device, "sheetHeaderPowerButton") }

		// each level the seat offers: -1 -2 -3 +1 +2 +3
		assertEquals(0, (device.find("mimeRaSeatPicker") as com.prireto.incar.controller.views.HorizontalPickerView).position)
		for (code in listOf(4, 6, 1, 3, 5)) {
			device.tap("mimeRaSeatPicker", "nextButton")
			device.settleUntil { seat.seatTemperatureIntensity == code }
		}
		repeat(5) { device.tap("mimeRaSeatPicker", "previousButton") }
		device.settleUntil { seat.seatTemperatureIntensity == 2 }

		// the cushions share one mode
		device.tap("mimeRaBackrestButton")
		device.settleUntil { seat.seatTemperatureMode == CushionMode.BottomCushionOnly.code }
		device.tap("mimeRaCushionButton")
		device.settleUntil { seat.seatTemperatureMode == CushionMode.SeatOff.code && !checked(device, "mimeRaCushionButton") }
		device.tap("mimeRaFootRestButton")
		device.tap("mimeRaCentreArmrestButton")
		device.settleUntil { vehicle.cabin.footRest && vehicle.cabin.centreArmRest && checked(device, "mimeRaCentreArmrestButton") }

		device.tap("sheetHeaderPowerButton")
		device.settleUntil { !seat.seatTemperatureActive && !checked(device, "sheetHeaderPowerButton") }
		assertFalse(vehicle.cabin.left.seatTemperatureActive)
	}

	private fun checked(device: Device, idName: String) = (device.find(idName) as Checkable).isChecked
}
