/*
 * Gates seat commands and builds per-side seat state from the capabilities of the started vehicle.
 * Each command first checks that the vehicle's configuration is SeatMovementConfig.Supported and
 * returns CapabilityUnsupported otherwise; it then delegates to SeatMovementService. Memory recall
 * also needs the slot to be one of the configured slots. The left and right flows combine session
 * state, that side's SeatMovementState and the power mode through one shared transform. A
 * collector launched at construction calls cancelAll on the service whenever the session reports
 * Started and seat movement is supported.
 */
package app.seat.movement

import app.core.Result
import app.vehiclestatus.VehicleState
import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.error.Error
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.Availability
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import jlr.api.incar.model.SeatMovementConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import session.VehicleStateSource
import session.getStartedVehicle

class SeatMovementInteractor(
    coroutineScope: CoroutineScope,
    private val dataSource: SeatMovementService,
    private val sessionUseCase: VehicleStateSource,
    private val vehicleState: VehicleState
) : SeatMovementController {

    init {
        coroutineScope.launch {
            sessionUseCase.observeState().collect(SeatMovementCollector())
        }
    }

    private fun getSupportedSlots(): List<Int> {
        // Returns the configured slots, or an empty list when there is no started vehicle or its
        // seat config is not Supported.
        val currentVehicle = sessionUseCase.getStartedVehicle()
        return when (val config = currentVehicle?.configuration?.capabilities?.seatMovementConfig) {
            is SeatMovementConfig.Supported -> config.slots
            else -> emptyList()
        }
    }

    private fun isSeatMovementSupported() = sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.seatMovementConfig is SeatMovementConfig.Supported

    override suspend fun recallMemorySlot(
        seat: Seat,
        slot: Int
    ): Result<Unit> {
        // The capability is checked before the slot, so an unsupported vehicle gets
        // CapabilityUnsupported even with a bad slot; with slots [1, 2], slot 3 gives
        // InvalidInput.
        if (!isSeatMovementSupported()) return Result.Failure(Error.CapabilityUnsupported)
        return if (slot in getSupportedSlots()) {
            dataSource.recallMemorySlot(seat, slot)
        } else {
            Result.Failure(Error.InvalidInput)
        }
    }

    override suspend fun moveUpright(
        seat: Seat
    ): Result<Unit> {
        return if (isSeatMovementSupported()) {
            dataSource.moveUpright(seat)
        } else {
            Result.Failure(Error.CapabilityUnsupported)
        }
    }

    override suspend fun moveRecline(
        seat: Seat
    ): Result<Unit> {
        return if (isSeatMovementSupported()) {
            dataSource.moveRecline(seat)
        } else {
            Result.Failure(Error.CapabilityUnsupported)
        }
    }

    override suspend fun stopMovement(
        seat: Seat
    ): Result<Unit> {
        return if (isSeatMovementSupported()) {
            dataSource.stopMovement(seat)
        } else {
            Result.Failure(Error.CapabilityUnsupported)
        }
    }

    override suspend fun moveFullyRecline(
        seat: Seat
    ): Result<Unit> {
        return if (isSeatMovementSupported()) {
            dataSource.moveFullyRecline(seat)
        } else {
            Result.Failure(Error.CapabilityUnsupported)
        }
    }

    /**
     * combine emits only after all three sources have emitted, and reruns the transform whenever
     * any of them changes. The transform ignores the session value, but its emissions make it
     * re-check the capability.
     */
    override fun getLeftFlow(): Flow<SeatMovement> =
        combine(
                sessionUseCase.observeState(),
                dataSource.leftFlow,
                vehicleState.powerMode,
                stateTransform
        )
    override fun getRightFlow(): Flow<SeatMovement> =
        combine(
                sessionUseCase.observeState(),
                dataSource.rightFlow,
                vehicleState.powerMode,
                stateTransform
        )

    override val isMoving: Boolean
        get() = sessionUseCase.getStartedVehicle()?.version?.isNewerThan(ApiVersion.Two) ?: false

    // Seat movement is only offered while the vehicle is in one of the listed power modes.
    private val stateTransform: suspend (VehicleStateSource.VehicleState, SeatMovementState, PowerMode) -> SeatMovement =
        { _, seatState, powerMode ->
            when {
                // The capability is checked before the power mode, so an unsupported vehicle
                // reports Unsupported whatever its power mode.
                !isSeatMovementSupported() -> SeatMovement(
                    SeatPosition.Unknown,
                    Availability.Unsupported,
                    emptyList(),
                    emptyList()
                )

                !powerMode.isOneOf(PowerMode.Accessory,
                    PowerMode.IgnitionOn,
                    PowerMode.Running,
                    PowerMode.NotUsed
                ) -> {
                    // Position, presets and slots are left empty or Unknown, so nothing is offered
                    // while the power mode is not allowed.
                    SeatMovement(
                        SeatPosition.Unknown,
                        Availability.Unavailable(VehicleStatusError.PowerModeNotAllowed),
                        emptyList(),
                        emptyList()
                    )
                }

                else -> {
                    val presets = mutableListOf<SeatPreset>()
                    presets.add(SeatPreset.Upright)
                    presets.add(SeatPreset.Recline)
                    // Upright and Recline are always offered. FullyRecline is added when the
                    // service flags it available or the seat is already FullyReclined or Moving,
                    // so the preset stays listed during and after that movement.
                    if (seatState.isFullyReclineAvailable || seatState.position == SeatPosition.FullyReclined || seatState.position == SeatPosition.Moving) {
                        presets.add(SeatPreset.FullyRecline)
                    }
                    SeatMovement(
                        seatState.position,
                        Availability.Available,
                        presets,
                        getSupportedSlots()
                    )
                }
            }
        }

    /**
     * Launched from init on the constructor's scope, this collects session states for as long as
     * that scope is active.
     */
    private inner class SeatMovementCollector : FlowCollector<VehicleStateSource.VehicleState> {
        override suspend fun emit(value: VehicleStateSource.VehicleState) {
            if (value is VehicleStateSource.VehicleState.Started && isSeatMovementSupported()) {
                // Every Started emission clears pending service operations, but only when the
                // started vehicle supports seat movement.
                dataSource.cancelAll()
            }
        }

    }
}
