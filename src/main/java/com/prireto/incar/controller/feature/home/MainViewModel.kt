/*
 * Tracks the link to the vehicle as a ConnectionState published through connectionState. resume
 * cancels any earlier attempt, reports Reconnecting, asks sessionUseCase to retry, then reports
 * Connected or an error state; disconnect cancels that attempt, reports Disconnected and starts a
 * background refresh.
 */
package com.prireto.incar.controller.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DispatcherProvider
import app.core.Result
import livedata.setValue
import jlr.api.incar.error.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import session.VehicleStateSource

class MainViewModel(
    private val dispatchers: DispatcherProvider,
    private val sessionUseCase: VehicleStateSource
) : ViewModel() {

    val connectionState: LiveData<ConnectionState> = MutableLiveData()
    /**
     * Holds the latest resume coroutine so either entry point can cancel it before starting over;
     * null until resume first runs.
     */
    private var reconnectJob: Job? = null

    fun disconnect() {
        // Cancelled first so a retry that finishes late cannot replace Disconnected with Connected
        // or an error.
        reconnectJob?.cancel()
        connectionState.setValue(ConnectionState.Disconnected)
        // Launched in a scope built here rather than viewModelScope, so clearing the ViewModel
        // does not cancel the refresh.
        CoroutineScope(dispatchers.dispatcher).launch {
            sessionUseCase.refresh()
        }
    }

    fun resume() {
        reconnectJob?.cancel()
        reconnectJob = viewModelScope.launch {
            Logger.debug("Reconnecting to last vehicle")
            connectionState.setValue(ConnectionState.Reconnecting)
            when (val result = sessionUseCase.retry()) {
                is Result.Success -> {
                    connectionState.setValue(ConnectionState.Connected)
                    Logger.info("Successfully connected to vehicle")
                }
                is Result.Failure -> {
                    Logger.error(result.error)
                    // A Failure carrying Error.WifiDisabled becomes WifiError; every other failure
                    // becomes the generic Error.
                    val errorState = when (result.error) {
                        is Error.WifiDisabled -> ConnectionState.WifiError
                        else -> ConnectionState.Error
                    }
                    connectionState.setValue(errorState)
                }
            }
        }
    }

    enum class ConnectionState {
        Connected,
        Reconnecting,
        Paused,
        Disconnected,
        WifiError,
        Error
    }
}
