/*
 * Gets the connectivity and Wi‑Fi system services and opens Wi‑Fi settings from an Activity or a
 * Fragment. Both launch helpers build their intent through wifiSettingsIntent: the Wi‑Fi panel on
 * Android Q and above, the full Wi‑Fi settings screen below that.
 */
package app.wifi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment

/**
 * Default request code shared by both launch helpers, so callers can match it in onActivityResult.
 */
private const val WIFI_SETTINGS_REQUEST_CODE = 9151

/**
 * Looks the service up on applicationContext, so the service is not tied to a short-lived caller
 * context.
 */
fun Context.getConnectivityManager(): ConnectivityManager =
    applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

fun Context.getWifiManager(): WifiManager =
    applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

/**
 * The NewApi suppression holds because the SDK_INT check guards wifiPanelIntent, whose
 * Settings.Panel action needs Q.
 */
@SuppressLint("NewApi")
fun wifiSettingsIntent(): Intent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wifiPanelIntent()
    else wifiSettingsActionIntent()

private fun wifiPanelIntent(): Intent = Intent(Settings.Panel.ACTION_WIFI)

private fun wifiSettingsActionIntent(): Intent = Intent(Settings.ACTION_WIFI_SETTINGS)

@SuppressLint("NewApi")
@JvmOverloads
fun Activity.startWifiSettingsForResult(requestCode: Int = WIFI_SETTINGS_REQUEST_CODE) =
    startActivityForResult(wifiSettingsIntent(), requestCode)

@SuppressLint("NewApi")
@JvmOverloads
fun Fragment.startWifiSettingsForFragment(requestCode: Int = WIFI_SETTINGS_REQUEST_CODE) =
    startActivityForResult(wifiSettingsIntent(), requestCode)
