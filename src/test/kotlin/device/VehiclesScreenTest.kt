/*
 * Drives the vehicles list and the vehicle details screen, reached through settings after pairing.
 * Extension helpers on Device find the list's single row and its label, open that vehicle's
 * details, and accept the newest dialog, and both tests begin with openTheVehicle. One test
 * renames the connected vehicle and changes its hotspot password, then forgets it and expects
 * onboarding, no sessions and an empty AuthenticationRepository. The other empties the name and
 * expects the row to show the model's display name instead.
 */
package device

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.incar.connection.AuthenticationRepository
import com.google.android.material.textfield.TextInputLayout
import com.prireto.incar.controller.onboarding.OnboardingActivity
import com.prireto.incar.controller.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Settings → Vehicles after pairing: rename the vehicle, change its hotspot, forget it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VehiclesScreenTest {

	/** The one vehicle's row in the list, and the name it shows. */
	private fun Device.row() = (find("vehiclesRecyclerView") as RecyclerView).also { assertEquals(1, it.childCount) }.getChildAt(0)
	/**
	 * Reads the welcomeBackVehicleType text inside the row, and row() fails first if the list
	 * holds anything other than one vehicle.
	 */
	private fun Device.rowName() = row().findViewById<TextView>(com.prireto.landrover.incar.controller.R.id.welcomeBackVehicleType)!!.text.toString()

	/** Pairs, then settings → vehicles → the vehicle's details. */
	private fun Device.openTheVehicle() {
		pair()
		// Settings is opened by intent rather than through home, so this path does not depend on
		// home's settings button.
		open(Intent(activity, SettingsActivity::class.java))
		tap("settingsVehicles")
		row().performClick()
		settle()
	}

	/**
	 * Presses the positive button of the newest dialog, so two calls in a row accept two stacked
	 * dialogs in the order they appeared.
	 */
	private fun Device.confirm() {
		(ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
		settle()
	}

	@Test
	fun renameThenForgetTheConnectedVehicle() {
		Device().start().use { device ->
			device.openTheVehicle()

			(device.find("editVehicleFriendlyName") as TextInputLayout).editText!!.setText("Family car")
			(device.find("editVehicleHotspotSsid") as TextInputLayout).editText!!.setText(device.vehicle.ssid)
			(device.find("editVehicleHotspotPassword") as TextInputLayout).editText!!.setText("new-secret")
			device.tap("editVehicleUpdateCredentials")
			device.confirm() // the vehicle is connected: continue
			device.shot("vehicles-edit-updated")
			// The repository may not yet hold the new password when the confirmation closes, so
			// until polls for it before the name is checked.
			device.until { GlobalContext.get().get<AuthenticationRepository>().vehicles().value.single().hotspot?.password == "new-secret" }
			assertEquals("Family car", GlobalContext.get().get<AuthenticationRepository>().vehicles().value.single().name)
			// Any dialog still open after the update is dismissed before going back to the list.
			ShadowDialog.getLatestDialog().dismiss()
			device.activity.onBackPressed()
			device.settle()
			assertEquals("Family car", device.rowName())
			device.shot("vehicles-list")

			device.row().performClick()
			device.settle()
			device.tap("editVehicleForgetButton")
			device.confirm() // forget?
			// Both confirmations are needed here; if the second dialog were left open, the
			// OnboardingActivity wait below would not be met.
			device.confirm() // it is the connected vehicle
			device.until { device.activity is OnboardingActivity }
			// Forgetting the vehicle must leave its session count at zero and the repository
			// empty, and find checks that the onboarding layout is on screen.
			assertEquals(0, device.vehicle.sessions)
			assertEquals(emptyList<Any>(), GlobalContext.get().get<AuthenticationRepository>().vehicles().value)
			device.find("setupConnectDeviceLayout")
			device.shot("vehicles-forgotten")
		}
	}

	/** The list's rule for a vehicle whose name is emptied: it shows the vehicle's model instead. */
	@Test
	fun anEmptiedNameListsTheModel() {
		Device().start().use { device ->
			device.openTheVehicle()
			val name = (device.find("editVehicleFriendlyName") as TextInputLayout).editText!!
			name.setText("Family car")
			device.settle()
			// A name is set and settled before the field is emptied, so that emptying it is a real
			// edit, and leaving by back must store the empty name.
			name.setText("")
			device.activity.onBackPressed()
			// The list is looked up through screen() with a fallback of 0, because the view may
			// not exist yet while the activity changes back.
			device.until { (device.screen().findViewById<RecyclerView>(com.prireto.landrover.incar.controller.R.id.vehiclesRecyclerView)?.childCount ?: 0) > 0 }
			val model = GlobalContext.get().get<AuthenticationRepository>().vehicles().value.single().also { assertEquals("", it.name) }.configuration!!.model
			// orUnknown gives the stored model a display string id, and the row must show that
			// string because the stored name was asserted empty above.
			assertEquals(device.activity.getString(jlr.api.incar.model.ModelKt.orUnknown(model).displayNameID!!), device.rowName())
		}
	}
}
