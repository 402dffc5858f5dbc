package com.prireto.incar.controller.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding: bound from the fragment's view on first use, and dropped when that
 * view is destroyed, so the next view gets a fresh one.
 */
class FragmentViewBindingDelegate<B : ViewBinding>(
	private val fragment: Fragment,
	private val bind: (View) -> B,
) : ReadOnlyProperty<Fragment, B> {
	private var binding: B? = null

	init {
		fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
			override fun onCreate(owner: LifecycleOwner) {
				fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
					viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
						override fun onDestroy(owner: LifecycleOwner) {
							binding = null
						}
					})
				}
			}
		})
	}

	override fun getValue(thisRef: Fragment, property: KProperty<*>): B =
		binding ?: bind(thisRef.requireView()).also { binding = it }
}
