/*
 * Holds the edit-screen state for one stored vehicle, found by id in the authentication
 * repository's vehicle list when the view model is created. That vehicle, exposed as LiveData,
 * drives removal, the connection check, the last-connected text and credential or name edits.
 * Edits take the current vehicle list once, copy the matching entry with new values, write it back
 * and track an analytics event.
 */
package editvehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.SettingsCommands
import app.incar.connection.AuthenticationRepository
import app.core.Result
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.setValue
import logging.Logger
import app.resources.ResourceString
import session.Hotspot
import session.Vehicle
import session.VehicleStateSource
import session.copyWith
import session.getStartedVehicle
import analytics.Analytics
import app.vehicleselection.VehicleSelectionMapper

class EditVehicleViewModel(
    private val sessionUseCase: VehicleStateSource,
    private val authenticationUseCase: AuthenticationRepository,
    private val vehicleMapper: VehicleSelectionMapper,
    private val analytics: Analytics,
    private val id: String,
) : ViewModel() {
    /**
     * Set once in init; holds null when no stored vehicle has the given id.
     */
    private val vehicleLiveData: LiveData<Vehicle?> = MutableLiveData<Vehicle?>()
    val vehicle: LiveData<Vehicle?>
        get() = vehicleLiveData

    private val removeResultLiveData: LiveData<Unit> = SingleEventLiveData<Unit>()

    val removeResult: LiveData<Unit>
        get() = removeResultLiveData

    private val credentialsChangedLiveData: LiveData<Boolean> = MutableLiveData<Boolean>(false)
    val credentialsChanged: LiveData<Boolean>
        get() = credentialsChangedLiveData

    private fun findVehicle() =
        authenticationUseCase.vehicles().value.find { it.id == id }

    init {
        vehicleLiveData.setValue(findVehicle())
    }

    fun forgetVehicle() {
        analytics.track(SettingsCommands.removeVehicleEvent)
        viewModelScope.launch {
            // Does nothing when no vehicle was found at creation.
            vehicle.value?.id?.let { vehicleId ->
                authenticationUseCase.removeVehicle(vehicleId)
                // Only disconnect when the removed vehicle is the one currently connected
                if (!isVehicleConnected()) {
                    return@launch
                }
                // The disconnect result is only logged, because the vehicle is already removed,
                // and the event below is set after either outcome.
                when (val result = sessionUseCase.disconnect()) {
                    is Result.Success -> {
                        Logger.info("Vehicle removed and disconnected")
                    }
                    is Result.Failure -> {
                        Logger.error("Vehicle removed but disconnection failed ${result.exception}")
                    }
                }
                removeResultLiveData.setValue(Unit)
            }
        }
    }

    /**
     * A vehicle with no connectedAt time passes 0L to the mapper.
     */
    fun getLastUpdatedTime(): ResourceString =
        vehicleMapper.lastConnectedText(vehicle.value?.connectedAt?.time ?: 0L)

    fun isVehicleConnected(): Boolean {
        // Also true when both ids are null, for example when there is no started vehicle and no
        // vehicle was found.
        return sessionUseCase.getStartedVehicle()?.id == vehicle.value?.id
    }

    fun updateCredentialsChanged(ssid: String, password: String) {
        // Compares against the stored vehicle read fresh from the repository. A different ssid
        // gives true whatever the password, and so does a missing vehicle, because a String never
        // equals null. A matching ssid gives true only if the password differs.
        val changed = if (ssid == findVehicle()?.hotspot?.ssid) {
            password != findVehicle()?.hotspot?.password
        } else {
            true
        }
        credentialsChangedLiveData.setValue(changed)
    }

    fun updateVehicleCredentials(ssid: String, password: String): Job =
        viewModelScope.launch {
            // Reuses the existing hotspot through copy when there is one, otherwise builds a new
            // Hotspot.
            val updatedHotspot = vehicle.value?.hotspot?.copy(ssid, password)
                ?: Hotspot(ssid, password)
            // Suspends for the first emitted list and matches on the current vehicle's id. If
            // nothing matches, nothing is written and no event is tracked.
            authenticationUseCase.vehicles().first().find { it.id == vehicle.value?.id }
                ?.copyWith(hotspot = updatedHotspot)
                ?.apply {
                    authenticationUseCase.updateVehicle(this)
                    analytics.track(SettingsCommands.updateCredentialsEvent)
                }
                ?: return@launch
        }

    fun updateVehicleFriendlyName(newFriendlyName: String): Job =
        viewModelScope.launch {
            // Same lookup as the credential update; with no match, the name is not saved.
            authenticationUseCase.vehicles().first().find { it.id == vehicle.value?.id }
                ?.copyWith(name = newFriendlyName)
                ?.apply {
                    authenticationUseCase.updateVehicle(this)
                    analytics.track(SettingsCommands.editVehicleNameEvent)
                }
                ?: return@launch
        }
}
