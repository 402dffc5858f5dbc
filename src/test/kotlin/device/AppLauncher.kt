package device

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts the app as a launcher would, with the stand-in vehicle, and saves a PNG of each screen it reaches under
 * target/screens. Not a test (its name matches none of Surefire's patterns): run it with
 *   mvn -q test -Dtest=AppLauncher [-Dsteps=viewId,viewId=text,...]
 * Each step taps the view with that id name, or types the text into it, on the screen that shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
	@Test
	fun launch() = Device().start().use { device ->
		println("[launcher] ${device.activity.javaClass.simpleName}: ${device.shot("0-start")}")
		System.getProperty("steps", "").split(',').filter { it.isNotBlank() }.forEachIndexed { i, step ->
			val (id, text) = step.trim().split('=', limit = 2).let { it[0] to it.getOrNull(1) }
			if (text == null) device.tap(id) else device.type(id, text)
			println("[launcher] ${device.activity.javaClass.simpleName} after $step: ${device.shot("${i + 1}-$id")}")
		}
	}
}
