package app.incar.connection

import app.core.Result
import kotlinx.coroutines.flow.StateFlow
import session.Hotspot
import session.RegistrationDetails
import session.Vehicle

/**
 * The paired vehicles, and pairing with a new one.
 */
interface AuthenticationRepository {
	val vehicles: StateFlow<List<Vehicle>>

	suspend fun saveVehicle(vehicle: Vehicle)

	// Callers name the stored vehicles and their update so.
	fun vehicles() = vehicles
	suspend fun updateVehicle(vehicle: Vehicle) = saveVehicle(vehicle)

	suspend fun registerVehicle(registrationDetails: RegistrationDetails): Result<Vehicle>

	suspend fun removeVehicle(vehicleId: String): Boolean

	suspend fun register(hotspot: Hotspot, registrationDetails: RegistrationDetails): Result<Vehicle>

	// The onboarding's names for the stored vehicles and for pairing over the vehicle's hotspot.
	fun getSavedDevices() = vehicles
	suspend fun registerWithNetwork(hotspot: Hotspot, registrationDetails: RegistrationDetails) = register(hotspot, registrationDetails)
}
