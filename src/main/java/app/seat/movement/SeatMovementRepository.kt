/*
 * Keeps live movement state for the left and right seats and sends seat commands that must be
 * acknowledged. subscribe starts one coroutine per seat that registers a status listener, sends
 * the subscribe request and turns each status body into a SeatMovementState on that seat's shared
 * flow, which getLeftFlow and getRightFlow expose. Every request method goes through
 * sendSeatCommand, which registers an acknowledgement wait before executing the request and bounds
 * the wait by the session timeout. A negative acknowledgement, or a timeout unless the command
 * opts out, calls emitLatest on both seat flows.
 */
package app.seat.movement

import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromObject
import app.core.Result
import app.core.createSharedFlow
import app.core.emitLatest
import logging.Logger
import app.net.converter.Response
import beltavex.AdapterFactory
import app.socket.CommandIds
import beltavex.ActionSeatBlock as RequestHeader
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import beltavex.NoOpBuilderAction as defaultExchangeConfig
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class SeatMovementRepository(
    private val coroutineScope: CoroutineScope,
    private val vehicleClient: SeatApi
) : SeatMovementService {

    /**
     * Each seat flow is created from SeatMovementState.getDefault(), and only emit pushes new
     * states into it.
     */
    private val leftState =
        createSharedFlow(SeatMovementState.getDefault())
    private val rightState =
        createSharedFlow(SeatMovementState.getDefault())

    override fun getLeftFlow(): Flow<SeatMovementState> =
        leftState

    override fun getRightFlow(): Flow<SeatMovementState> =
        rightState

    /**
     * Jobs of the current per-seat collectors, kept so that a later subscribe can cancel them.
     */
    private val collectors = mutableListOf<Job>()

    override fun subscribe() {
        // subscribeSeat suspends for as long as the status channel stays open, so each seat needs
        // its own coroutine; run in sequence, the right seat would never subscribe. A later call
        // replaces them.
        collectors.forEach { it.cancel() }
        collectors.clear()
        collectors += coroutineScope.launch {
            subscribeSeat(Seat.Left, leftState)
        }
        collectors += coroutineScope.launch {
            subscribeSeat(Seat.Right, rightState)
        }
    }

    private suspend fun subscribeSeat(
        seat: Seat,
        state: MutableSharedFlow<SeatMovementState>
    ) {
        val request =
            ApiRequest(RequestHeader(SeatCommand.SubscribeSeatMovementStatus, seat))
        val statusChannel = vehicleClient.subscribe<SeatMovementStatus> {
            setFilter {
                // Only statuses for this subscribe action and this seat pass, so the left and
                // right channels never receive each other's updates.
                it.action == SeatCommand.SubscribeSeatMovementStatus && it.seat == seat
            }
            setAdapter(
                AdapterFactory
                    .createAdapter(SeatMovementStatus::class.java)
            )
        }
        // The status listener is registered before the request is sent, so a fast first status
        // is not missed.
        vehicleClient.execute(request)
        // consumeEach suspends until the channel closes, and it cancels the channel when this
        // coroutine is cancelled by a later subscribe.
        statusChannel.consumeEach { response ->
            emit(state, response)
        }
    }

    private suspend fun emit(
        state: MutableSharedFlow<SeatMovementState>,
        response: Response<SeatMovementStatus>
    ) {
        // A response without a body is dropped, so the seat keeps its last emitted state.
        val status = response.body ?: return
        // Null availability flags count as unavailable, so a status with stopAvailable = null
        // gives false for that flag.
        state.emit(
            SeatMovementState(
                parseStatus(status.position),
                status.uprightAvailable.isTrue(),
                status.reclineAvailable.isTrue(),
                status.fullReclineAvailable.isTrue(),
                status.stopAvailable.isTrue(),
                status.memoryRecallAvailable.isTrue()
            )
        )
    }

    private fun Boolean?.isTrue() = this == true

    /**
     * Both FULLY_FOLDED and FOLDED map to Folded, MID_TRAVEL maps to Inclined, and a null or
     * unmatched string gives Unknown.
     */
    private fun parseStatus(value: String?) =
        when (value) {
            "MOVING" -> SeatPosition.Moving
            "MID_TRAVEL" -> SeatPosition.Inclined
            "RECLINED" -> SeatPosition.Reclined
            "HOME" -> SeatPosition.Home
            "FULLY_FOLDED" -> SeatPosition.Folded
            "FULLY_RECLINED" -> SeatPosition.FullyReclined
            "FULLY_UNFOLDED" -> SeatPosition.Unfolded
            "FOLDED" -> SeatPosition.Folded
            else -> SeatPosition.Unknown
        }

    /**
     * Both seats are handled whichever seat the failed command targeted.
     */
    private fun resetStates() {
        leftState.emitLatest()
        rightState.emitLatest()
    }

    private fun seatRequest(
        action: SeatCommand,
        seat: Seat,
        configure: ApiRequest.ApiRequestBuilder.() -> Unit = {}
    ) =
        ApiRequest {
            action(action)
            seat(seat)
            // configure runs after action and seat are set, so it can add a body, as
            // requestRecallMemorySlot does.
            configure()
        }

    // Stop and full-recline requests keep the seat states when the acknowledgement times out.
    private suspend fun sendSeatCommand(
        command: SeatCommand,
        seat: Seat,
        resetOnTimeout: Boolean = true,
        configure: ApiRequest.ApiRequestBuilder.() -> Unit = {}
    ): Result<Unit> {
        val request =
            seatRequest(command, seat, configure)
        val commandIds = CommandIds()
        val config =
            SessionConfig.Builder<AcknowledgedResponse>().apply {
                setAdapter(
                    AdapterFactory
                        .createAdapter(AcknowledgedResponse::class.java)
                )
                tag(CommandIds().commandId(request.header.action).toString())
                // The matcher is built from the same request, which ties the acknowledgement to
                // this action.
                filter(ActionMatcher(request))
            }.also { defaultExchangeConfig(it) }
                .build()
        return try {
            // The deferred is obtained before execute, so an acknowledgement that arrives quickly
            // is not missed.
            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            val response = awaitResponse(commandIds, request, config, deferred)
            // Only an explicit acknowledged == true succeeds, and a false value or a missing body
            // counts as a failure.
            if (response.body?.acknowledged == true) {
                Result.Success()
            } else {
                resetStates()
                Result.Failure()
            }
        } catch (exception: TimeoutException) {
            if (resetOnTimeout) {
                resetStates()
            }
            Result.Failure(Error.Timeout)
        }
    }

    // Turns an expired wait for the acknowledgement into a TimeoutException.
    private suspend fun awaitResponse(
        commandIds: CommandIds,
        request: ApiRequest,
        config: SessionConfig<AcknowledgedResponse>,
        deferred: Deferred<Response<AcknowledgedResponse>>
    ): Response<AcknowledgedResponse> =
        supervisorScope {
            try {
                // TimeoutCancellationException is a subclass of CancellationException, so it must
                // be caught first. Otherwise an expired wait would be rethrown as cancellation
                // instead of becoming a Failure in sendSeatCommand.
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.commandId(request.header.action)}] started timeout")
                    deferred.await().also {
                        Logger.debug("[${commandIds.commandId(request.header.action)}] returned await")
                    }
                }
            } catch (exception: TimeoutCancellationException) {
                Logger.error("[${commandIds.commandId(request.header.action)}] exceeded timeout")
                throw TimeoutException()
            } catch (exception: CancellationException) {
                // Cancellation that does not come from the timeout is rethrown, so cancelling the
                // caller still cancels this wait.
                Logger.error("[${commandIds.commandId(request.header.action)}] cancelled")
                throw exception
            }
        }

    override suspend fun requestRecallMemorySlot(
        seat: Seat,
        slot: Int
    ): Result<Unit> {
        return sendSeatCommand(SeatCommand.RecallSeatMemory, seat) {
            // The slot number is passed into the body as given, with no range check here.
            bodyFromObject(MemorySlotRequest(slot))
        }
    }

    /**
     * Upright, recline and memory recall keep the default, so a timeout on them calls emitLatest
     * on both seat flows.
     */
    override suspend fun requestUpright(seat: Seat): Result<Unit> =
        sendSeatCommand(SeatCommand.UprightSeat, seat)

    override suspend fun requestRecline(seat: Seat): Result<Unit> =
        sendSeatCommand(SeatCommand.ReclineSeat, seat)

    override suspend fun requestFullyRecline(seat: Seat): Result<Unit> =
        sendSeatCommand(SeatCommand.FullyReclineSeat, seat, resetOnTimeout = false)

    override suspend fun requestStop(seat: Seat): Result<Unit> =
        sendSeatCommand(SeatCommand.StopSeatMovement, seat, resetOnTimeout = false)
}
