@file:JvmName("LiveDataUpdateKt")

package ktx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Sets the value of a LiveData that a view model exposes read-only but made mutable (on the main thread). */
infix fun <T> LiveData<T>.update(value: T) {
	(this as MutableLiveData<T>).value = value
}
