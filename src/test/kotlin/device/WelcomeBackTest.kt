package device

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.prireto.landrover.incar.controller.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import session.VehicleStateSource
import session.VehicleStateSource.VehicleState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelcomeBackTest {

	/** A paired phone whose session has ended: the person opens the app again from the launcher. */
	private fun Device.pairAndReopen(): String {
		val id = pair().id
		runBlocking { GlobalContext.get().get<VehicleStateSource>().refresh() }
		val app = RuntimeEnvironment.getApplication()
		val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
		open(launch.setClassName(app.packageName, app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name))
		return id
	}

	/** Taps the first saved vehicle (row 0 is the list's head) and lets the network answer until [done]. */
	private fun Device.tapVehicle(done: () -> Boolean) {
		(find("welcomeBackRecyclerView") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
		val end = System.currentTimeMillis() + 20_000
		while (!done()) {
			check(System.currentTimeMillis() < end) { "timed out" }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
			Thread.sleep(20)
		}
	}

	@Test
	fun aTapOnTheSavedVehicleReconnectsAndOpensHome() = Device().start().use { device ->
		val id = device.pairAndReopen()
		device.shot("welcome-back")
		assertTrue((device.find("welcomeBackVehicleType") as TextView).text.isNotBlank())
		assertTrue((device.find("welcomeBackVehicleLastConnected") as TextView).text.isNotBlank())
		assertEquals(0, device.vehicle.sessions)

		val app = shadowOf(RuntimeEnvironment.getApplication())
		device.tapVehicle { app.peekNextStartedActivity() != null }
		val home = app.nextStartedActivity
		assertEquals("com.prireto.incar.controller.feature.home.MainActivity", home.component?.className)
		assertEquals(id, home.getStringExtra("VehicleID"))
		assertEquals(id, (GlobalContext.get().get<VehicleStateSource>().observeState().value as VehicleState.Started).vehicle.id)
		assertEquals(1, device.vehicle.sessions)
	}

	@Test
	fun withTheVehicleOutOfReachTheTapEndsInTheConnectionErrorDialog() = Device().start().use { device ->
		device.pairAndReopen()
		device.vehicle.close()
		device.tapVehicle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.isNotEmpty() == true }
		device.shot("welcome-back-unreachable")
		val dialog = ShadowDialog.getLatestDialog() as AlertDialog
		assertEquals(device.activity.getString(R.string.error_dialog_disconnected), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
	}
}
