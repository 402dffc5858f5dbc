/*
 * Keeps the device name in step with a vehicle. It holds the locally known name as a flow and
 * compares a requested name with the one the repository reports. It sends the name through the
 * repository only when needed. After a successful send, it writes the new name to the vehicle
 * registry and to local storage, then emits it to observers.
 */
package app.devicename

import app.core.Result
import app.storage.VehicleRegistry
import logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import session.Vehicle

class DeviceNameInteractor(
    private val vehicleStorage: VehicleRegistry,
    private val service: DeviceNameRepository,
    private val provider: DeviceNameProvider,
    private val storage: DeviceNameStorage,
) : DeviceNameSynchronizer {

    /**
     * Starts from the stored name, falling back to the provider's name when none has been stored.
     */
    private val deviceName = MutableStateFlow(
        storage.name ?: provider.deviceName
    )

    override fun observeName(): Flow<String> = deviceName

    /**
     * Returns true whenever a send was attempted, even if sendDeviceName then skipped it or the
     * repository failed. Returns false for invalid names and for names equal to the repository's
     * current value.
     */
    override suspend fun saveIfChanged(vehicle: Vehicle, name: DeviceName): Boolean {
        if (!name.isValid()) return false
        else if (needsToReset(name)) {
            sendDeviceName(vehicle, name.text.orEmpty())
            return true
        }
        return false
    }

    override suspend fun sync(vehicle: Vehicle) {
        sendDeviceName(vehicle, storage.name ?: provider.deviceName)
    }

    // True when the requested name differs from the one currently reported by the vehicle.
    private suspend fun needsToReset(name: DeviceName): Boolean {
        val name = name.text
        // Takes only the flow's current value; with the repository shown here, that is an empty
        // string until the vehicle has pushed a name.
        val current = service.observeName().first()
        return name != current
    }

    private suspend fun sendDeviceName(vehicle: Vehicle, name: String) {
        if (vehicle.deviceName == name) {
            Logger.info("Device name message not sent. Name already matches requested value")
            return
        }
        when (val result = service.saveName(name)) {
            is Result.Success -> {
                // On success the vehicle copy carrying the new name is registered before storage
                // and the flow are updated; on failure none of the three changes.
                vehicleStorage.addVehicle(vehicle.copy(vehicle.id, vehicle.name, name, vehicle.registrationDetails, vehicle.version, vehicle.connectedAt, vehicle.createdAt, vehicle.configuration, vehicle.hotspot))
                storage.name = name
                deviceName.emit(name)
            }

            is Result.Failure -> {
                Logger.error("Unable to reset device name to $name due to: ${result.error}")
            }
        }
    }
}
