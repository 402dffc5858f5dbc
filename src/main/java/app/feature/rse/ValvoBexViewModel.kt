package app.feature.rse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.update
import entertainment.valvobex.SeatStatusSource
import jlr.api.incar.model.Seat
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.launch
import app.core.flowForSeat
import kotlin.math.ceil

/** Exposes the rear screen state of a seat and forwards screen requests. */
class ValvoBexViewModel(private val valvoBexUseCase: SeatStatusSource, private val seat: Seat) : ViewModel() {
    /** Primary level of the screen configuration. */
    val primaryLevel: LiveData<Int> = MutableLiveData()
    /** Secondary level of the screen configuration. */
    val secondaryLevel: LiveData<Int> = MutableLiveData()
    /** Screen backlight brightness level. */
    val brightness: LiveData<Int> = MutableLiveData()
    /** Whether RSE screen is active. */
    val active: LiveData<Boolean> = MutableLiveData()
    /** Fired when a rear screen request fails. */
    val brightnessEvent: LiveData<Unit> = SingleEventLiveData()

    init {
        // Collection is bound to viewModelScope, so it stops when the ViewModel is cleared. Every
        // emission pushes all four values, even unchanged ones.
        viewModelScope.launch {
            valvoBexUseCase.flowForSeat(seat).collect { screen ->
                active.update( screen.feature.active)
                primaryLevel.update(percentOfMax(screen.config.minBrightness, screen.config.maxBrightness))
                secondaryLevel.update( screen.config.maxBrightness)
                brightness.update( screen.brightness)
            }
        }
    }

    /**
     * Activates or deactivates the selected screen for the given seat.
     *
     * @param active True, to turn on the selected screen.
     */
    fun setScreenActive(active: Boolean) {
        viewModelScope.launch {
            // Both calls return an exception on failure. A null result means success and fires
            // nothing.
            val error = if (active)
                valvoBexUseCase.turnOn(seat)
            else
                valvoBexUseCase.turnOff(seat)

            notifyError(error)
        }
    }

    /**
     * Sets the brightness level for the given seat.
     *
     * @param level New brightness level for the given seat.
     */
    fun setScreenBrightness(level: Int) {
        viewModelScope.launch {
            // The level is passed through as given, with no range check.
            notifyError(valvoBexUseCase.setBrightness(seat, level))
        }
    }

    /**
     * The sheet's brightness picker counts in percent of the maximum; its minimum is the vehicle's
     * minimum in percent, rounded up as the sheet rounds the levels it sends.
     */
    private fun percentOfMax(level: Int, max: Int) = if (max > 0) ceil(level * 100.0 / max).toInt() else 0

    /**
     * Any non-null error fires the same single event, whether it came from an activation or a
     * brightness request. The exception itself is dropped.
     */
    private fun notifyError(error: Exception?) {
        error?.let {
            brightnessEvent.update( Unit)
        }
    }
}
