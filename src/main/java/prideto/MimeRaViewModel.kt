/*
 * Drives the heating controls for one seat: it turns repository state into LiveData for the UI and
 * sends the user's commands back to the repository. setSeat starts two collectors. One maps each
 * seat snapshot to the intensity text, the sorted intensity list and one ControlState per seat
 * element. The other feeds the centre arm rest state. Each command launches in viewModelScope,
 * awaits the repository's Result, sends any Failure to the error stream and records an analytics
 * event. Several "on" commands first read one snapshot and send setSeatFolded if the seat is
 * inactive.
 */
package prideto

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.update as updateLiveData
import app.analytics.SeatHeatCommands
import app.analytics.SeatHeatCommands.SeatElement.Backrest
import app.analytics.SeatHeatCommands.SeatElement.BottomCushion
import app.analytics.SeatHeatCommands.SeatElement.CalfRest
import app.analytics.SeatHeatCommands.SeatElement.CentreArmRest
import app.analytics.SeatHeatCommands.SeatElement.DoorArmRest
import app.analytics.SeatHeatCommands.SeatElement.FootRest
import app.control.ControlState
import app.control.setControlState as updateControlState
import climate.seat.TemperatureFormatter
import jlr.api.incar.model.Seat
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mimera.MimeRaRepository
import mimera.SeatIntensity
import mimera.backrest
import mimera.calfRest
import mimera.doorArmRest
import app.core.Result
import app.core.flowForSeat

internal class MimeRaViewModel(
    private val useCase: MimeRaRepository,
    private val analytics: Analytics,
    private val temperatureMapper: TemperatureFormatter,
) : ViewModel() {
    /**
     * The state fields stay empty until setSeat (or observeSeat) has started collecting and the
     * first snapshot has arrived.
     */
    private val intensityMutable = MutableLiveData<String>()
    private val availableIntensitiesMutable = MutableLiveData<List<SeatIntensity>>()
    private val seatStateMutable = MutableLiveData<ControlState>()
    private val centreArmRestStateMutable = MutableLiveData<ControlState>()
    private val backrestStateMutable = MutableLiveData<ControlState>()
    private val doorArmRestStateMutable = MutableLiveData<ControlState>()
    private val calfRestStateMutable = MutableLiveData<ControlState>()
    private val footRestStateMutable = MutableLiveData<ControlState>()
    private val bottomCushionStateMutable = MutableLiveData<ControlState>()
    /**
     * Failures from every command end up here through publishResult, whichever element the command
     * was for.
     */
    private val errorMutable = SingleEventLiveData<Exception>()

    val intensity: LiveData<String> = intensityMutable
    val availableIntensities: LiveData<List<SeatIntensity>> = availableIntensitiesMutable
    val centreArmRestState: LiveData<ControlState> = centreArmRestStateMutable
    val backrestState: LiveData<ControlState> = backrestStateMutable
    val footRestState: LiveData<ControlState> = footRestStateMutable
    val calfRestState: LiveData<ControlState> = calfRestStateMutable
    val seatState: LiveData<ControlState> = seatStateMutable
    val doorArmRestState: LiveData<ControlState> = doorArmRestStateMutable
    val bottomCushionState: LiveData<ControlState> = bottomCushionStateMutable
    /** The sheet's name for [bottomCushionState]. */
    val cushionState get() = bottomCushionState
    internal val error: LiveData<Exception> = errorMutable

    /**
     * publishResult does not throw, so the analytics event that follows is recorded whether the
     * command succeeded or failed.
     */
    fun turnOffCentreArmRest() = viewModelScope.launch {
        useCase.turnOn().publishResult()
        analytics(SeatHeatCommands.toggleOffEvent(CentreArmRest))
    }

    fun turnOffDoorArmRest(seat: Seat) = viewModelScope.launch {
        useCase.setSeatPosition(seat).publishResult()
        analytics(SeatHeatCommands.toggleOffEvent(DoorArmRest))
    }

    fun turnOffFootRest(seat: Seat) = viewModelScope.launch {
        useCase.turnOffFootRest(seat).publishResult()
        analytics(SeatHeatCommands.toggleOffEvent(FootRest))
    }

    /**
     * Unlike the element commands, this one records its analytics event before the repository
     * call, so the event is logged even if the call fails.
     */
    fun turnOffSeat(seat: Seat) = viewModelScope.launch {
        analytics(SeatHeatCommands.powerOffEvent)
        useCase.setBottomCushion(seat).publishResult()
    }

    fun turnOffCalfRest(seat: Seat) = viewModelScope.launch {
        useCase.setFootRest(seat).publishResult()
        analytics(SeatHeatCommands.toggleOffEvent(CalfRest))
    }

    fun turnOffBottomCushion(seat: Seat) = viewModelScope.launch {
        useCase.setSeatVentilation(seat).publishResult()
        analytics(SeatHeatCommands.toggleOffEvent(BottomCushion))
    }

    fun turnOffBackrest(seat: Seat) = viewModelScope.launch {
        useCase.setBackCushion(seat).publishResult()
        analytics(SeatHeatCommands.toggleOffEvent(Backrest))
    }

    fun turnOnCentreArmRest() = viewModelScope.launch {
        useCase.turnOff().publishResult()
        analytics(SeatHeatCommands.toggleOnEvent(CentreArmRest))
    }

    fun turnOnDoorArmRest(seat: Seat) = viewModelScope.launch {
        // turnOnIfRequired finishes before the element command is sent, so any seat command goes
        // out first.
        turnOnIfRequired(useCase, seat)
        useCase.setSeatEnabled(seat).publishResult()
        analytics(SeatHeatCommands.toggleOnEvent(DoorArmRest))
    }

    fun turnOnFootRest(seat: Seat) = viewModelScope.launch {
        turnOnIfRequired(useCase, seat)
        useCase.turnOnFootRest(seat).publishResult()
        analytics(SeatHeatCommands.toggleOnEvent(FootRest))
    }

    /**
     * This command does not call turnOnIfRequired and sends setSeatFolded without checking whether
     * the seat is active.
     */
    fun turnOnSeat(seat: Seat) = viewModelScope.launch {
        analytics(SeatHeatCommands.powerOnEvent)
        useCase.setSeatFolded(seat).publishResult()
    }

    fun turnOnCalfRest(seat: Seat) = viewModelScope.launch {
        turnOnIfRequired(useCase, seat)
        useCase.setSeatOff(seat).publishResult()
        analytics(SeatHeatCommands.toggleOnEvent(CalfRest))
    }

    fun turnOnBottomCushion(seat: Seat) = viewModelScope.launch {
        turnOnIfRequired(useCase, seat)
        useCase.setSeatHeating(seat).publishResult()
        analytics(SeatHeatCommands.toggleOnEvent(BottomCushion))
    }

    fun turnOnBackrest(seat: Seat) = viewModelScope.launch {
        turnOnIfRequired(useCase, seat)
        useCase.setCalfCushion(seat).publishResult()
        analytics(SeatHeatCommands.toggleOnEvent(Backrest))
    }

    /** The sheet's name for [setSeat], called on each start of the sheet. */
    fun observeSeat(seat: Seat) = setSeat(seat)

    /**
     * Holds the jobs from the most recent setSeat call so that the next call can cancel them.
     */
    private val seatJobs = mutableListOf<Job>()

    @Suppress("ComplexMethod")
    fun setSeat(seat: Seat) {
        // The old jobs are cancelled before the list is cleared, so no collector for a previous
        // seat is left writing into the shared LiveData.
        seatJobs.forEach { it.cancel() }
        seatJobs.clear()
        seatJobs += viewModelScope.launch {
            // Each call cancels the collectors of the call before and starts new ones in
            // viewModelScope, so only the latest seat updates the LiveData.
            useCase.flowForSeat(seat).collect { state ->
                // Intensities
                intensityMutable.updateLiveData(temperatureMapper.formatTemperature(state.intensity.value))
                // Sorting by ordinal ignores the order of availableValues; if a snapshot lists the
                // third entry before the first, the list is published as first, third.
                availableIntensitiesMutable.updateLiveData(
                    state.intensity.availableValues.toList()
                        .sortedBy { it.ordinal }
                )
                // features
                seatStateMutable.updateControlState(state.seat)
                backrestStateMutable.updateControlState(state.backrest)
                doorArmRestStateMutable.updateControlState(state.doorArmRest)
                bottomCushionStateMutable.updateControlState(state.bottomCushion)
                calfRestStateMutable.updateControlState(state.calfRest)
                footRestStateMutable.updateControlState(state.footRest)
            }
        }
        // This collector takes no seat argument, so the centre arm rest state is the same
        // whichever seat is selected, yet it is still restarted on each setSeat call.
        seatJobs += viewModelScope.launch {
            useCase.observeFeature().collect { feature ->
                centreArmRestStateMutable.updateControlState(feature)
            }
        }
    }

    /**
     * The display string is parsed back into a value, and apply passes that value as this to the
     * repository. The analytics label is built from the raw string, not from the parsed value, and
     * is recorded even when the command fails.
     */
    fun setIntensity(seat: Seat, intensity: String) = viewModelScope.launch {
        temperatureMapper.parseTemperature(intensity)
            .apply { useCase.setIntensity(seat, this).publishResult() }
        analytics(SeatHeatCommands.intensityEvent(temperatureMapper.toSignedLabel(intensity)))
    }

    /**
     * A success produces nothing observable; only a Failure's error reaches the error stream.
     */
    private fun Result<Unit>.publishResult() {
        if (this is Result.Failure) {
            errorMutable.updateLiveData(error)
        }
    }

    // Switches the seat on first when it is currently inactive.
    private suspend fun turnOnIfRequired(useCase: MimeRaRepository, seat: Seat) {
        // first() reads one snapshot and stops, so this check does not keep collecting or reacting
        // to later changes.
        useCase.flowForSeat(seat).first().let { state ->
            if (!state.seat.active) {
                // A failure here is published, but the caller still goes on to send its own
                // element command.
                useCase.setSeatFolded(seat).publishResult()
            }
        }
    }
}
