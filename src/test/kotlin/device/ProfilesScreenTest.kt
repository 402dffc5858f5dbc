/*
 * Each test pairs, chooses the left seat in settings and opens Profiles, then finds rows by their
 * text rather than by ids: withText() finds a TextView by its exact text, and tapRow() climbs to
 * the clickable row. The PIN test walks the retry count down to the lock and back, and the name
 * test checks the length limit on both sides.
 */
package device

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prireto.incar.controller.settings.SettingsActivity
import com.prireto.landrover.incar.controller.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.google.android.material.textfield.TextInputLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Settings → Profiles after pairing: a profile's options sheet syncs the seat with the profile's PIN. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilesScreenTest {

	/**
	 * Searches depth-first, children in index order, and returns the first TextView whose whole
	 * text equals text, or null when no view matches.
	 */
	private fun View.withText(text: String): View? = when {
		this is TextView && this.text.toString() == text -> this
		this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
		else -> null
	}

	/** Taps the row (a list's item) that shows [text]. */
	private fun Device.tapRow(text: String) {
		var view = screen().withText(text) ?: error("no $text on the screen")
		// Climbs from the text to the first ancestor with a click listener, which is taken as the
		// row.
		while (!view.hasOnClickListeners()) view = view.parent as View
		view.performClick()
		settle()
	}

	/** Pairs, chooses the left seat in settings, then settings → profiles. */
	private fun Device.openProfiles() {
		pair()
		open(Intent(activity, SettingsActivity::class.java))
		// The seat is assigned before Profiles opens, so the profile options act on the left seat.
		tap("settingsSeatSelection")
		tap("seatSelectorLeftOverlay")
		tap("seatSelectionAssign")
		tap("settingsProfiles")
		until { screen().withText("Driver") != null }
	}

	private fun Device.enterPin(pin: String) {
		// Puts one digit in each box, pin[i] into box i, so "1234" fills 1, 2, 3, 4; a PIN shorter
		// than four characters throws from substring.
		listOf("pinEntryEditTextOne", "pinEntryEditTextTwo", "pinEntryEditTextThree", "pinEntryEditTextFour")
			.forEachIndexed { i, id -> (find(id) as EditText).setText(pin.substring(i, i + 1)) }
		settle()
	}

	private fun Device.pinError() = (find("pinEntryDialogError") as TextView).text.toString()

	@Test
	fun syncTheSeatWithTheProfilePin() {
		Device().start().use { device ->
			device.openProfiles()
			device.shot("profiles")
			var guest = device.screen().withText("Guest")!!
			// Climbs to the RecyclerView's direct child, the Guest item view.
			while (guest.parent !is RecyclerView) guest = guest.parent as View
			(guest.parent as RecyclerView).adapter!!.notifyDataSetChanged()
			guest.performClick() // tapped while the list refreshes, before its next layout: nothing happens
			device.settle()

			device.tapRow("Driver") // in the left rear seat, the seat chosen
			device.shot("profile-options")
			device.tapRow(device.activity.getString(R.string.profile_sync_seat_title))
			// Two wrong PINs show 2 and then 1 attempts left, and the third wrong one, below,
			// locks the profile.
			for (left in listOf(2, 1)) {
				device.enterPin("0000")
				device.until { device.pinError() == device.activity.getString(R.string.profile_incorrect_pin, left) }
			}
			device.enterPin("0000")
			device.until { device.pinError() == device.activity.getString(R.string.profile_too_many_attempts) }
			device.shot("profile-pin-too-many")

			device.vehicle.update(2401) { profiles.first().retries = 3 } // the vehicle lifts the lock
			// With retries back at 3, the correct PIN syncs and the vehicle marks the profile
			// authenticated.
			device.enterPin("1234")
			device.until { device.screen().withText(device.activity.getString(R.string.profile_sync_success)) != null }
			device.shot("profile-synced")
			assertEquals(true, device.vehicle.cabin.profiles.first().authenticated)
		}
	}

	/** A profile's name takes at most 32 bytes: a longer one is refused, and Save stays off. */
	@Test
	fun anOverLongProfileNameIsRefused() {
		Device().start().use { device ->
			device.openProfiles()
			device.tapRow("Driver")
			device.tapRow(device.activity.getString(R.string.profile_edit))
			val name = device.find("editProfileName") as TextInputLayout
			// "x" is one byte in UTF-8, so 33 of them are one byte over the limit.
			name.editText!!.setText("x".repeat(33))
			device.settle()
			assertEquals(device.activity.getString(R.string.error_invalid_input), name.error)
			assertFalse(device.find("editProfileSaveButton").isEnabled)
			// A 32-byte name clears the error, and Save writes it to the vehicle's first profile.
			name.editText!!.setText("x".repeat(32))
			device.tap("editProfileSaveButton")
			device.until { device.vehicle.cabin.profiles.first().name == "x".repeat(32) }
		}
	}
}
