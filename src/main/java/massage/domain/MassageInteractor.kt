/*
 * Builds massage-seat state streams for the left and right seats and sends massage commands to the
 * climate data source only after checking the seat's current availability. Each state stream
 * merges session, power-mode and seat-availability updates, then maps fresh snapshots of vehicle
 * configuration, power mode and seat state into a MassageState. Every command takes one snapshot
 * of the seat's state through massageState and stops on an unavailable or unsupported seat.
 */
package massage.domain

import app.core.isTrue
import app.vehiclestatus.VehicleState
import jlr.api.incar.error.Error
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.Availability
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import massage.model.MassageProgram
import massage.domain.model.MassageState
import massage.model.MassageZone
import session.VehicleStateSource
import session.getStartedVehicle

class MassageInteractor(
    private val dataSource: ClimateDataSource,
    private val sessionUseCase: VehicleStateSource,
    private val vehicleState: VehicleState,
    private val mapper: MassageMapper = MassageMapper,
) : MassageContract {

    companion object {
        val defaultPowerMode = PowerMode.IgnitionOn
    }

    override fun leftSeatState(): Flow<MassageState> {
        // Any change of session, power mode or seat availability triggers a fresh mapping
        return merge(
            sessionUseCase.observeState(),
            vehicleState.state,
            dataSource.seatAvailability(Seat.Left),
        ).map {
            // The merged value itself is ignored: each emission re-reads the started vehicle's
            // configuration (null when there is no started vehicle), the current power mode and
            // the first seat state, so the mapping uses current snapshots.
            mapper.map(
                configuration = sessionUseCase.getStartedVehicle()?.configuration,
                currentPowerMode = vehicleState.state.value,
                state = dataSource.leftSeatState().first(),
            )
        }
    }

    /**
     * Same merging and mapping as leftSeatState, but for Seat.Right.
     */
    override fun rightSeatState(): Flow<MassageState> {
        return merge(
            sessionUseCase.observeState(),
            vehicleState.state,
            dataSource.seatAvailability(Seat.Right),
        ).map {
            mapper.map(
                configuration = sessionUseCase.getStartedVehicle()?.configuration,
                currentPowerMode = vehicleState.state.value,
                state = dataSource.rightSeatState().first(),
            )
        }
    }

    override fun isVersionSupported(): Boolean {
        // The safe-call chain passes null to isTrue when there is no started vehicle or version.
        return sessionUseCase.getStartedVehicle()?.version?.isNewerThan(ApiVersion.Two).isTrue()
    }

    override suspend fun activate(seat: Seat, active: Boolean): Exception? {
        // Unavailable returns that seat's own error, Unsupported returns CapabilityUnsupported,
        // and any other availability falls through; for an unsupported seat, activate(Seat.Left,
        // true) returns CapabilityUnsupported without calling the data source.
        when (val seatAvailability = massageState(seat).first().seatState.available) {
            is Availability.Unavailable -> return seatAvailability.error
            Availability.Unsupported -> return Error.CapabilityUnsupported
            else -> {
                // continue
            }
        }

        return dataSource.activate(seat, active)
    }

    override suspend fun setProgram(seat: Seat, program: MassageProgram): Exception? {
        // Same availability check as activate, using one snapshot of the seat state.
        when (val seatAvailability = massageState(seat).first().seatState.available) {
            is Availability.Unavailable -> return seatAvailability.error
            Availability.Unsupported -> return Error.CapabilityUnsupported
            else -> {
                // continue
            }
        }

        return dataSource.setProgram(seat, program)
    }

    override suspend fun setZone(seat: Seat, zone: MassageZone): Exception? {
        // Same availability check as activate before changing the zone.
        when (val seatAvailability = massageState(seat).first().seatState.available) {
            is Availability.Unavailable -> return seatAvailability.error
            Availability.Unsupported -> return Error.CapabilityUnsupported
            else -> {
                // continue
            }
        }

        return dataSource.setZone(seat, zone)
    }

    override suspend fun setIntensity(seat: Seat, intensity: Int): Exception? {
        when (val seatAvailability = massageState(seat).first().seatState.available) {
            is Availability.Unavailable -> return seatAvailability.error
            Availability.Unsupported -> return Error.CapabilityUnsupported
            else -> {
                // continue
            }
        }

        // The intensity goes to the data source unchanged, with no range check here.
        return dataSource.setIntensity(seat, intensity)
    }
}
