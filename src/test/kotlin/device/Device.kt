package device

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.core.Result
import app.incar.connection.AuthenticationRepository
import keystore.StandInKeyStore
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.RegistrationDetails
import session.Vehicle
import session.VehicleStateSource
import util.QrParser
import vehicle.StandInVehicle
import java.io.File

/**
 * Plays the phone's part for the app under Robolectric, and no more: the key store, the content providers, the
 * launcher's start of the manifest's launcher activity, the start of each activity that the app asks for, and a
 * person's taps and typing. The vehicle is the stand-in. The test class must load the application lazily
 * (`@LazyApplication(ON)`), so that the key store is in place when the application starts.
 */
class Device : AutoCloseable {
	val vehicle = StandInVehicle()
	lateinit var activity: Activity
		private set

	fun start(): Device {
		StandInKeyStore.install()
		vehicle.start()
		val app = RuntimeEnvironment.getApplication()
		app.getSystemService(WifiManager::class.java)!!.isWifiEnabled = true
		app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
			Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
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
			shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { open(it) }
			Thread.sleep(50)
		}
		shadowOf(Looper.getMainLooper()).idle()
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
		activity = Robolectric.buildActivity(cls, intent).setup().get()
		settle()
	}

	/** The window a person sees: the newest dialog or sheet that is showing, else the activity. */
	fun screen(): View = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

	fun find(idName: String): View {
		val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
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
		vehicle.close()
		stopKoin()
	}

	// issue 15
	/** Settles until [done] holds, for what comes from the vehicle (10 s at most). */
	fun settleUntil(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 10_000
		do {
			settle()
			check(System.currentTimeMillis() < end) { "timed out" }
		} while (!done())
	}

	/** Taps the view [idName] inside the view [parentIdName] (a picker's arrows), as a person would: not while it is disabled. */
	fun tap(parentIdName: String, idName: String) {
		val view: View = find(parentIdName).findViewById(activity.resources.getIdentifier(idName, "id", activity.packageName)) ?: error("no view $idName in $parentIdName")
		if (view.isEnabled) view.performClick()
		settle()
	}
}
