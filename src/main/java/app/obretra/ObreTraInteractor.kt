/*
 * Gates climate seat commands (upper and lower on/off, vent position) on vehicle capabilities and
 * climate feature state before passing them to ObreTraApi, and builds per-seat state flows for the
 * left and right seats. On construction it starts a collector that calls onVehicleStarted whenever
 * the session reports Started. Each seat flow merges the seat data stream, the session state and
 * the feature stream. On every emission it re-reads the current values with first() instead of
 * using the emitted item. Capabilities come only from the started vehicle, so they are null until
 * a vehicle is started.
 */
package app.obretra

import app.cabin.climate.ClimateFeatureSource
import app.climate.di.ClimateError
import app.core.flowForSeat
import jlr.api.incar.model.Availability
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueEnum
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import session.VehicleStateSource.VehicleState
import session.VehicleStateSource
import session.getStartedVehicle

class ObreTraInteractor(
    scope: CoroutineScope,
    private val sessionUseCase: VehicleStateSource,
    private val dataSource: ObreTraApi,
    private val featureInteractor: ClimateFeatureSource
) : ClimateDataSource {

    init {
        // The collector runs for the lifetime of the given scope, so every Started emission,
        // including a repeated one, calls onVehicleStarted again.
        scope.launch {
            sessionUseCase.observeState().collect {
                if (it is VehicleState.Started) {
                    dataSource.onVehicleStarted()
                }
            }
        }
    }

    override suspend fun setVentPosition(seat: Seat, value: Int): Exception? {
        return if (!ventControlAvailable()) {
            // The error is returned rather than thrown, matching the nullable Exception result
            // that dataSource gives on the other branch.
            jlr.api.incar.error.Error.CapabilityUnsupported
        } else {
            dataSource.setVentPosition(seat, value)
        }
    }

    override fun leftState(): Flow<ClimateDataSource.SeatState> {
        return createFlowFor(Seat.Left)
    }

    override fun rightState(): Flow<ClimateDataSource.SeatState> {
        return createFlowFor(Seat.Right)
    }

    override suspend fun turnOffLower(seat: Seat): Exception? {
        // The four turn commands share this guard: when ObreTra is not available they return the
        // availability's error and never reach dataSource.
        val availability = obreTraAvailable()

        if (!availability.available) {
            return availability.errorOrNull()
        }

        return dataSource.turnOffLower(resolveSeat(seat))
    }

    override suspend fun turnOnUpper(seat: Seat): Exception? {
        val availability = obreTraAvailable()

        if (!availability.available) {
            return availability.errorOrNull()
        }

        return dataSource.turnOnUpper(resolveSeat(seat))
    }

    override suspend fun turnOffUpper(seat: Seat): Exception? {
        val availability = obreTraAvailable()

        if (!availability.available) {
            return availability.errorOrNull()
        }

        return dataSource.turnOffUpper(resolveSeat(seat))
    }

    override suspend fun turnOnLower(seat: Seat): Exception? {
        val availability = obreTraAvailable()

        if (!availability.available) {
            return availability.errorOrNull()
        }

        return dataSource.turnOnLower(resolveSeat(seat))
    }

    /**
     * The checks run in a fixed order: a NotSupported capability wins, then an unavailable feature
     * passes on the feature's own Availability, then inactive climate maps to Inactive. Null
     * capabilities, as when no vehicle is started, skip the first check.
     */
    private suspend fun obreTraAvailable(): Availability = if (capabilities()?.climateObreTraSupport == CarCapabilities.ObreTraSupport.NotSupported) {
        Availability.Unsupported
    } else {
        val climateFeatures = featureInteractor.observeFeatures().first()
        if (!climateFeatures.available.available) {
            featureInteractor.observeFeatures().first().available
        } else if (!featureInteractor.observeFeatures().first().active) {
            Availability.Unavailable(ClimateError.Inactive)
        } else {
            Availability.Available
        }
    }

    // Any change of the seat state, the session or the climate features rebuilds the seat state.
    private fun createFlowFor(seat: Seat): Flow<ClimateDataSource.SeatState> {
        return merge(
            dataSource.flowForSeat(seat),
            sessionUseCase.observeState(),
            featureInteractor.observeFeatures()
        ).map {
            // The merged item is ignored; any emission from the three sources triggers a full
            // rebuild from fresh reads.
            onStateChanged(seat)
        }
    }

    private suspend fun climateActive() = featureInteractor.observeFeatures().first().active

    private suspend fun onStateChanged(seat: Seat): ClimateDataSource.SeatState {
        val state = fetchState(seat)

        // Front and rear report active only when climate is active and the seat's own flag is on.
        // Both use the same ObreTra availability.
        return ClimateDataSource.SeatState(
            front = Feature(
                climateActive() && state.frontOn(),
                obreTraAvailable()
            ),
            rear = Feature(
                climateActive() && state.rearOn(),
                obreTraAvailable()
            ),
            vent = ventFeatureForSeat(seat),
            ventOptions = ventOptionsForSeat(seat)
        )
    }

    private suspend fun ventFeatureForSeat(seat: Seat): Feature {
        val active = climateActive()
        val ventControl = capabilities()?.ventControl
        // A missing or unfitted vent control reports Unsupported but still carries the climate
        // active flag.
        if (ventControl == null || !ventControl.fitted) {
            return Feature(active, Availability.Unsupported)
        }
        return Feature(
            active,
            when {
                // A fault in the seat state takes priority over inactive climate.
                fetchState(seat).hasFault() -> Availability.Unavailable(ClimateError.StateFault)
                !featureInteractor.observeFeatures().first().active -> Availability.Unavailable(ClimateError.Inactive)
                else -> featureInteractor.observeFeatures().first().available
            }
        )
    }

    private suspend fun fetchState(seat: Seat) = dataSource.flowForSeat(seat).first()

    private fun resolveSeat(seat: Seat): Seat {
        // With LeftAndRight support every command targets Seat.Left, so turnOnUpper(Seat.Right)
        // sends Seat.Left. Any other support value passes the seat through unchanged.
        return if (capabilities()?.climateObreTraSupport == CarCapabilities.ObreTraSupport.LeftAndRight) {
            Seat.Left
        } else {
            seat
        }
    }

    private fun capabilities(): CarCapabilities? = sessionUseCase.getStartedVehicle()?.configuration?.capabilities
    private suspend fun ventControlAvailable(): Boolean {
        val ventControl = capabilities()?.ventControl

        // Vent control needs both a fitted vent and ObreTra availability. With no started vehicle
        // this returns false without checking features.
        return if (ventControl != null && ventControl.fitted) {
            obreTraAvailable().available
        } else false
    }

    private suspend fun ventOptionsForSeat(seat: Seat): FeatureValueEnum<Int> {
        val currentValue = fetchState(seat).ventPosition()
        // The allowed set is empty when there is no started vehicle or no vent settings. toSet
        // collapses duplicate settings.
        val allowed = capabilities()?.ventControl?.settings?.toSet() ?: emptySet()
        return FeatureValueEnum(currentValue, allowed)
    }

}
