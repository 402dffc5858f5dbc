/*
 * Observes the device name as a flow and saves a new one.
 */
package app.devicename

import app.core.Result
import kotlinx.coroutines.flow.Flow

interface DeviceNameRepository {

	fun observeName(): Flow<String>

	suspend fun saveName(name: String): Result<Unit>
}
