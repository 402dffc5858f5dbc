package session

import app.core.Result
import jlr.api.incar.error.Error
import kotlinx.coroutines.flow.StateFlow

/**
 * The connection state is read from a StateFlow, and each operation returns its outcome as a
 * Result.
 */
interface VehicleStateSource {
	suspend fun connectVehicle(vehicleId: String): Result<Vehicle>

	suspend fun refresh(): Result<Unit>

	suspend fun retry(): Result<Unit>

	fun observeState(): StateFlow<VehicleState>

	/** Stops the session: the name that settings call [refresh] by. */
	suspend fun disconnect() = refresh()

	/**
	 * States shown are Idle, Started and Interrupted.
	 */
	sealed class VehicleState {
		/**
		 * Carries the non-null vehicle once it is started. StateFlow skips a value equal to the
		 * current one, so a new Started with an equal Vehicle emits nothing.
		 */
		data class Started(val vehicle: Vehicle) : VehicleState()

		/**
		 * Single shared instance, so states compare by identity.
		 */
		object Idle : VehicleState()

		// Falls back to an unknown error when none is given.
		data class Interrupted(val exception: Exception = Error.Unknown) : VehicleState()
	}
}
