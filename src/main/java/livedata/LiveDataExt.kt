@file:JvmName("LiveDataExt")

package livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value of a LiveData that view models expose read-only but create as MutableLiveData:
 * at once on the main thread, else posted to it.
 */
fun <T> LiveData<T>.update(value: T) {
	val data = this as MutableLiveData<T>
	if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
}

fun <T> LiveData<T>.setValue(value: T) = update(value)
