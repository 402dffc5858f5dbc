/*
 * Tests under Robolectric start the app with Device().start(), close it through use, and drive it
 * by view id names while reading and changing the vehicle's cabin. sheet() returns the class of
 * the nav host's last child fragment with the value of its one argument, or null when it has none
 * or several keys, so a bundle holding only Seat.Left yields that seat. The tests follow the feed,
 * the session count across background and foreground, and an older code version.
 */
package device

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.prireto.incar.controller.feature.brisaLix.BrisaLixBottomSheetFragment
import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayFragment
import com.prireto.incar.controller.feature.massage.MassageBottomSheetFragment
import com.prireto.incar.controller.feature.media.MediaAudioBottomSheetFragment
import com.prireto.incar.controller.feature.mimera.MimeRaBottomSheetFragment
import com.prireto.incar.controller.feature.rse.ValvoBexBottomSheetFragment
import com.prireto.incar.controller.feature.seatmovement.SeatMovementBottomSheetFragment
import com.prireto.incar.controller.feature.tailgate.TailgateBottomSheetFragment
import com.prireto.incar.controller.onboarding.OnboardingActivity
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Seat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The home screen that the first scan opens: its feed of cards for each seat, and the session's life. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeTest {

	/** The sheet that the home screen shows now, with the seat that it was given. */
	private fun Device.sheet(): Pair<Class<*>, Any?> = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host)!!
		.childFragmentManager.fragments.last().let { it.javaClass to it.arguments?.run { keySet().singleOrNull()?.let { key -> get(key) } } }

	@Test
	fun theFeedShowsACardPerFeatureForEachSeatAndEachCardOpensItsSheet() = Device().start().use { device ->
		device.vehicle.cabin.right.massageActive = true
		device.scanToHome()

		device.tap("homeSeatLeftOverlay")
		val titles = listOf("Media", "Cabin climate", "Seat climate", "Massage", "Front seat away", "Rear seats", "Tailgate event mode", "Rear screens")
		device.until { device.cards().keys.toList() == titles }
		// The left seat is chosen, so its Massage card has an empty subtitle even though the right
		// seat's massage was made active.
		assertEquals("", device.cards()["Massage"])
		// Pairs in the order of titles: null for sheets opened with no single argument, Seat.Left
		// for those given the chosen seat.
		val sheets = listOf(MediaAudioBottomSheetFragment::class.java to null, BrisaLixBottomSheetFragment::class.java to Seat.Left,
			MimeRaBottomSheetFragment::class.java to Seat.Left, MassageBottomSheetFragment::class.java to Seat.Left,
			FrontSeatAwayFragment::class.java to null, SeatMovementBottomSheetFragment::class.java to Seat.Left,
			TailgateBottomSheetFragment::class.java to null, ValvoBexBottomSheetFragment::class.java to Seat.Left)
		// tapCard counts from one here: the first pair, the media sheet, goes with tapCard(1).
		sheets.forEachIndexed { i, sheet ->
			device.tapCard(i + 1)
			assertEquals(sheet, device.sheet())
			// Dismissing and settling before the next tap matters because sheet() reads the last
			// child fragment, and a sheet left open could be read in place of the next one.
			ShadowDialog.getLatestDialog().dismiss()
			device.settle()
		}

		device.tap("homeSeatRightOverlay")
		// With the right seat chosen, the same card shows the active-intensity subtitle formatted
		// with "3".
		device.until { device.cards()["Massage"] == device.activity.getString(R.string.feed_item_subtitle_active_intensity, "3") }
		assertEquals(titles, device.cards().keys.toList())
		device.tapCard(4)
		assertEquals(MassageBottomSheetFragment::class.java to Seat.Right, device.sheet())
	}

	@Test
	fun theSessionStopsInTheBackgroundReconnectsInTheForegroundAndTheVehicleDeletingThePhoneEndsOnOnboarding() = Device().start().use { device ->
		device.scanToHome()
		assertEquals(1, device.vehicle.sessions)
		device.tap("homeSeatLeftOverlay")
		device.until { "Rear seats" in device.cards() }

		device.background()
		// Going to the background ends the session: the vehicle's count falls from 1 to 0.
		device.until { device.vehicle.sessions == 0 }
		// without a session the vehicle's features are unknown: their cards go, and come back with the session
		device.until { "Rear seats" !in device.cards() }
		device.foreground()
		// Kept so that this same connecting dialog can be checked closed once the session is back.
		val connecting = ShadowDialog.getLatestDialog()
		assertTrue(connecting.findViewById<View>(R.id.blockingProgressButton) != null)
		device.until { device.vehicle.sessions == 1 && !connecting.isShowing }
		device.until { "Rear seats" in device.cards() }

		device.homeStep("deviceDeleted", null)
		assertEquals(OnboardingActivity::class.java, device.activity.javaClass)
		assertEquals(device.activity.getString(R.string.error_dialog_device_deleted_body), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text)
		assertTrue(device.vehicle.pairedDevices.isEmpty())
	}

	@Test
	fun aVehicleOfApiVersionTwoShowsItsImageAndNameForTheSeatChoice() = Device().start().use { device ->
		device.openScanner()
		// Only the version field of the vehicle's code changes, 3 to 2, and with it the home
		// screen shows the vehicle display rather than the seat choice overlay.
		device.scan(device.vehicle.qrText().replace("\"v\":3", "\"v\":2"))
		device.settle()
		device.until { device.cards().isNotEmpty() }
		assertTrue(device.find("homeTopVehicleDisplay").isShown)
		assertFalse(device.find("homeSeatLeftOverlay").isShown)
	}
}
