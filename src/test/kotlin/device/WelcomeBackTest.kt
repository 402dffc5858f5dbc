/*
 * Covers the welcome-back screen that appears when a paired phone whose session has ended is
 * opened again from the launcher. pairAndReopen pairs, refreshes VehicleStateSource, then resolves
 * and starts the package's launcher activity as a launcher would, and returns the paired vehicle's
 * id. The tests tap the saved vehicle in three situations: with the vehicle reachable, with it
 * closed, and with the activity finished while the hotspot request is still pending. They check
 * home and the started session, the disconnected error dialog, and the withdrawal of the network
 * callbacks.
 */
package device

import android.content.Intent
import android.net.ConnectivityManager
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

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WelcomeBackTest {

	/** A paired phone whose session has ended: the person opens the app again from the launcher. */
	private fun Device.pairAndReopen(): String {
		val id = pair().id
		// runBlocking waits for the refresh, so the state source has caught up with the ended
		// session before the app is reopened.
		runBlocking { GlobalContext.get().get<VehicleStateSource>().refresh() }
		val app = RuntimeEnvironment.getApplication()
		val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
		// The launcher activity's class is resolved through the package manager rather than named,
		// so the test opens whichever activity the manifest marks as the launcher.
		open(launch.setClassName(app.packageName, app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name))
		return id
	}

	@Test
	fun aTapOnTheSavedVehicleReconnectsAndOpensHome() = Device().start().use { device ->
		val id = device.pairAndReopen()
		device.shot("welcome-back")
		assertTrue((device.find("welcomeBackVehicleType") as TextView).text.isNotBlank())
		assertTrue((device.find("welcomeBackVehicleLastConnected") as TextView).text.isNotBlank())
		// The welcome-back screen opens no session by itself: the count is 0 before the tap and
		// must be 1 after it.
		assertEquals(0, device.vehicle.sessions)

		device.tapVehicle(1)
		assertEquals("com.prireto.incar.controller.feature.home.MainActivity", device.activity.javaClass.name)
		// Home receives the vehicle id as the VehicleID extra, and the cast fails the test unless
		// the state source is Started with that same vehicle.
		assertEquals(id, device.activity.intent.getStringExtra("VehicleID"))
		assertEquals(id, (GlobalContext.get().get<VehicleStateSource>().observeState().value as VehicleState.Started).vehicle.id)
		assertEquals(1, device.vehicle.sessions)
	}

	@Test
	fun withTheVehicleOutOfReachTheTapEndsInTheConnectionErrorDialog() = Device().start().use { device ->
		device.pairAndReopen()
		// Closing the vehicle before the tap makes the reconnect fail, and that failure must show
		// the disconnected error dialog.
		device.vehicle.close()
		device.tapVehicle(1)
		device.shot("welcome-back-unreachable")
		val dialog = ShadowDialog.getLatestDialog() as AlertDialog
		assertEquals(device.activity.getString(R.string.error_dialog_disconnected), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
	}

	@Test
	fun leavingWhileTheVehicleHotspotIsAskedForWithdrawsTheRequest() = Device().start().use { device ->
		device.scanToHome() // a scanned vehicle keeps its hotspot
		device.homeStep("sessionStopped", null)
		device.vehicle.close()
		(device.find("welcomeBackRecyclerView") as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
		// Robolectric's shadow ConnectivityManager exposes the registered network callbacks, which
		// show the hotspot request being made and then withdrawn.
		val wifi = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
		device.until { wifi.networkCallbacks.isNotEmpty() }
		// Finishing the activity while the request is pending must unregister the callback, and
		// the second until fails if any callback stays registered.
		device.activity.finish() // the person leaves the app, which the system closes
		device.until { wifi.networkCallbacks.isEmpty() }
	}
}
