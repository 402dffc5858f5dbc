package device

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts the app as a launcher would, with the stand-in vehicle, and saves a PNG of each screen it reaches under
 * target/screens. Not a test (its name matches none of Surefire's patterns): run it with
 *   mvn -q test -Dtest=AppLauncher [-Dsteps=viewId,viewId=text,...]
 * Each step taps the view with that id name, or types the text into it, on the screen that shows; `scan` holds the
 * camera over the stand-in vehicle's QR code, `scan=text` over one that shows the text; `card=n` taps the home feed's n-th
 * card, and `background`, `foreground`, `sessionStopped`, `deviceDeleted` play a session's life (device/Device.kt).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
	@Test
	fun launch() = Device().start().use { device ->
		device.allowCamera()
		println("[launcher] ${device.activity.javaClass.simpleName}: ${device.shot("0-start")}")
		System.getProperty("steps", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, step ->
			val (id, text) = step.trim().split('=', limit = 2).let { it[0] to it.getOrNull(1) }
			if (id == "scan") device.scan(text ?: device.vehicle.qrText()).also { device.settle() } else if (device.homeStep(id, text)) Unit else if (text == null) device.tap(id) else device.type(id, text)
			println("[launcher] ${device.activity.javaClass.simpleName} after $step: ${device.shot("${i + 1}-$id")}")
			// an activity that the app started and that is not in the build yet stays in the queue (see Device.scan)
			shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.let { started ->
				println("[launcher] the app started ${started.component?.className} with ${started.extras?.let { e -> e.keySet().associateWith { e.get(it) } }}")
			}
		}
	}
}
