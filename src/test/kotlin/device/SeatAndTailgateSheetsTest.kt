/*
 * Each test shows one sheet after pairing and drives it by view id names, reading the sheet's
 * labels and the vehicle's cabin fields after each tap. Several checks set cabin.travelMs before a
 * movement: a long value lets a journey be caught and stopped while moving, and a short one lets
 * it finish. The vehicle's seat position strings map to labels here as HOME upright, RECLINED
 * reclined and MID_TRAVEL inclined, and the tailgate checks pair the experience with the door
 * state.
 */
package device

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.chip.Chip
import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayFragment
import com.prireto.incar.controller.feature.seatmovement.SeatMovementBottomSheetFragment
import com.prireto.incar.controller.feature.tailgate.TailgateBottomSheetFragment
import com.prireto.incar.controller.views.CheckableProgressButtonView
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Seat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The seat movement, front seat away and tailgate sheets after pairing, shown as their home cards show them, and
 * driven by taps against the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // for the shots in target/screens
class SeatAndTailgateSheetsTest {

	/**
	 * Pairs first, then shows the sheet tagged with its class's simple name and settles; each test
	 * calls it once, before any check.
	 */
	private fun Device.show(sheet: DialogFragment) {
		pair()
		sheet.show((activity as FragmentActivity).supportFragmentManager, sheet.javaClass.simpleName)
		settle()
	}

	private fun Device.text(idName: String) = (find(idName) as TextView).text.toString()

	@Test
	fun theSeatMovementSheetRecallsAMemoryMovesToAPresetAndStops() = Device().start().use { device ->
		val seat = device.vehicle.cabin.left
		// This sheet takes its seat under "SelectedSeat", while the rear-screen sheet uses
		// "SelectedSeatArg".
		device.show(SeatMovementBottomSheetFragment().apply { arguments = bundleOf("SelectedSeat" to Seat.Left) })
		// A lambda, so each check reads the label afresh.
		val position = { device.text("seatMovementPosition") }
		device.until { position() == device.activity.getString(R.string.seat_movement_position_upright) }
		// it opens on the presets: their chip chosen, their picker alone shows
		assertTrue((device.find("seatMovementPresetsChip") as Chip).isChecked)
		assertTrue(device.find("seatMovementPresetHorizontalPicker").isShown)
		assertFalse(device.find("seatMovementMemoryHorizontalPicker").isShown)

		device.tap("seatMovementPresetHorizontalPicker", "nextButton") // upright, then recline
		device.tap("seatMovementPresetStartMovement")
		device.until { position() == device.activity.getString(R.string.seat_movement_position_reclined) }
		// The sheet's reclined label matches the vehicle's RECLINED position.
		assertEquals("RECLINED", seat.seatPosition)
		device.shot("seat-movement-sheet")

		device.tap("seatMovementMemoryChip")
		// The memory chip swaps the pickers, showing memory and hiding presets, while the start
		// button stays the same view.
		assertTrue(device.find("seatMovementMemoryHorizontalPicker").isShown && !device.find("seatMovementPresetHorizontalPicker").isShown)
		device.tap("seatMovementPresetStartMovement") // the first slot
		device.until { position() == device.activity.getString(R.string.seat_movement_position_inclined) }
		// Memory recall leaves the seat at MID_TRAVEL, labelled inclined.
		assertEquals("MID_TRAVEL", seat.seatPosition)
		// the app offers no movement from a memory position: the seat's own switch brings it home
		device.vehicle.update(2601, 1) { left.seatPosition = "HOME" }
		device.until { position() == device.activity.getString(R.string.seat_movement_position_upright) }

		device.tap("seatMovementPresetsChip")
		device.tap("seatMovementPresetHorizontalPicker", "nextButton")
		device.vehicle.cabin.travelMs = 60_000 // a journey to stop on the way, on a busy machine too
		device.tap("seatMovementPresetStartMovement")
		// Mid-journey the position reads moving, and the start button shows its progress.
		device.until { position() == device.activity.getString(R.string.seat_movement_position_moving) }
		assertTrue(device.find("seatMovementPresetMovingLabel").isShown)
		assertTrue((device.find("seatMovementPresetStartMovement") as CheckableProgressButtonView).isProgressVisible)
		device.tap("seatMovementPresetStartMovement") // now the stop button
		device.until { position() == device.activity.getString(R.string.seat_movement_position_inclined) }
		// Stopped part way, the seat is at MID_TRAVEL, the same state as a memory recall.
		assertEquals("MID_TRAVEL", seat.seatPosition)
	}

	@Test
	fun theFrontSeatAwaySheetSendsTheSeatAwayAndStopsIt() = Device().start().use { device ->
		val cabin = device.vehicle.cabin
		device.show(FrontSeatAwayFragment())
		val label = { device.text("frontSeatAwayLabel") }
		val button = { device.find("frontSeatAwayButton") as CheckableProgressButtonView }
		// At rest the label shows the seats-away button text.
		device.until { label() == device.activity.getString(R.string.front_seat_away_seats_away_button) }

		cabin.travelMs = 60_000 // a journey to stop on the way, on a busy machine too
		device.tap("frontSeatAwayButton")
		device.until { button().isEnabled && button().isProgressVisible } // Moving: the button stops it
		assertEquals(device.activity.getString(R.string.front_seat_away_subtitle_in_transit), label())
		device.shot("front-seat-away-sheet")
		device.tap("frontSeatAwayButton")
		device.until { label() == device.activity.getString(R.string.front_seat_away_seats_away_button) }
		// Stopped mid-journey, neither the front seat nor the passenger seat counts as away.
		assertFalse(cabin.frontSeatAway || cabin.passengerSeatAway)

		// This journey is short, so it completes.
		cabin.travelMs = 1_000
		device.tap("frontSeatAwayButton")
		device.until { label() == device.activity.getString(R.string.front_seat_away_subtitle_stowed_away) }
		assertTrue(cabin.passengerSeatAway)
		// Once stowed, the button is off and shows no progress.
		assertFalse(button().isEnabled || button().isProgressVisible)
	}

	@Test
	fun theTailgateSheetStartsTheExperienceAndEndsItClosingTheTailgate() = Device().start().use { device ->
		val cabin = device.vehicle.cabin
		device.show(TailgateBottomSheetFragment())
		val details = { device.text("tailgateDescription") }
		device.until { details() == device.activity.getString(R.string.tailgate_bottom_sheet_inactive_details) }

		device.tap("tailgateOpen")
		device.until { details() == device.activity.getString(R.string.tailgate_bottom_sheet_active_details) }
		// Open starts the experience and opens the door together.
		assertEquals("ACTIVE" to "OPEN", cabin.tailgateExperience to cabin.tailgateDoor)
		assertTrue(device.find("tailgateClose").isShown && device.find("tailgateEnd").isShown)
		device.shot("tailgate-sheet")

		device.tap("tailgateEnd") // stop
		device.until { details() == device.activity.getString(R.string.tailgate_bottom_sheet_inactive_details) }
		// End stops the experience only, and the door stays OPEN.
		assertEquals("INACTIVE" to "OPEN", cabin.tailgateExperience to cabin.tailgateDoor)
		device.tap("tailgateOpen")
		device.until { details() == device.activity.getString(R.string.tailgate_bottom_sheet_active_details) }
		device.tap("tailgateClose") // stop and close
		device.until { details() == device.activity.getString(R.string.tailgate_bottom_sheet_inactive_details) }
		// Close both stops the experience and shuts the door.
		assertEquals("INACTIVE" to "CLOSED", cabin.tailgateExperience to cabin.tailgateDoor)
		// Back at rest, the open button shows again.
		assertTrue(device.find("tailgateOpen").isShown)
	}
}
