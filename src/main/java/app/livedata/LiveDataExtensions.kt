package app.livedata

import androidx.lifecycle.LiveData
import livedata.update as set

/** The name some view models import [livedata.update] by. */
fun <T> LiveData<T>.update(value: T) = set(value)
