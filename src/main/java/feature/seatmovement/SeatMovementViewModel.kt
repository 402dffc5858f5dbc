/*
 * Holds the screen state for one seat. Collection of the controller's flow starts at construction.
 * Each emission copies position, memory slots and presets into LiveData and derives the button
 * flags and active preset from the position. Command methods launch coroutines that call the
 * controller and then track an analytics event. Commands never write LiveData themselves, so the
 * UI changes only when the flow reports the result.
 */
package feature.seatmovement

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.flowForSeat
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lifecycle.assign
import app.seat.movement.SeatMovementController
import app.seat.movement.SeatPosition
import com.prireto.incar.controller.feature.seatmovement.SeatPosition as SeatMovementPreset
import app.seat.movement.SeatPreset

class SeatMovementViewModel(
    private val useCase: SeatMovementController,
    private val selectedSeat: Seat,
    private val analytics: Analytics
) : ViewModel() {

    private val _feedItems = MutableLiveData<List<SeatPreset>>()
    private val _activeMovement = MutableLiveData<SeatPreset>()
    private val _savedSlots = MutableLiveData<List<Int>>()
    /**
     * Starts as Unknown, and both flags below start true, until the flow first emits.
     */
    private val _seatState = MutableLiveData(SeatPosition.Unknown)
    private val _canUpright = MutableLiveData(true)
    private val _canRecline = MutableLiveData(true)
    private val _isMoving = MutableLiveData(false)

    val feedItems: LiveData<List<SeatPreset>>
        get() = _feedItems

    val activeMovement: LiveData<SeatPreset>
        get() = _activeMovement

    val savedSlots: LiveData<List<Int>>
        get() = _savedSlots

    val seatState: LiveData<SeatPosition>
        get() = _seatState

    val canUpright: LiveData<Boolean>
        get() = _canUpright

    val canRecline: LiveData<Boolean>
        get() = _canRecline

    /**
     * Without this, Kotlin would name the Java getter isMoving(); the annotation forces
     * getIsMoving().
     */
    @get:JvmName("getIsMoving") // the sheet's name for it
    val isMoving: LiveData<Boolean>
        get() = _isMoving

    init {
        // viewModelScope is cancelled when the ViewModel is cleared, which ends this collection.
        viewModelScope.launch {
            useCase.flowForSeat(selectedSeat).collect { movement ->
                _seatState.assign(movement.position)
                _savedSlots.assign(movement.memorySlots)
                _feedItems.assign(movement.presets)

                _isMoving.assign(movement.position == SeatPosition.Moving)
                // For example, Inclined gives false for both flags, while Moving blocks only
                // upright and sets isMoving true.
                _canUpright.assign(movement.position != SeatPosition.Inclined && movement.position != SeatPosition.Moving)
                _canRecline.assign(movement.position != SeatPosition.Inclined)

                // Moving, Inclined and Unknown leave activeMovement at its last value, and before
                // any match it has none.
                when (movement.position) {
                    SeatPosition.FullyReclined -> _activeMovement.assign(SeatPreset.FullyRecline)
                    SeatPosition.Reclined -> _activeMovement.assign(SeatPreset.Recline)
                    SeatPosition.Home, SeatPosition.Folded -> _activeMovement.assign(SeatPreset.Upright)
                    else -> {
                        // No active movement
                    }
                }
            }
        }
    }

    /**
     * Analytics runs only after the recall call returns, so an exception skips tracking. Returns
     * the launched Job.
     */
    fun recallSlot(slot: Int) = viewModelScope.launch {
        useCase.recallMemorySlot(selectedSeat, slot)

        analytics.track(SeatMovementEvent.memory(slot))
    }

    /**
     * Same behaviour as recallSlot, including its Job.
     */
    fun moveToMemory(slot: Int) = recallSlot(slot)

    fun upright() = viewModelScope.launch {
        useCase.moveUpright(selectedSeat)

        // The event uses the aliased SeatMovementPreset type, not SeatPreset.
        analytics.track(SeatMovementEvent.preset(SeatMovementPreset.Upright))
    }

    fun recline() = viewModelScope.launch {
        useCase.moveRecline(selectedSeat)

        analytics.track(SeatMovementEvent.preset(SeatMovementPreset.Recline))
    }

    fun fullyRecline() = viewModelScope.launch {
        useCase.moveFullyRecline(selectedSeat)

        analytics.track(SeatMovementEvent.preset(SeatMovementPreset.FullyRecline))
    }

    /**
     * Unlike the other commands, this returns Unit, so callers cannot wait on the stop.
     */
    fun stop() {
        viewModelScope.launch {
            useCase.stopMovement(selectedSeat)

            analytics.track(SeatMovementEvent.stop())
        }
    }
}
