/*
 * Exposes the climatised-seat and centre-armrest controls of a started vehicle as observable state
 * and guarded commands. The read side merges change streams from the seat repository, the power
 * mode and the session, and uses each emission only as a trigger to re-read the current values and
 * rebuild a state. The write side reads the latest state for the targeted part, refuses the
 * command with a Failure when that part is not available, and otherwise forwards it to
 * ClimatisedSeatRepository.
 */
package mimera

import app.core.Result
import app.core.flowForSeat
import app.core.isTrue
import app.core.mergeSeats
import app.vehiclestatus.UnavailableReason
import app.vehiclestatus.VehicleState
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.Availability
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.Feature
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import mimera.mapper.AvailabilityMapper
import mimera.mapper.CentreRestMapper
import session.VehicleStateSource
import session.getStartedVehicle

class ClimatisedSeatInteractor(
    private val sessionUseCase: VehicleStateSource,
    private val vehicleStateDataSource: VehicleState,
    private val dataSource: ClimatisedSeatRepository,
    private val availabilityMapper: AvailabilityMapper = AvailabilityMapper.Default,
    private val centreRestMapper: CentreRestMapper = CentreRestMapper.Default,
) : MimeRaRepository {
    /**
     * When no vehicle is started, or it has no version, the chain yields null, and isTrue turns
     * that into the Boolean result.
     */
    override fun isActive(): Boolean = getStartedVehicle(sessionUseCase)?.version?.isNewerThan(ApiVersion.Two).isTrue()

    /**
     * The order of the branches matters: an unsupported seat type reports Unsupported even when
     * power is off. A null seat type (no started vehicle) is not treated as unsupported and falls
     * through to the power check. For example, with a supported seat and power below Running, the
     * result is Unavailable with the default reason message.
     */
    private fun computeAvailability(): Availability {
        val seatType = getStartedVehicle(sessionUseCase)?.configuration?.capabilities?.seatType
        val powerMode = vehicleStateDataSource.observePowerMode().value

        return when {
            seatType == CarCapabilities.SeatType.NotSupported -> Availability.Unsupported
            !powerMode.isAtLeastPowerLevel(PowerMode.Running) -> Availability.Unavailable(UnavailableReason.Default.message)
            else -> Availability.Available
        }
    }

    /**
     * Suspends until the given seat flow emits, then maps that first value with the current power
     * mode. It returns null when no vehicle is started, and callers skip the emission in that
     * case.
     */
    private suspend fun toClimatisedSeatFeature(
        flow: Flow<ClimatisedSeat>,
        seat: Seat,
    ): MimeRaState? {
        val configuration = getStartedVehicle(sessionUseCase)?.configuration ?: return null
        return availabilityMapper.toMimeRaState(
            seat,
            configuration,
            flow.first(),
            vehicleStateDataSource.observePowerMode().value
        )
    }

    override fun observeFeature(): Flow<Feature> {
        // The merged sources act only as change signals. Their emitted values are ignored, and
        // each signal triggers a fresh read of the current state.
        val upStream = merge(
            dataSource.observeCentreRest(),
            dataSource.mergeSeats(),
            vehicleStateDataSource.observePowerMode(),
            sessionUseCase.observeState(),
        )

        return flow {
            upStream.collect {
                // With no started vehicle or no capabilities, this signal produces nothing rather
                // than an error.
                val capabilities = getStartedVehicle(sessionUseCase)?.configuration?.capabilities ?: return@collect
                // Each first() call subscribes anew and waits for a value, so one signal can
                // suspend until the centre-rest, left and right flows have all produced a value. A
                // null result from the mapper is dropped and not emitted.
                emit(centreRestMapper.toFeature(
                    capabilities.seatCentreArmrestSupport,
                    dataSource.observeCentreRest().first(),
                    leftFlow.first(),
                    rightFlow.first(),
                    computeAvailability(),
                ) ?: return@collect)
            }
        }
    }

    override fun getLeftFlow(): Flow<MimeRaState>
        {
            // Same trigger-and-reread pattern as observeFeature, limited to the left seat's own
            // changes plus the power and session changes.
            val upStream = merge(
                dataSource.observeLeftSeat(),
                vehicleStateDataSource.observePowerMode(),
                sessionUseCase.observeState(),
            )

            return flow {
                upStream.collect {
                    // Re-reads the left seat instead of using the emitted value, because the
                    // merged value may come from the power or session stream.
                    emit(toClimatisedSeatFeature(dataSource.observeLeftSeat(), Seat.Left) ?: return@collect)
                }
            }
        }

    override fun getRightFlow(): Flow<MimeRaState>
        {
            // Mirror of getLeftFlow for the right seat.
            val upStream = merge(
                dataSource.observeRightSeat(),
                vehicleStateDataSource.observePowerMode(),
                sessionUseCase.observeState(),
            )

            return flow {
                upStream.collect {
                    emit(toClimatisedSeatFeature(dataSource.observeRightSeat(), Seat.Right) ?: return@collect)
                }
            }
        }

    /**
     * Every seat command follows this pattern. It takes the latest state of the targeted part for
     * that seat, returns a Failure carrying that part's error when the part is unavailable, and
     * only then calls the repository.
     */
    override suspend fun turnOnBackCushion(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().backCushion.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setBackEnabled(seat, true)
    }

    override suspend fun turnOffCalfCushion(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().calfCushion.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setCalfEnabled(seat, false)
    }

    override suspend fun turnOnDoorRest(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().doorRest.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setDoorEnabled(seat, true)
    }

    override suspend fun turnOffDoorRest(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().doorRest.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setDoorEnabled(seat, false)
    }

    override suspend fun turnOffFootRest(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().footRest.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setFolded(false)
    }

    override suspend fun turnOffBackCushion(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().backCushion.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setBackEnabled(seat, false)
    }

    /**
     * Sends the intensity's code to the repository, guarded by the availability of the seat as a
     * whole rather than that of a single cushion.
     */
    override suspend fun setIntensity(seat: Seat, intensity: SeatIntensity): Result<Unit> {
        val availability = flowForSeat(seat).first().seat.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setIntensity(seat, intensity.code)
    }

    override suspend fun turnOnFootRest(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().footRest.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setFolded(true)
    }

    /**
     * Guarded by the base cushion's availability. The repository call it makes is setFootEnabled.
     */
    override suspend fun turnOnBaseCushion(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().baseCushion.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setFootEnabled(seat, true)
    }

    override suspend fun turnOffBaseCushion(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().baseCushion.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setFootEnabled(seat, false)
    }

    override suspend fun turnOnSeat(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().seat.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setBottomEnabled(seat, true)
    }

    override suspend fun turnOnCalfCushion(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().calfCushion.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setCalfEnabled(seat, true)
    }

    override suspend fun turnOffSeat(seat: Seat): Result<Unit> {
        val availability = flowForSeat(seat).first().seat.available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setBottomEnabled(seat, false)
    }

    /**
     * Centre-rest commands are guarded by the availability of the combined feature. first() waits
     * until observeFeature has emitted a feature that is not null.
     */
    override suspend fun turnOffCentreRest(): Result<Unit> {
        val availability = observeFeature().first().available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setActive(false)
    }

    override suspend fun turnOnCentreRest(): Result<Unit> {
        val availability = observeFeature().first().available
        if (!availability.available) {
            return Result.Failure(availability.errorOrNull())
        }
        return dataSource.setActive(true)
    }
}
