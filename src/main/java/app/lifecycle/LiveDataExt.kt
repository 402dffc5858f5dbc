@file:JvmName("LifecycleLiveDataExt")

package app.lifecycle

import androidx.lifecycle.LiveData
import livedata.update as set

/** The name the profile view models import [livedata.update] by. */
fun <T> LiveData<T>.update(value: T) = set(value)
