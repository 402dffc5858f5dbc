/*
 * Tells a fragment whether the app holds a runtime permission; any state other than granted gives
 * false.
 */
package app.view

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {
	/** True when the app holds [permission]. */
	@JvmStatic
	fun hasPermission(fragment: Fragment, permission: String) =
		ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}
