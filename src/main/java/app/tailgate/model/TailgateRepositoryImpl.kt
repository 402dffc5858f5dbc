/*
 * Connects a vehicle client's tailgate commands and notifications to callers. perform starts a
 * long-running collector that turns tailgate status notifications into TailgateState values on a
 * shared flow, and observeTailgateState exposes that flow. fetchStatus and setPaused each send one
 * command and wait for the matching reply within the session config's timeout. Each then maps the
 * reply to a Result. On a timeout or an unwanted reply, both call emitLatest on the same state
 * flow before returning a Failure, so the flow is shared between the collector and both command
 * methods.
 */
package app.tailgate.model

import app.socket.CommandIds as ActionFormatter
import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromObject
import app.core.Result
import app.core.createSharedFlow
import app.core.emitLatest
import app.core.isTrue
import com.google.gson.annotations.SerializedName
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import jlr.api.incar.model.SuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import beltavex.ActionSeatBlock
import beltavex.AdapterFactory
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * scope sets the lifetime of the status collector, and vehicleClient does all the sending and
 * receiving.
 */
internal class TailgateRepositoryImpl(
    private val scope: CoroutineScope,
    private val vehicleClient: SeatApi
) : TailgateController {

    /**
     * Built with TailgateState.getDefault(). It is written by the perform collector and by
     * emitLatest in both command methods.
     */
    private val state: MutableSharedFlow<TailgateState> = createSharedFlow(TailgateState.getDefault())

    /**
     * Holds the current collector so that the next perform can cancel it. It is null until perform
     * first runs.
     */
    private var statusJob: Job? = null

    override fun perform() {
        // A later call cancels the earlier collector, so one feed writes the state.
        statusJob?.cancel()
        statusJob = scope.launch {
            val type = SeatCommand.TailgateFeatureStatus
            val seat: Seat? = null
            // The subscription is opened before the request is sent below, so notifications caused
            // by that request reach the filter. Because seat is null, the filter keeps every
            // TailgateFeatureStatus notification, whatever its seat.
            val statusUpdates = vehicleClient.produce<TailgateNotification> {
                filter { it.action == type && (seat == null || it.seat == seat) }
                responseType(AdapterFactory.of(TailgateNotification::class.java))
            }
            vehicleClient.send(ApiRequest(ActionSeatBlock(type, seat)))
            statusUpdates.consumeEach { result ->
                result.body?.let { tailgateStatus ->
                    state.emit(
                        TailgateState(
                            tailgateStatus.isActive,
                            tailgateStatus.isPaused,
                            toDoorState(tailgateStatus),
                            tailgateStatus.isAvailable
                        )
                    )
                }
            }
        }
    }

    override fun observeTailgateState(): Flow<TailgateState> = state

    /**
     * closeTailgate goes into the body of the TailgateDeactivate command. The result is Success
     * only when the reply's success flag passes isTrue.
     */
    override suspend fun setPaused(closeTailgate: Boolean): Result<Unit> {
        return try {
            val request = ApiRequest {
                action(SeatCommand.TailgateDeactivate)
                bodyFromObject(EndTailgateExperienceRequest(closeTailgate))
            }
            val configure = NoOpBuilderAction.INSTANCE
            val formatter = ActionFormatter()
            val builder = SessionConfig.Builder<SuccessResponse>()
            builder.responseType(AdapterFactory.of(SuccessResponse::class.java))
            builder.tag(ActionFormatter().format(request.header.action).toString())
            builder.matcher(ActionMatcher(request))
            // configure gets the builder just before build, so anything it sets overrides the
            // three settings above. config.timeout later limits the wait.
            configure(builder)
            val config = builder.build()
            // The deferred is obtained before send, so the expectation already exists when the
            // request goes out.
            val deferred = vehicleClient.expectResponse(config)
            vehicleClient.send(request)

            val result = supervisorScope {
                try {
                    // withTimeout throws TimeoutCancellationException, which is a subtype of
                    // CancellationException, so the first catch below must stay ahead of the
                    // second. It is turned into a TimeoutException, and the outer catch maps that
                    // to Failure(Error.Timeout).
                    withTimeout(config.timeout) {
                        Logger.debug("[${formatter.format(request.header.action)}] started timeout")
                        val response = deferred.await()
                        Logger.debug("[${formatter.format(request.header.action)}] returned await")
                        response
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.warn("[${formatter.format(request.header.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    // Other cancellations are rethrown and leave the method, because only
                    // TimeoutException is caught outside.
                    Logger.warn("[${formatter.format(request.header.action)}] cancelled")
                    throw e
                }
            }

            // A null body makes the checked value null before isTrue decides. Any reply that does
            // not pass this check emits the latest state and returns a Failure.
            if (result.body?.success.isTrue()) {
                Result.Success()
            } else {
                state.emitLatest()
                Result.Failure(Error.Timeout)
            }
        } catch (e: TimeoutException) {
            state.emitLatest()
            Result.Failure(Error.Timeout)
        }
    }

    /**
     * Sends TailgateActivate with no body and waits for an ActivationResponse in the same way
     * setPaused waits for its reply.
     */
    override suspend fun fetchStatus(): app.core.Result<Unit> {
        return try {
            val request = ApiRequest {
                action(SeatCommand.TailgateActivate)
            }
            val configure = NoOpBuilderAction.INSTANCE
            val formatter = ActionFormatter()
            val builder = SessionConfig.Builder<ActivationResponse>()
            builder.responseType(AdapterFactory.of(ActivationResponse::class.java))
            builder.tag(ActionFormatter().format(request.header.action).toString())
            builder.matcher(ActionMatcher(request))
            configure(builder)
            val config = builder.build()
            val deferred = vehicleClient.expectResponse(config)
            vehicleClient.send(request)

            val result = supervisorScope {
                try {
                    withTimeout(config.timeout) {
                        Logger.debug("[${formatter.format(request.header.action)}] started timeout")
                        val response = deferred.await()
                        Logger.debug("[${formatter.format(request.header.action)}] returned await")
                        response
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.warn("[${formatter.format(request.header.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.warn("[${formatter.format(request.header.action)}] cancelled")
                    throw e
                }
            }

            // Only the status string ACTIVATION_ONGOING counts as success. Any other status, or a
            // null body (null compared with the string is false), emits the latest state and
            // returns Failure(Error.Unknown).
            if (result.body?.status == "ACTIVATION_ONGOING") {
                app.core.Result.Success()
            } else if (result.body?.status != "ACTIVATION_ONGOING") {
                state.emitLatest()
                app.core.Result.Failure(Error.Unknown)
            } else {
                app.core.Result.Success()
            }
        } catch (e: TimeoutException) {
            // Reached through the TimeoutException thrown inside supervisorScope when
            // config.timeout runs out.
            state.emitLatest()
            app.core.Result.Failure(Error.Timeout)
        }
    }

    /**
     * Maps the reported powerTailgateStatus to a door state; TRAPPED and BLOCKED are both reported as blocked.
     */
    private fun toDoorState(status: TailgateNotification): Tailgate.DoorState = when (status.powerTailgateStatus) {
        "OPEN" -> Tailgate.DoorState.Open
        "CLOSED" -> Tailgate.DoorState.Closed
        "TRAPPED", "BLOCKED" -> Tailgate.DoorState.Blocked
        else -> Tailgate.DoorState.Unknown
    }

    /**
     * This serializes as {"closeTailgate": true|false}; setPaused passes its closeTailgate argument here.
     */
    private data class EndTailgateExperienceRequest(
        @SerializedName("closeTailgate")
        val closeTailgate: Boolean,
    )

}
