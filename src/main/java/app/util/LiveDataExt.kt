@file:JvmName("LiveDataExt")

package app.util

import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.prireto.landrover.incar.controller.R

/** Asks for the window insets again, so that the toolbar's insets listener moves it below the status bar. */
fun applyStatusBarPadding(toolbar: Toolbar) = ViewCompat.requestApplyInsets(toolbar)

/** Opens the app store's page of the app [packageName]. */
fun openStorePage(context: Context, packageName: String) = BrowserLauncher.open(context, "market://details?id=$packageName")

/**
 * Opens the older companion app that version-One QR codes belong to, in the app store: its package is named
 * nowhere, so the store is searched for its name.
 */
fun openComfortController(context: Context) =
	BrowserLauncher.open(context, "market://search?q=" + Uri.encode(context.getString(R.string.core_comfort_controller)))

