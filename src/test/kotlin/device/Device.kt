package device

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.core.Result
import app.incar.connection.AuthenticationRepository
import camera.StandInCamera
import com.prireto.landrover.incar.controller.R
import keystore.StandInKeyStore
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.RegistrationDetails
import session.Vehicle
import session.VehicleStateSource
import util.QrParser
import vehicle.StandInVehicle
import java.io.File
import java.time.Duration
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Plays the phone's part for the app under Robolectric, and no more: the key store, the content providers, the
 * launcher's start of the manifest's launcher activity, the start of each activity that the app asks for, and a
 * person's taps and typing. The vehicle is the stand-in. The test class must load the application lazily
 * (`@LazyApplication(ON)`), so that the key store is in place when the application starts.
 */
class Device : AutoCloseable {
	private companion object {
		var lastUptime = 0L
	}

	val vehicle = StandInVehicle()
	lateinit var activity: Activity
		private set

	fun start(): Device {
		// the clock starts again at each test, the frames' clock does not: let it catch up with the last test's
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lastUptime))
		StandInKeyStore.install()
		vehicle.start()
		val app = RuntimeEnvironment.getApplication()
		app.getSystemService(WifiManager::class.java)!!.isWifiEnabled = true
		app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
			Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) // as the manifest declares it
		}
		val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
		val info = app.packageManager.resolveActivity(launch, 0) ?: error("no launcher activity in the manifest")
		open(launch.setClassName(app.packageName, info.activityInfo.name))
		return this
	}

	/** Runs the main looper and starts the activities that the app started, as the system would. */
	fun settle() {
		repeat(3) {
			shadowOf(Looper.getMainLooper()).idle()
			shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.let { open(it) }
			closeFinished()
			Thread.sleep(50)
		}
		shadowOf(Looper.getMainLooper()).idle()
		closeFinished()
	}

	private val shown = mutableListOf<ActivityController<out Activity>>()

	/** Destroys the activities that the app finished, as the system does, and shows the newest one left. */
	private fun closeFinished() {
		shown.filter { it.get().isFinishing }.forEach { shown.remove(it); it.pause().stop().destroy() }
		shown.lastOrNull()?.let { activity = it.get() }
	}

	/**
	 * Pairs with the stand-in and starts a session through the app's own classes (from the application's Koin), as the
	 * QR scanner does with the code it reads: for tests of the screens that come after onboarding.
	 */
	fun pair(): Vehicle = runBlocking {
		val koin = GlobalContext.get()
		val qr = QrParser.parse(vehicle.qrText())
		val paired = koin.get<AuthenticationRepository>().registerVehicle(RegistrationDetails(qr.serviceFingerprint, qr.servicePassword, qr.networkIp, qr.serviceApiVersion))
		shadowOf(Looper.getMainLooper()).idle()
		(koin.get<VehicleStateSource>().connectVehicle((paired as Result.Success).value.id) as Result.Success).value
	}

	/** Starts the activity that [intent] names, as the system would, and makes it the current one. */
	fun open(intent: Intent) {
		val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
		shown += Robolectric.buildActivity(cls, intent).setup()
		activity = shown.last().get()
		settle()
	}

	/** The window a person sees: the newest dialog or sheet that is showing, else the activity. */
	fun screen(): View = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.owner()?.isDestroyed != true }?.window?.decorView
		?: activity.window.decorView

	/** The activity whose window a dialog shows in: its dialogs go with it. */
	internal fun android.app.Dialog.owner(): Activity? =
		generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

	/** The view with the id [idName] (the app's, else Android's, e.g. a dialog's `button1`) on the screen. */
	fun find(idName: String): View {
		val id = activity.resources.getIdentifier(idName, "id", activity.packageName).takeIf { it != 0 }
			?: activity.resources.getIdentifier(idName, "id", "android")
		return screen().findViewById(id) ?: activity.findViewById(id) ?: error("no view $idName on the screen")
	}

	fun tap(idName: String) {
		find(idName).performClick()
		settle()
	}

	fun type(idName: String, text: String) {
		(find(idName) as EditText).setText(text)
		settle()
	}

	/** Draws the screen into target/screens/[name].png. */
	fun shot(name: String): File {
		val root = screen()
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
		root.layout(0, 0, 720, 1280)
		val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
		Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { root.draw(it) }
		return File("target/screens/$name.png").apply {
			parentFile.mkdirs()
			outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		}
	}

	override fun close() {
		lastUptime = android.os.SystemClock.uptimeMillis()
		// the next test is a new process: Material keeps its snackbars' queue in a static
		Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
		vehicle.close()
		stopKoin()
	}

	// issue 14
	/**
	 * Taps the view [idName] inside the view [within]: for ids that repeat on a screen, such as a picker's buttons.
	 */
	fun tap(within: String, idName: String) {
		val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
		// a disabled view takes no touch
		find(within).findViewById<View>(id)!!.takeIf { it.isEnabled }?.performClick()
		settle()
	}

	/** Lets the app run, its clock too, until [done] holds: the vehicle's answers arrive on their own. */
	fun until(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 30_000
		settle()
		while (!done()) {
			check(System.currentTimeMillis() < end) { "timed out" }
			settle()
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
		}
	}

	// issue 11

	/** The person has allowed the app to use the camera (Robolectric's permission shadow), as Wi-Fi is on. */
	fun allowCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

	/**
	 * Holds the phone's camera over a QR code that shows [text] (by default the stand-in vehicle's) on the QR scanner
	 * screen, and waits until the app has answered it. The camera is a stand-in (stubs/host/camera): once the app has
	 * armed the scanner view, the text goes to it as a decoded frame. Activities that the app starts then are left in
	 * the application's queue.
	 */
	fun scan(text: String = vehicle.qrText()) {
		val view = find("qrScannerView") as ZXingScannerView
		var held = 0
		while (!StandInCamera.decode(view, text)) {
			check(held++ < 100) { "the QR scanner never armed its camera" }
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
		}
		// the pairing runs over the network in real time, while the blocking progress dialog shows
		val until = System.currentTimeMillis() + 30_000
		do {
			shadowOf(Looper.getMainLooper()).idle()
			answerWifiRequests()
			val busy = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.blockingProgressButton) != null }
			if (busy) Thread.sleep(50)
		} while (busy && System.currentTimeMillis() < until)
		shadowOf(Looper.getMainLooper()).idle()
	}

	private val answered = mutableSetOf<ConnectivityManager.NetworkCallback>()

	/**
	 * No Wi-Fi network is in reach here (the stand-in vehicle is reached over loopback): each network that the app asks
	 * for is answered unavailable, as the phone answers when it finds no such network.
	 */
	internal fun answerWifiRequests() {
		val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
		shadowOf(manager).networkCallbacks.filter { answered.add(it) }.forEach { it.onUnavailable() }
	}

	// issue 25

	/**
	 * Lets the app run until it asks the system for a screen that is none of the app's own (such as a chooser), and
	 * returns that request: the system would show it.
	 */
	fun systemRequest(): Intent {
		val end = System.currentTimeMillis() + 10_000
		while (true) {
			shadowOf(Looper.getMainLooper()).idle()
			val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
			if (intent?.component == null && intent != null) return intent
			intent?.let { open(it) }
			check(System.currentTimeMillis() < end) { "timed out" }
			Thread.sleep(20)
		}
	}
}

// issue 13

/**
 * The person leaves the app (home button) and later comes back to it: the process-wide lifecycle that
 * ProcessLifecycleOwner reports, which the home screen observes. (Under Robolectric, activities that the app finished
 * are never paused, so the process never looks left by pausing the screen alone.)
 */
fun Device.background() {
	val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
	process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
	process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
	settle()
}

/** See [background]. */
fun Device.foreground() {
	val process = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle as androidx.lifecycle.LifecycleRegistry
	process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
	process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
	settle()
}

/**
 * The phone's list of the app's tasks, as the system keeps it: one task with the current activity on top (the app
 * looks up its current activity there when a session ends). Robolectric keeps none of its own.
 */
fun Device.keepTask() {
	val task = org.robolectric.shadows.ShadowAppTask.newInstance()
	shadowOf(task).setTaskInfo(android.app.ActivityManager.RecentTaskInfo().apply { topActivity = activity.componentName })
	shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager::class.java)).setAppTasks(listOf(task))
}

/**
 * The launcher's steps on the home screen and of a session's life: `card=n` taps the feed's n-th card (from 1),
 * `background`, `foreground`, and the vehicle's ends of the session, `sessionStopped` (it pushes SessionStopped) and
 * `deviceDeleted` (it forgets the phone and pushes DeviceDeleted), each followed until the app has opened its next
 * activity; `vehicle=n` taps the welcome-back list's n-th vehicle, `vehicleOff` stops the stand-in, `powerMode=n` has
 * it change its power mode (7 running), `back` presses the phone's back button. False for any other
 * step.
 */
fun Device.homeStep(step: String, text: String?): Boolean {
	val shown = activity
	when (step) {
		"card" -> tapCard(text!!.toInt())
		"background" -> background()
		"foreground" -> foreground()
		"sessionStopped", "deviceDeleted" -> {
			keepTask()
			if (step == "sessionStopped") vehicle.pushSessionStopped() else vehicle.pushDeviceDeleted()
			until { activity !== shown }
		}
		"vehicle" -> tapVehicle(text!!.toInt())
		"vehicleOff" -> vehicle.close()
		"powerMode" -> { // the vehicle pushes its new power mode, which the app takes as from a real one
			val mode = text!!.toInt()
			vehicle.update(1034) { powerMode = mode }
			until { GlobalContext.get().get<app.vehiclestatus.VehicleState>().powerModeFlow.value.value == mode }
		}
		"back" -> { // the phone's back button, to the sheet or dialog that shows, else to the activity
			ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.owner()?.isDestroyed != true }?.onBackPressed() ?: activity.onBackPressed()
			settle()
		}
		else -> return false
	}
	return true
}

/** Taps the welcome-back list's [n]-th vehicle (from 1, row 0 is the list's head) and waits out the reconnection. */
fun Device.tapVehicle(n: Int) {
	(find("welcomeBackRecyclerView") as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(n)!!.itemView.performClick()
	until {
		answerWifiRequests()
		ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.blockingProgressButton) != null }
	}
	settle()
}

/** From a first start's setup screen, scans the stand-in's QR code and opens the home screen. */
fun Device.scanToHome() {
	openScanner()
	scan()
	settle()
	check(activity is com.prireto.incar.controller.feature.home.MainActivity) { "the scan did not open the home screen" }
}

/** Taps the home feed's [n]-th card (from 1), as it shows. */
fun Device.tapCard(n: Int) {
	val feed = feed()
	feed.findViewHolderForAdapterPosition(n - 1)!!.itemView.performClick()
	settle()
}

/** From the setup screen of a first start to the QR scanner, the camera allowed. */
fun Device.openScanner() {
	allowCamera()
	tap("setupConnectDeviceLayout")
	tap("scanningQrCodeButton")
}

/** The home feed's cards in order: each title with the card's subtitle (empty where it shows none). */
fun Device.cards(): Map<String, String> {
	val feed = feed()
	fun text(card: View, id: Int) = card.findViewById<android.widget.TextView>(id)!!.let { if (it.isShown) it.text.toString() else "" }
	return (0 until feed.childCount).map { feed.getChildAt(it) }.associate { text(it, R.id.feedItemTitle) to text(it, R.id.feedItemInfo) }
}

/** The home feed, laid out on the home screen as the phone's screen shows it. */
private fun Device.feed(): androidx.recyclerview.widget.RecyclerView {
	val root = activity.window.decorView
	root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
	root.layout(0, 0, 720, 1280)
	return activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.feedRecyclerView)!!
}
