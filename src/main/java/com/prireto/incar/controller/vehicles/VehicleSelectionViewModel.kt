/*
 * Drives a vehicle-selection screen by publishing the repository's vehicles as mapped list items
 * and the progress of a connection attempt. On creation it records an analytics event with the
 * current vehicle count and fills the list at once. After that, both the repository's flow and a
 * one-minute ticker keep the list current. Selecting a vehicle sets Connecting, asks the session
 * source to connect, then publishes Connected or a state mapped from the error, tracking each
 * attempt.
 */
package com.prireto.incar.controller.vehicles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.OnboardingCommands
import app.core.Result
import app.incar.connection.AuthFailure
import app.incar.connection.AuthenticationRepository
import app.livedata.update
import app.vehicleselection.VehicleSelectionListItem
import app.vehicleselection.VehicleSelectionMapper
import jlr.api.incar.error.Error
import jlr.api.incar.error.SessionError
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.VehicleStateSource
import java.util.concurrent.TimeUnit

class VehicleSelectionViewModel(
    private val authenticationUseCase: AuthenticationRepository,
    private val sessionUseCase: VehicleStateSource,
    private val mapper: VehicleSelectionMapper,
    private val analytics: Analytics
) : ViewModel() {

    enum class ConnectionState {
        Connecting,
        Connected,
        WifiDisabled,
        Disconnected,
        SessionStopped,
        AutoConnectFailed,
        DeviceDeleted,
        ConnectionError,
        ConnectionLimitExceeded,
        CertificateValidationFailed,
        UnknownError
    }

    val connectionState: LiveData<ConnectionState>
        get() = connectionStateData
    private val connectionStateData = MutableLiveData<ConnectionState>()

    val vehicles: LiveData<List<VehicleSelectionListItem>>
        get() = vehiclesData
    private val vehiclesData = MutableLiveData<List<VehicleSelectionListItem>>()

    init {
        analytics.track(OnboardingCommands.instance.vehicleSelectionEvent(connectedVehicles().value.size))

        // The list is filled synchronously so observers have items before the flow collector below
        // first runs.
        vehiclesData.value = mapper.toListItems(connectedVehicles().value)

        startUpdateTicker()

        // The collector runs until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            authenticationUseCase.vehicles()
                .map(mapper::toListItems)
                .collect {
                    vehiclesData.value = it
                }
        }
    }

    private fun connectedVehicles() = authenticationUseCase.vehicles()

    // Re-maps the current vehicle list once a minute.
    private fun startUpdateTicker() {
        // The first tick arrives after one minute, because the ticker's initial delay defaults to
        // its period.
        val updateTicker: ReceiveChannel<Unit> = ticker(TimeUnit.MINUTES.toMillis(1))

        viewModelScope.launch {
            // Cancelling viewModelScope also cancels the ticker channel through consumeEach, which
            // stops the timer.
            updateTicker.consumeEach {
                val vehicles = mapper.toListItems(connectedVehicles().value)
                vehiclesData.update(vehicles)
            }
        }
    }

    /**
     * A null error counts as a successful attempt, and a failure is reported with the exception's
     * toString text as its reason.
     */
    private fun trackReconnectAttempt(error: Exception? = null) {
        val success = error == null
        val errorReason = if (!success) error.toString() else null
        analytics.track(OnboardingCommands.instance.reconnectAttemptEvent(success, false, errorReason))
    }

    /**
     * Uses the last vehicle in the current list and does nothing when the list is empty.
     */
    fun connectToLastVehicle() {
        connectedVehicles().value.lastOrNull()?.let {
            onVehicleSelected(it.id)
        }
    }

    fun cancelConnection() {
        viewModelScope.launch {
            sessionUseCase.refresh()
        }
    }

    fun onAddNewVehicle() {
        analytics.track(OnboardingCommands.instance.vehicleSelectionAddNewEvent)
    }

    fun onVehicleSelected(id: String) {
        // Connecting is published before the coroutine starts, so the screen reacts before the
        // suspending connect call returns.
        connectionStateData.update(ConnectionState.Connecting)
        viewModelScope.launch {
            when (val result = sessionUseCase.connectVehicle(id)) {
                is Result.Success -> {
                    connectionStateData.update(ConnectionState.Connected)
                    trackReconnectAttempt()
                }
                is Result.Failure -> {
                    // The attempt is tracked before the error state is published.
                    trackReconnectAttempt(result.error)
                    connectionStateData.update(result.error.connectionErrorState())
                }
            }
        }
    }

    /**
     * Connection and WifiNetworkFailed are matched by equality, while the others are matched by
     * type; null or any unlisted exception falls through to UnknownError.
     */
    private fun Exception?.connectionErrorState(): ConnectionState = when (this) {
        is Error.Timeout -> ConnectionState.ConnectionError
        Error.Connection -> ConnectionState.ConnectionError
        Error.WifiNetworkFailed -> ConnectionState.ConnectionError
        is SessionError.MaxSessions -> ConnectionState.ConnectionLimitExceeded
        is AuthFailure.CertificateValidationError -> ConnectionState.CertificateValidationFailed
        is Error.WifiDisabled -> ConnectionState.WifiDisabled
        else -> ConnectionState.UnknownError
    }
}
