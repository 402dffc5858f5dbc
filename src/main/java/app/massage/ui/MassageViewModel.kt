/*
 * Drives the seat massage screen for one seat. On creation it collects that seat's combined
 * massage state and republishes the status, availability, zone, program and intensity through
 * separate LiveData fields. Each user command logs an analytics event and sends the change to the
 * use case inside viewModelScope.
 */
package app.massage.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.MassageCommands
import livedata.update as post
import jlr.api.incar.model.Seat
import kotlinx.coroutines.launch
import massage.domain.MassageContract
import massage.domain.massageState
import massage.domain.model.MassageProgram
import massage.domain.model.MassageZone

class MassageViewModel(
    private val useCase: MassageContract,
    private val analytics: Analytics,
    private val seat: Seat
) : ViewModel() {

    /**
     * Each field is created as MutableLiveData but typed as read-only LiveData, so it is written
     * only through the imported post extension.
     */
    val active: LiveData<Boolean> = MutableLiveData()
    val available: LiveData<Boolean> = MutableLiveData()
    val zone: LiveData<MassageZone> = MutableLiveData()
    val program: LiveData<MassageProgram> = MutableLiveData()
    val intensity: LiveData<Int> = MutableLiveData()
    private val error: LiveData<Exception?> = MutableLiveData()

    init {
        // Collection runs until viewModelScope is cancelled when the ViewModel is cleared, so the
        // UI fields follow every new state without polling.
        viewModelScope.launch {
            massageState(useCase, seat).collect { state ->
                active.post(state.status.active)
                // This takes the boolean flag inside the Availability, not the Availability object
                // itself.
                available.post(state.status.available.available)
                zone.post(state.zone.value)
                program.post(state.program.value)
                intensity.post(state.intensity.value)
            }
        }
    }

    fun activateMassage() {
        viewModelScope.launch {
            analytics.track(MassageCommands.powerOnEvent)
            // The use case returns an Exception or null, and either is posted to error, so a later
            // success replaces an earlier failure with null.
            postError(useCase.setActive(seat, true))
        }
    }

    fun deactivateMassage() {
        viewModelScope.launch {
            analytics.track(MassageCommands.powerOffEvent)
            postError(useCase.setActive(seat, false))
        }
    }

    fun setIntensity(level: Int) {
        // Here the event is tracked at once, before the coroutine starts, while activate,
        // deactivate and zone track inside the coroutine.
        analytics.track(MassageCommands.instance.intensityEvent(level))
        viewModelScope.launch {
            postError(useCase.setIntensity(seat, level))
        }
    }

    fun setProgram(program: MassageProgram) {
        analytics.track(MassageCommands.instance.programEvent(program))
        viewModelScope.launch {
            postError(useCase.setProgram(seat, program))
        }
    }

    fun setZone(zone: MassageZone) {
        viewModelScope.launch {
            analytics.track(MassageCommands.instance.zoneEvent(zone))
            postError(useCase.setZone(seat, zone))
        }
    }

    private fun postError(e: Exception?) = error.post(e)

    data class PickerState<T>(
        val active: Boolean,
        val pickerValue: T? = null
    )
}
