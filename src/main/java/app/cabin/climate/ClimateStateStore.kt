package app.cabin.climate

import kotlinx.coroutines.flow.Flow

/**
 * Climate power and auto mode are written here, and resulting states come from observeStates.
 */
interface ClimateStateStore {

	suspend fun requestActive(enabled: Boolean): Exception?

	suspend fun requestAutoActive(enabled: Boolean): Exception?

	fun observeStates(): Flow<ClimateState>
}
