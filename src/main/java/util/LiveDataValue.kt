package util

import androidx.lifecycle.LiveData
import livedata.update

/** The onboarding's name for the one main-or-post setter ([update]); its states are exposed as [LiveData]. */
fun <T> LiveData<T>.setLiveValue(value: T) = update(value)
