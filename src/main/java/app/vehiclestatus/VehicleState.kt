package app.vehiclestatus

import app.core.Result
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.dto.VehicleStatuses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface VehicleState {
    /**
     * Always holds a value, so new collectors get the latest power mode at once.
     */
    val powerModeFlow: StateFlow<PowerMode>
    // Callers read the power mode under these names too.
    val powerMode: StateFlow<PowerMode> get() = powerModeFlow
    fun observePowerMode(): StateFlow<PowerMode> = powerModeFlow
    val vehicleStatusFlow: Flow<VehicleStatuses>
    suspend fun requestPowerMode(): Result<PowerMode>
    suspend fun requestVehicleStatus(): Result<VehicleStatuses>
}
