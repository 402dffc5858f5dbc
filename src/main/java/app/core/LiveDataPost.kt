@file:JvmName("LiveDataPostKt")

package app.core

import androidx.lifecycle.LiveData
import livedata.update

/** The infix form ProfileOptionsViewModel sets its LiveData with ([livedata.update]). */
infix fun <T> LiveData<T>.postValue(value: T) = update(value)
