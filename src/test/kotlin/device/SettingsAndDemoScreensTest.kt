/*
 * Drives the settings screen reached from home after pairing, and the demo screen opened from it,
 * checking what each screen changes in the vehicle, the seat repository and the app's log file.
 * The private settings helper runs before every test body, so both tests start on
 * SettingsActivity, and use closes the Device whether the body returns or throws. The first test
 * goes through the name dialog and the seat sheet and then back to home. The second opens the demo
 * screen and reads the log that is shared through a content URI.
 */
package device

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.prireto.incar.controller.feature.home.MainActivity
import app.settings.SeatRepository
import com.google.android.material.textfield.TextInputLayout
import com.prireto.incar.controller.demo.DemoActivity
import com.prireto.incar.controller.settings.SettingsActivity
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Seat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import utils.LoggingUtils

/**
 * The settings screen after pairing, opened as the home screen's settings button opens it, and the hidden demo screen
 * behind a long press on its logo.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // for the shots in target/screens
class SettingsAndDemoScreensTest {

	/**
	 * scanToHome must run before the tap so that the settings button exists, and the
	 * SettingsActivity assertion makes a wrong screen fail here rather than inside a test body.
	 */
	private fun settings(test: (Device) -> Unit) = Device().start().use { device ->
		device.scanToHome()
		device.tap("imgSettings")
		assertTrue(device.activity is SettingsActivity)
		test(device)
	}

	@Test
	fun theDeviceNameDialogRefusesAnInvalidNameAndSendsAValidOneAndTheSeatSheetChangesHomesSeat() = settings { device ->
		device.shot("settings")
		device.tap("settingsDeviceName")
		val input = device.find("inputLayout") as TextInputLayout
		// "Bad!" must bring up the invalid-name error and leave the positive button disabled, and
		// both are read only after settle().
		input.editText!!.setText("Bad!")
		device.settle()
		assertEquals(device.activity.getString(R.string.device_name_invalid_error), input.error)
		// The button is found through Robolectric's record of the last dialog shown, so this step
		// relies on the name dialog being the newest dialog.
		val update = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
		assertFalse(update.isEnabled)
		device.shot("settings-device-name")
		// The same button reference is reused: a valid name must enable it again, and the update
		// counts only once the vehicle's paired-device names include it, which until polls for.
		input.editText!!.setText("My Phone")
		device.settle()
		update.performClick()
		device.until { "My Phone" in device.vehicle.pairedDevices.values }

		device.tap("settingsSeatSelection")
		device.tap("seatSelectorLeftOverlay")
		device.shot("settings-seat-sheet")
		device.tap("seatSelectionAssign")
		// The choice is read from the SeatRepository in the global Koin context rather than from
		// the sheet.
		assertEquals(Seat.Left, GlobalContext.get().get<SeatRepository>().selectedSeat.value)

		device.activity.onBackPressed()
		device.settle()
		assertTrue(device.activity is MainActivity)
		// After going back, the home toolbar subtitle must be the selection string filled with the
		// lowercased general_left text, which shows that home picked up the seat chosen in
		// settings.
		assertEquals(device.activity.getString(R.string.feed_subtitle_selection, device.activity.getString(R.string.general_left).lowercase()),
			(device.find("homeToolbar") as Toolbar).subtitle)
	}

	@Test
	fun theDemoScreenSendsACopyOfTheAppsLogThroughAContentUri() = settings { device ->
		device.find("settingsBrandLogo").performLongClick()
		device.settle()
		assertTrue(device.activity is DemoActivity)
		device.shot("demo")

		// The button must raise a chooser whose inner intent carries the log as EXTRA_STREAM, and
		// the URI must use the content scheme rather than a file path.
		device.find("demoSendLogs").performClick()
		val chooser = device.systemRequest()
		assertEquals(Intent.ACTION_CHOOSER, chooser.action)
		val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
		assertEquals("content", uri.scheme)
		// read as a mail app reads it (left open: closing it needs java.io opened to Robolectric's file bridge)
		val copy = device.activity.contentResolver.openInputStream(uri)!!.reader().readText()
		// The copy may lag behind the live log file, so the check only asks that the copy is not
		// blank and that the file starts with it.
		assertTrue("the copy holds the lines the app logged", copy.isNotBlank() && LoggingUtils.getLoggingFile(device.activity).readText().startsWith(copy))
	}
}
