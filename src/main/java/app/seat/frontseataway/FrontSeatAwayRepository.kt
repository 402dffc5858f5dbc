/*
 * Mirrors the vehicle's front seat away status into two shared flows, one for the front seat and
 * one for the passenger seat, and sends start and stop commands for the feature. subscribe opens a
 * filtered subscription, asks once for the current status, and emits each update's two fields into
 * the flows. The two request methods register a response waiter, send the command, and wait up to
 * the session timeout. They return null on success or an Error otherwise, and on failure they
 * launch republish so observers see the flows emit again.
 */
package app.seat.frontseataway

import api.request.ActionMatcher
import api.request.ApiRequest
import beltavex.ActionSeatBlock
import beltavex.NoOpBuilderAction as DefaultBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import beltavex.AdapterFactory.createAdapter
import app.socket.CommandIds
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import jlr.api.incar.model.SuccessResponse
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import app.core.createSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import util.isNotTrue
import util.isTrue
import util.reemit

class FrontSeatAwayRepository(
    private val coroutineScope: CoroutineScope,
    private val vehicleClient: SeatApi,
) : SeatAwayRepository {

    private val frontSeatAwayFlow = createSharedFlow(false)
    private val passengerSeatAwayFlow = createSharedFlow(false)

    override val frontSeatAwayStatus: SharedFlow<Boolean>
        get() = frontSeatAwayFlow
    override val passengerSeatAwayStatus: SharedFlow<Boolean>
        get() = passengerSeatAwayFlow

    /**
     * Holds the running status collector so the next subscribe call can cancel it before starting
     * another. It is only read and written inside subscribe.
     */
    private var statusJob: Job? = null

    override fun subscribe() {
        // A later call (the next session) cancels the earlier collector.
        statusJob?.cancel()
        // The collector runs in the injected scope, so cancelling that scope also ends the
        // subscription.
        statusJob = coroutineScope.launch {
            val action = SeatCommand.FrontSeatAwayStatus
            // With seat left null, the filter below accepts a status message for any seat as long
            // as its action matches.
            val seat: Seat? = null
            val updates = vehicleClient.subscribe {
                filter { it.action == action && (seat == null || it.seat == seat) }
                setAdapter(createAdapter(FrontSeatAwayStatusResponse::class.java))
            }
            // Asks for the current status once; it and later updates arrive through the
            // subscription above.
            vehicleClient.execute(ApiRequest(ActionSeatBlock(action, null)))
            // Each response writes both flows in a fixed order, front first and then passenger.
            updates.consumeEach { response ->
                frontSeatAwayFlow.emit(response.body?.frontSeatAway.isTrue)
                passengerSeatAwayFlow.emit(response.body?.passengerSeatAway.isTrue)
            }
        }
    }

    /**
     * Returns null when the response reports success, Error.RequestFailed when success is false or
     * absent, and Error.Timeout when no matching reply arrives in time. Exceptions other than the
     * timeout, cancellation included, propagate to the caller.
     */
    override suspend fun requestPassengerSeatAway(): Exception? {
        return try {
            val request = ApiRequest { action(SeatCommand.SendFrontSeatAway) }
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<SuccessResponse>()
            val tagIds = CommandIds()
            builder.setAdapter(createAdapter(SuccessResponse::class.java))
            builder.tag(tagIds.label(request.header.action).toString())
            // The matcher is built from this request, so only replies that ActionMatcher pairs
            // with this request complete the waiter.
            builder.filter(ActionMatcher(request))
            DefaultBuilderAction(builder)
            val config = builder.build()

            // The waiter comes from fetch before execute sends the request, and the await below
            // only starts after sending.
            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)

            // Waits for the matching response; a timeout surfaces as TimeoutException
            val response = coroutineScope {
                try {
                    withTimeout(config.timeout) {
                        Logger.debug("[${commandIds.label(request.header.action)}] started timeout")
                        deferred.await().also {
                            Logger.debug("[${commandIds.label(request.header.action)}] returned await")
                        }
                    }
                } catch (error: TimeoutCancellationException) {
                    Logger.warn("[${commandIds.label(request.header.action)}] exceeded timeout")
                    // Turning the timeout into java's TimeoutException lets the outer catch map it
                    // to Error.Timeout instead of it cancelling the caller.
                    throw TimeoutException()
                } catch (error: CancellationException) {
                    Logger.warn("[${commandIds.label(request.header.action)}] cancelled")
                    throw error
                }
            }

            // For example, a body with success = false, or no body at all, yields RequestFailed
            // and triggers republish. Only success = true returns null.
            if (response.body?.success.isNotTrue) Error.RequestFailed.also { republish() } else null
        } catch (error: TimeoutException) {
            Error.Timeout.also { republish() }
        }
    }

    /**
     * Works the same way as requestPassengerSeatAway, but sends StopFrontSeatAway and waits on its
     * own matcher and tag.
     */
    override suspend fun requestStopPassengerSeatAway(): Exception? {
        return try {
            val request = ApiRequest { action(SeatCommand.StopFrontSeatAway) }
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<SuccessResponse>()
            val tagIds = CommandIds()
            builder.setAdapter(createAdapter(SuccessResponse::class.java))
            builder.tag(tagIds.label(request.header.action).toString())
            builder.filter(ActionMatcher(request))
            DefaultBuilderAction(builder)
            val config = builder.build()

            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)

            // Waits for the matching response; a timeout surfaces as TimeoutException
            val response = coroutineScope {
                try {
                    withTimeout(config.timeout) {
                        Logger.debug("[${commandIds.label(request.header.action)}] started timeout")
                        deferred.await().also {
                            Logger.debug("[${commandIds.label(request.header.action)}] returned await")
                        }
                    }
                } catch (error: TimeoutCancellationException) {
                    Logger.warn("[${commandIds.label(request.header.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (error: CancellationException) {
                    Logger.warn("[${commandIds.label(request.header.action)}] cancelled")
                    throw error
                }
            }

            if (response.body?.success.isNotTrue) Error.RequestFailed.also { republish() } else null
        } catch (error: TimeoutException) {
            Error.Timeout.also { republish() }
        }
    }

    /**
     * Launched in the class scope so a failed request returns without waiting for the flows. The
     * returned Job is ignored by both callers.
     */
    private fun republish(): Job = coroutineScope.launch {
        frontSeatAwayFlow.reemit()
        passengerSeatAwayFlow.reemit()
    }
}
