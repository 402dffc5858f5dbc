package extensions

import android.view.ViewGroup
import androidx.core.view.children

/** Enables or disables every direct child of this group (the seat movement sheet's chips). */
fun ViewGroup.setChildrenEnabled(enabled: Boolean) = children.forEach { it.isEnabled = enabled }
