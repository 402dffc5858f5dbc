/*
 * Reports and controls a blower feature for the started vehicle. Each check re-reads the latest
 * climate state, the power mode and the vehicle's blower capability. observeFeatures re-evaluates
 * whenever any of the three sources emits. observeFeatureChanges starts only once all three have
 * emitted, and it also folds in the auto flag. The setters check availability first and return its
 * error instead of sending a request.
 */
package app.cabin.climate

import app.climate.di.ClimateError
import app.core.isTrue
import app.vehiclestatus.VehicleStatusError
import app.vehiclestatus.VehicleState
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.Availability
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.Feature
import jlr.api.incar.model.PowerMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import session.VehicleStateSource
import session.getStartedVehicle

class BrisaLixFeatureInteractor(
    private val vehicleState: VehicleState,
    private val dataSource: ClimateStateStore,
    private val sessionUseCase: VehicleStateSource
) : ClimateFeatureSource {
    // A shared blower counts as active when either of its users runs it.
    private suspend fun isActive(): Boolean {
        // Takes the current snapshot only, so the call suspends until the store has emitted once.
        val state = dataSource.observeStates().first()
        return when (blowerSupport()) {
            CarCapabilities.BlowerSupport.Independent -> state.isRearActive
            CarCapabilities.BlowerSupport.Shared,
            CarCapabilities.BlowerSupport.SharedWithBooster -> state.isRearActive || state.isFrontActive
            else -> false
        }
    }

    /**
     * The checks run in order: unsupported capability, then ignition below IgnitionOn, then
     * locked, and the first match decides the result. A null capability passes the first check.
     */
    private suspend fun isAvailable(): Availability {
        if (isBlowerNotSupported()) {
            return Availability.Unsupported
        }
        if (!isIgnitionOn()) return Availability.Unavailable(VehicleStatusError.PowerMode)
        if (isLocked()) return Availability.Unavailable(ClimateError.Locked)
        return Availability.Available
    }

    private suspend fun getAvailability(): Availability {
        // This is stricter than isAvailable: Shared, SharedWithBooster and a null capability all
        // give Unsupported here.
        if (!isIndependentBlower()) return Availability.Unsupported
        return isAvailable()
    }

    private suspend fun isLocked(): Boolean = dataSource.observeStates()
        .first()
        .isLocked

    private fun isBlowerNotSupported(): Boolean =
        blowerSupport() == CarCapabilities.BlowerSupport.NotSupported

    /**
     * Reads the flow's current value without suspending.
     */
    private fun isIgnitionOn(): Boolean = vehicleState.powerModeFlow
        .value
        .isAtLeastPowerLevel(PowerMode.IgnitionOn)

    /**
     * merge forwards every upstream value, and map ignores that value and re-reads every input.
     */
    override fun observeFeatures(): Flow<Feature> =
        merge(dataSource.observeStates(), sessionUseCase.observeState(), vehicleState.powerModeFlow)
            .map { Feature(active = isActive(), available = isAvailable()) }

    /**
     * Support depends only on the API version being newer than Two, not on the blower capability.
     */
    override fun isSupported(): Boolean =
        sessionUseCase.getStartedVehicle()?.version?.isNewerThan(ApiVersion.Two).isTrue()

    override suspend fun setActive(active: Boolean): Exception? {
        val availability = getAvailability()
        // Returns without calling the store when the feature isn't available.
        if (!availability.available) return availability.errorOrNull()
        return dataSource.requestActive(active)
    }

    override fun observeFeatureChanges(): Flow<Feature> =
        combine(dataSource.observeStates(), sessionUseCase.observeState(), vehicleState.powerModeFlow) { states, _, _ ->
            val features = isAvailable()
            val availability =
                if (features.available && !isActive()) Availability.Unavailable(ClimateError.NotActive) else features
            // Active only when both the blower and auto mode are on.
            Feature(active = isActive() && states.isAutoActive, available = availability)
        }

    override suspend fun setAutoActive(active: Boolean): Exception? {
        // Uses isAvailable rather than getAvailability, so auto mode can be requested on shared
        // blowers too.
        val availability = isAvailable()
        if (!availability.available) return availability.errorOrNull()
        return dataSource.requestAutoActive(active)
    }

    private fun isIndependentBlower() =
        blowerSupport() == CarCapabilities.BlowerSupport.Independent

    /**
     * Null when no vehicle is started or any link in the chain is null.
     */
    private fun blowerSupport() =
        sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.climateBlowerSupport
}
