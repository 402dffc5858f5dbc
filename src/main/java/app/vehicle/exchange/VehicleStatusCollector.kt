package app.vehicle.exchange

import jlr.api.incar.model.dto.VehicleStatuses
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps incoming vehicle statuses and emits the left and right seat states to the repository.
 */
internal class VehicleStatusCollector(private val repository: ObreTraRepository) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Unchecked cast: any value other than VehicleStatuses throws ClassCastException.
        val statuses = value as VehicleStatuses
        // Left is emitted before right; if this emit throws, the right state is never emitted.
        repository.leftSeatState.emit(repository.mapper.map(statuses.left))
        repository.rightSeatState.emit(repository.mapper.map(statuses.right))
    }
}
