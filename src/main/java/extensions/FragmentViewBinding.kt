package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate

/**
 * Binds the fragment's view lazily with [bind]; see [FragmentViewBindingDelegate].
 */
fun <B : ViewBinding> Fragment.viewBinding(bind: (View) -> B) = FragmentViewBindingDelegate(this, bind)

fun <B : ViewBinding> Fragment.fragmentViewBinding(bind: (View) -> B) = viewBinding(bind)
