/*
 * Opens the massage bottom sheet for the right seat after pairing. It checks that the pickers are
 * locked while the massage is off, then steps program, zone and intensity and reads each new value
 * back from the vehicle's seat.
 */
package com.prireto.incar.controller.feature.massage

import android.widget.Checkable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.prireto.incar.controller.views.HorizontalPickerView
import device.Device
import jlr.api.incar.model.Seat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MassageSheetTest {

	@Test
	fun theSheetRunsTheMassageWithEachProgramZoneAndIntensity() = Device().start().use { device ->
		val seat = device.vehicle.cabin.right
		// Set before pairing, so the sheet starts from zone 5, which shows at picker position 4.
		seat.massageZone = 5
		device.pair()
		// as the massage card opens it
		MassageBottomSheetFragment().apply { arguments = Bundle().apply { putSerializable("SeatPosition", Seat.Right) } }
			.show((device.activity as FragmentActivity).supportFragmentManager, "massage")
		device.until { device.find("sheetHeaderPowerButton").isEnabled }

		// while the massage is off its pickers can't be used
		assertFalse(device.find("programPicker").isEnabled)
		// The picker is disabled, so Device.tap sends nothing and the program stays at 1.
		device.tap("programPicker", "nextButton")
		assertEquals(1, seat.massageProgram)

		device.tap("sheetHeaderPowerButton")
		device.until { seat.massageActive && checked(device) && device.find("programPicker").isEnabled }
		// the vehicle's program, zone and intensity
		assertEquals(listOf(0, 4, 2), listOf("programPicker", "zonePicker", "intensityPicker").map { (device.find(it) as HorizontalPickerView).position })
		// Each pass moves the program up one and the zone down one. For code 2 the zone goes from
		// 5 to 4, and for code 5 it reaches 1, hence 6 - code.
		for (code in 2..5) {
			device.tap("programPicker", "nextButton")
			device.until { seat.massageProgram == code }
			device.tap("zonePicker", "previousButton")
			device.until { seat.massageZone == 6 - code }
		}
		device.tap("intensityPicker", "nextButton")
		device.until { seat.massageIntensity == 4 }
		device.shot("massage-sheet")

		device.tap("sheetHeaderPowerButton")
		device.until { !seat.massageActive && !checked(device) && !device.find("zonePicker").isEnabled }
		// Only the right seat changed; the left keeps its massage off and its program at 1.
		assertTrue(device.vehicle.cabin.left.run { !massageActive && massageProgram == 1 })
	}

	private fun checked(device: Device) = (device.find("sheetHeaderPowerButton") as Checkable).isChecked
}
