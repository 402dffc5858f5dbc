/*
 * Observes the device name, syncs it with a vehicle, and saves changed names.
 */
package app.devicename

import kotlinx.coroutines.flow.Flow
import session.Vehicle

interface DeviceNameSynchronizer {

	fun observeName(): Flow<String>

	suspend fun sync(vehicle: Vehicle)

	suspend fun saveIfChanged(vehicle: Vehicle, deviceName: DeviceName): Boolean
}
