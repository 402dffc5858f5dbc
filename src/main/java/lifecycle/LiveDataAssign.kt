@file:JvmName("LiveDataAssignKt")

package lifecycle

import androidx.lifecycle.MutableLiveData

/** Sets the value (on the main thread, where view models collect). */
fun <T> MutableLiveData<T>.assign(value: T) {
	this.value = value
}
