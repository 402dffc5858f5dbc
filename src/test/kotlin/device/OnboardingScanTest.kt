/*
 * Checks the onboarding flow from the QR scanner: a vehicle's code pairs and opens the home
 * screen, while unreadable codes, an unreachable address and unsupported versions each end on
 * their own screen or dialog. Codes are made by editing the vehicle's own qrText(), and the
 * private helpers read the latest AlertDialog's message and the onboarding nav host's current
 * destination.
 */
package device

import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.prireto.incar.controller.feature.home.MainActivity
import com.prireto.incar.controller.onboarding.OnboardingActivity
import com.prireto.landrover.incar.controller.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import session.VehicleStateSource
import session.VehicleStateSource.VehicleState

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingScanTest {

	/**
	 * Casts the latest dialog, so it fails when the dialog shown last is not an AlertDialog.
	 */
	private fun shownDialog() = ShadowDialog.getLatestDialog() as AlertDialog

	/**
	 * With no message view, ?.text is null and toString() turns it into the text "null".
	 */
	private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)?.text.toString()

	/**
	 * Works only while onboarding is the current activity, because any other activity fails the
	 * cast.
	 */
	private fun Device.destination() = (activity as OnboardingActivity).findNavController(R.id.onboarding_nav_host).currentDestination?.id

	@Test
	fun scanningTheVehiclesCodePairsStartsASessionAndOpensHome() = Device().start().use { device ->
		device.openScanner()
		assertEquals(R.id.qrScannerFragment, device.destination())
		device.scan()
		// Kept before settling so its isFinishing can be checked once home has replaced it.
		val onboarding = device.activity

		// Robolectric's peek reads the next started activity's intent without taking it off the
		// queue.
		val home = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
		device.settle()
		assertEquals("the home screen shows", MainActivity::class.java, device.activity.javaClass)
		val state = GlobalContext.get().get<VehicleStateSource>().observeState().value as VehicleState.Started
		// The started vehicle's id from the Koin-held VehicleStateSource must match the VehicleID
		// extra passed to home.
		assertEquals(state.vehicle.id, home.getStringExtra("VehicleID"))
		assertEquals(1, device.vehicle.pairedDevices.size)
		assertTrue("onboarding is left behind", onboarding.isFinishing)
	}

	@Test
	fun unreadableCodesWobbleThenTheFailedScanDialogLeadsBackToSetup() = Device().start().use { device ->
		device.openScanner()
		device.tap("qrScannerMenuItemInformation")
		assertNotNull("the help sheet opens", device.find("qrScanningHelpStepOneText"))
		ShadowDialog.getLatestDialog().dismiss()

		// Four unreadable scans each show only the inline error; the fifth, below, brings the
		// failed-scan dialog.
		repeat(4) {
			device.scan("not a vehicle code")
			assertTrue(device.find("qrScannerError").isShown)
		}
		device.scan("not a vehicle code")
		assertEquals(device.activity.getString(R.string.error_dialog_qr_scan_failed_body), shownDialog().message())
		shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
		device.settle()
		assertEquals(R.id.setupFragment, device.destination())
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the last wobble's end comes after the scanner is gone
		// The screen is still setup after three idle seconds, so the late wobble end leaves
		// navigation where it is.
		assertEquals(R.id.setupFragment, device.destination())
	}

	@Test
	fun aCodeForAnAddressWhereNothingAnswersEndsOnTheManualWifiScreen() = Device().start().use { device ->
		device.openScanner()
		val code = device.vehicle.qrText().replace("127.0.0.1", "127.0.0.2")
		device.scan(code)

		assertEquals(R.id.wifiSettingsFragment, device.destination())
		assertTrue((device.find("wifiSettingsDescription") as TextView).text.contains(device.vehicle.ssid))
		device.tap("wifiSettingsPasswordButton")
		// The password button puts the hotspot password in the clipboard's first item.
		assertEquals(device.vehicle.hotspotPassword, RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)
	}

	@Test
	fun aCodeOfTheOlderAppOrOfAnUnknownVersionIsRefusedWithItsDialog() = Device().start().use { device ->
		device.openScanner()
		// Version 1 gets the older-app dialog; after its negative button, the scanner takes
		// another code without being reopened.
		device.scan(device.vehicle.qrText().replace("\"v\":3", "\"v\":1"))
		assertEquals(device.activity.getString(R.string.error_comfort_controller_qr_code), shownDialog().message())
		shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
		device.settle()

		// Version 9 gets the update dialog and pairs nothing.
		device.scan(device.vehicle.qrText().replace("\"v\":3", "\"v\":9"))
		assertEquals(device.activity.getString(R.string.error_new_version_required), shownDialog().message())
		assertTrue("nothing is paired", device.vehicle.pairedDevices.isEmpty())
	}
}
