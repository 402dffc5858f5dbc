@file:JvmName("LiveDataSetKt")

package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Sets the value of a LiveData that a view model exposes read-only but made mutable (on the main thread). */
fun <T> LiveData<T>.set(value: T?) {
	(this as MutableLiveData<T>).value = value
}
