package device

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import keystore.StandInKeyStore
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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

	private fun open(intent: Intent) {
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
}
