package extensions

import android.view.ViewGroup
import androidx.core.view.children

/** Enables or disables every direct child of this group (the seat movement sheet's chips). */
fun ViewGroup.setChildrenEnabled(enabled: Boolean) = children.forEach { it.isEnabled = enabled }

/** Gives the list a vertical LinearLayoutManager where its layout set none (the home feed's scroll check reads one). */
fun androidx.recyclerview.widget.RecyclerView.configureRecycler() {
	if (layoutManager == null) layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
}
