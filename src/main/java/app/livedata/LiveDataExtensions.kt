package app.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value of a LiveData that a view model exposes read-only but made mutable: at once on the main
 * thread, posted from any other.
 */
fun <T> LiveData<T>.update(value: T) {
	val data = this as MutableLiveData<T>
	if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
}
