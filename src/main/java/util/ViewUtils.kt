@file:JvmName("ViewUtils")

package util

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the view, or hides it: GONE when [gone] is true, so it gives up its space, else INVISIBLE.
 */
@JvmOverloads
fun View.setVisible(visible: Boolean, gone: Boolean = false) {
    visibility = if (visible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}

/** Enables or disables the view and dims it to half opacity while disabled. */
fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/** The text of the layout's edit field, or "" when it has none. */
fun TextInputLayout.getTextString(): String = editText?.text?.toString() ?: ""
