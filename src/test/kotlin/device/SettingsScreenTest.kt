package device

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.settings.SeatRepository
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.prireto.incar.controller.settings.SettingsActivity
import com.prireto.landrover.incar.controller.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import jlr.api.incar.model.Seat
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The settings screen after pairing, opened as the home screen's settings button opens it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // for the shots in target/screens
class SettingsScreenTest {

	@Test
	fun theDeviceNameDialogRefusesAnInvalidNameAndSendsAValidOne() {
		Device().start().use { device ->
		device.pair()
		device.open(Intent(device.activity, SettingsActivity::class.java))
		device.shot("settings")

		device.tap("settingsDeviceName")
		val input = device.find("inputLayout") as TextInputLayout
		input.editText!!.setText("Bad!")
		device.settle()
		assertEquals(device.activity.getString(R.string.device_name_invalid_error), input.error)
		val update = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
		assertFalse(update.isEnabled)
		device.shot("settings-device-name")
		input.editText!!.setText("My Phone")
		device.settle()
		update.performClick()
		device.until { "My Phone" in device.vehicle.pairedDevices.values }

		device.tap("settingsSeatSelection")
		device.tap("seatSelectorLeftOverlay")
		device.shot("settings-seat-sheet")
		device.tap("seatSelectionAssign")
		assertEquals("the seat is stored where the home screen reads it", Seat.Left, GlobalContext.get().get<SeatRepository>().selectedSeat.value)
	}}
}
