/*
 * Turns seat states from the use case into four screen states and exposes them, with command
 * errors, as LiveData. The init block collects the state flow for as long as the view model scope
 * lives. The start command shows Loading until the flow emits again. Both commands report any
 * returned exception as a single event.
 */
package com.prireto.incar.controller.feature.frontseataway

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FrontSeatCommands
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ktx.update
import logging.Logger
import app.seat.frontseataway.SeatState
import app.seat.frontseataway.SeatStateUseCase

internal class FrontSeatAwayViewModel(
        val analytics: Analytics,
        val useCase: SeatStateUseCase
) : ViewModel() {
    /**
     * Starts as Upright, so the fragment has a state to draw before the flow first emits.
     */
    val seatState: LiveData<SeatAwayState> = MutableLiveData(SeatAwayState.Upright)
    val error: LiveData<Exception> = SingleEventLiveData<Exception>()

    enum class SeatAwayState {
        Loading,
        Upright,
        Moving,
        Away
    }

    init {
        viewModelScope.launch {
            useCase.seatStateFlow()
                    .collect { state ->
                        Logger.d("FrontPassengerSeatState $state")
                        // Stopped maps to Upright, so a seat stopped partway shows Upright and
                        // offers the away action again; every other state shows Away.
                        when (state) {
                            SeatState.Stopped -> seatState update SeatAwayState.Upright
                            SeatState.Moving -> seatState update SeatAwayState.Moving
                            else -> seatState update SeatAwayState.Away
                        }
                    }
        }
    }

    fun setFrontSeatAway() = viewModelScope.launch {
        // Loading is replaced only by the next flow emission; this coroutine never clears it.
        seatState update SeatAwayState.Loading
        analytics.track(FrontSeatCommands.awayEvent)
        // A non-null return is treated as the failure to report; null means the command went
        // through.
        useCase.setFrontSeatAway()?.also { error update it }
    }

    fun stopFrontSeatAway() = viewModelScope.launch {
        // The stop command logs the same analytics event as the start command.
        analytics.track(FrontSeatCommands.awayEvent)
        useCase.stopFrontSeatAway()?.also {
            error update it
        }
    }
}
