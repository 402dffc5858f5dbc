package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens a web page in the phone's browser. */
object BrowserLauncher {
	@JvmStatic
	fun open(context: Context, url: String) =
		context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

	/** Opens the phone's settings page of this app, where a permission that was denied for good can be granted. */
	@JvmStatic
	fun requestPermission(fragment: Fragment) = fragment.startActivity(
		Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null)))
}
