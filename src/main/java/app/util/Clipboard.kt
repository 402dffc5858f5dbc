@file:JvmName("ClipboardKt")

package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts [text] on the phone's clipboard under [label]. */
fun copyToClipboard(context: Context, label: String, text: String) {
	context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
}
