@file:JvmName("LiveDataExt")

package extensions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.fragment.android.setupKoinFragmentFactory

/**
 * Passes [enabled] down to every descendant, so inner views (such as a checkable icon) show the
 * enabled or disabled look of the view that holds them. The view itself is left to its caller.
 */
fun View.setEnabledState(enabled: Boolean) {
    if (this is ViewGroup) {
        children.forEach {
            it.isEnabled = enabled
            it.setEnabledState(enabled)
        }
    }
}

/** Turns off the over-scroll glow of the pager's inner RecyclerView. */
/** The name the profile rows call [setEnabledState] by. */
fun setEnabled(view: View, enabled: Boolean) = view.setEnabledState(enabled)

fun ViewPager2.disableOverscroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * Runs before an activity's super.onCreate: its fragments, restored there too, are made by Koin's fragment factory.
 */
fun install(activity: FragmentActivity) = activity.setupKoinFragmentFactory()
