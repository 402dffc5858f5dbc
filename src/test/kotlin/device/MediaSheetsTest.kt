/*
 * Each test pairs, shows one sheet directly through the activity's support fragment manager,
 * settles, and then taps controls by id name, checking the vehicle's cabin values and the sheet's
 * labels after each tap through device.until. The local text() helper reads a TextView by id name
 * as a String, and the rear-screen test also reads the power button as a Checkable.
 */
package device

import android.widget.Checkable
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.prireto.incar.controller.feature.media.MediaAudioBottomSheetFragment
import com.prireto.incar.controller.feature.rse.ValvoBexBottomSheetFragment
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Seat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The media and rear-screen sheets as their home cards open them, after pairing, driven by taps: the media sheet with
 * no arguments, the rear-screen sheet with the seat under "SelectedSeatArg".
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaSheetsTest {

	@Test
	fun theMediaSheetShowsTheVehicleAndEachControlChangesIt() = Device().start().use { device ->
		device.pair()
		MediaAudioBottomSheetFragment().show((device.activity as FragmentActivity).supportFragmentManager, "media")
		device.settle()
		val cabin = device.vehicle.cabin
		fun text(id: String) = (device.find(id) as TextView).text.toString()
		// The sheet starts from the cabin's state: track 1 titled Morning Drive, source USB,
		// volume 20.
		device.until { text("mediaPlayingTitle") == "Morning Drive" && text("mediaSourcePicker") == "USB" && text("numberPickerValue") == "20" }

		device.tap("mediaPlayPause") // playing: pause
		device.until { !cabin.playing }
		device.tap("mediaPlayPause")
		device.until { cabin.playing }
		device.tap("mediaNext")
		// Next moves the track from 1 to 2, and the previous button is checked enabled there.
		device.until { cabin.track == 2 && text("mediaPlayingTitle") == "Tunnel Echo" && device.find("mediaPrevious").isEnabled }
		device.tap("mediaPrevious")
		device.until { cabin.track == 1 && text("mediaPlayingTitle") == "Morning Drive" }
		device.tap("mediaRepeat")
		device.until { cabin.repeat == "REPEAT_SINGLE" }
		device.tap("numberPickerIncrement")
		// One increment step takes the volume from 20 to 25.
		device.until { cabin.volume == 25 }

		device.tap("mediaSourcePicker")
		// The source list opens in a popup window, reached through Robolectric's shadow of the
		// application.
		val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.popupRecyclerView)!!
		list.adapter!!.notifyDataSetChanged()
		list.getChildAt(1).performClick() // tapped while the list refreshes, before its next layout: nothing happens
		device.settle()
		// After the settle, the view holder at adapter position 2 is clicked, which sets active
		// source 3, labelled Bluetooth.
		list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
		device.until { cabin.activeSource == 3 && text("mediaSourcePicker") == "Bluetooth" }
		device.tap("sheetHeaderPowerButton") // off: muted, and the volume steps are off
		device.until { cabin.muted && !device.find("numberPickerIncrement").isEnabled }
	}

	@Test
	fun theRearScreenSheetShowsTheSeatsScreenAndChangesItsBrightnessAndPower() = Device().start().use { device ->
		device.pair()
		val sheet = ValvoBexBottomSheetFragment().apply { arguments = bundleOf("SelectedSeatArg" to Seat.Right) }
		sheet.show((device.activity as FragmentActivity).supportFragmentManager, "rearScreen")
		device.settle()
		val right = device.vehicle.cabin.right
		fun text(id: String) = (device.find(id) as TextView).text.toString()
		fun powered() = (device.find("powerButton") as Checkable).isChecked
		device.until { powered() && text("numberPickerValue") == "50%" } // brightness 5 of 1..10

		device.tap("numberPickerIncrement") // 55% of 10, rounded up
		// The seat's brightness goes from 5 to 6, shown as 6 × 10 = 60%.
		device.until { right.screenBrightness == 6 && text("numberPickerValue") == "60%" }
		device.tap("sheetHeaderPowerButton")
		device.until { !right.screenEnabled && !powered() }
		// Only the right seat's screen is switched off, and the left stays on.
		assertTrue(device.vehicle.cabin.left.screenEnabled)

		// The right screen is locked on the vehicle's side, not through the app, before the power
		// button is tapped again.
		device.vehicle.update(2201, 2) { right.screenLocked = true }
		device.tap("sheetHeaderPowerButton") // a locked screen is not turned on: the app says so
		// The snackbar's text view is looked up by the Material library's id, then read by id name
		// for the message.
		device.until { device.screen().findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
		assertEquals(device.activity.getString(R.string.error_communication_error), text("snackbar_text"))
		assertTrue(!right.screenEnabled)
	}
}
