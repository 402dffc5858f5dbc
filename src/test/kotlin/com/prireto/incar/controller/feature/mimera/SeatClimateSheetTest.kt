/*
 * Opens the seat climate bottom sheet for the right seat after pairing, in the Running power mode.
 * It checks that parts the seat lacks are hidden, that switching a part on also switches the seat
 * on, and that each picker step and cushion button reaches the vehicle. Every check waits through
 * Device.until for the vehicle's value and, where one is named, the button's checked state.
 */
package com.prireto.incar.controller.feature.mimera

import android.widget.Checkable
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.prireto.incar.controller.views.HorizontalPickerView
import device.Device
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import mimera.CushionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeatClimateSheetTest {

	@Test
	fun theSheetSwitchesTheSeatItsLevelsAndThePartsTheSeatHas() = Device().start().use { device ->
		val vehicle = device.vehicle
		val seat = vehicle.cabin.right
		// These vehicle values are set before pairing, so the sheet reads them when it opens.
		vehicle.cabin.powerMode = PowerMode.Running.value
		vehicle.description.calfRest = "10"
		seat.seatTemperatureIntensity = 5
		device.pair()
		// as the seat-climate card opens it
		MimeRaBottomSheetFragment().apply { arguments = Bundle().apply { putSerializable(MimeRaBottomSheetFragment.SEAT_ARG, Seat.Right) } }
			.show((device.activity as FragmentActivity).supportFragmentManager, "seatClimate")
		device.until { device.find("sheetHeaderPowerButton").isEnabled && device.find("mimeRaCentreArmrestButton").isEnabled }
		assertFalse("the right seat has no calf rest", device.find("mimeRaCalfrestButton").isVisible)

		// a part switched on switches the seat on first, and the sheet shows the vehicle's answer
		device.tap("mimeRaArmRestButton")
		device.until { seat.doorArmRest && seat.seatTemperatureActive && checked(device, "sheetHeaderPowerButton") }

		// each level the seat offers, -1 -2 -3 +1 +2 +3, from the vehicle's +3
		assertEquals(5, (device.find("mimeRaSeatPicker") as HorizontalPickerView).position)
		// Each previous tap moves the picker down one position, from 5 to 0, and the vehicle's
		// intensity code follows 3, 1, 6, 4, 2 in that order.
		for (code in listOf(3, 1, 6, 4, 2)) {
			device.tap("mimeRaSeatPicker", "previousButton")
			device.until { seat.seatTemperatureIntensity == code }
		}

		// the cushions share one mode
		device.tap("mimeRaBackrestButton")
		device.until { seat.seatTemperatureMode == CushionMode.BottomCushionOnly.code }
		device.tap("mimeRaCushionButton")
		// Turning the cushion off as well leaves the shared mode at SeatOff and the cushion button
		// unchecked.
		device.until { seat.seatTemperatureMode == CushionMode.SeatOff.code && !checked(device, "mimeRaCushionButton") }
		device.tap("mimeRaFootRestButton")
		device.tap("mimeRaCentreArmrestButton")
		device.until { vehicle.cabin.footRest && vehicle.cabin.centreArmRest && checked(device, "mimeRaCentreArmrestButton") }
		device.shot("seat-climate-sheet")

		device.tap("sheetHeaderPowerButton")
		device.until { !seat.seatTemperatureActive && !checked(device, "sheetHeaderPowerButton") }
		// Only the right seat is switched; the left never turns on.
		assertFalse(vehicle.cabin.left.seatTemperatureActive)
	}

	private fun checked(device: Device, idName: String) = (device.find(idName) as Checkable).isChecked
}
