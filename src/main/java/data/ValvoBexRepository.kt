/*
 * Keeps the latest rear-seat screen state for the left and right seats in two shared flows and
 * sends brightness, enable and disable commands to the car. Calling perform starts one collector
 * per seat. Each collector subscribes to that seat's status notifications, sends a status request,
 * and then maps every notification into that seat's flow. Each command method registers a fetch
 * for a matching SuccessResponse, sends its request, and waits for the reply through exchange. A
 * method returns null on success and an Error otherwise, and on any failure it calls emitLatest on
 * the affected seat's flow.
 */
package data

import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromObject
import api.request.body
import app.net.converter.Response
import app.core.createSharedFlow
import app.core.emitLatest
import entertainment.valvobex.BeltaVex
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import jlr.api.incar.model.SuccessResponse
import jlr.api.incar.model.dto.ValvoBexNotification
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import app.valvobex.RearSeatScreen
import beltavex.ActionSeatBlock
import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import app.socket.CommandIds
import java.util.concurrent.TimeoutException

class ValvoBexRepository(
    private val coroutineScope: CoroutineScope,
    private val client: SeatApi,
    private val mapper: NotificationMapper = NotificationMapper,
) : BeltaVex {
    /**
     * Both flows start from RearSeatScreen.getDefault(), so a subscriber has a value before any
     * notification arrives.
     */
    private val leftState = createSharedFlow(RearSeatScreen.getDefault())
    private val rightState = createSharedFlow(RearSeatScreen.getDefault())

    /**
     * The when has no else branch, so by Kotlin's rules it covers every Seat value, and each seat
     * is tied to exactly one flow.
     */
    private fun getSeatState(seat: Seat) = when (seat) {
        Seat.Left -> leftState
        Seat.Right -> rightState
    }

    /**
     * Holds the jobs started by the latest perform call so that the next call can cancel them.
     */
    private val collectors = mutableListOf<Job>()

    override fun perform() {
        // Each seat has its own coroutine, replaced when perform runs again. It listens for the
        // status notifications that match only that seat, then sends one status request.
        collectors.forEach { it.cancel() }
        // Clearing after cancelling keeps the list at two jobs no matter how often perform runs.
        collectors.clear()
        collectors += coroutineScope.launch {
            // The subscription is created before the status request is sent, so a reply that comes
            // back right after send already has a receiver.
            val updates = client.produce<ValvoBexNotification> {
                filter { it.action == SeatCommand.RseStatus && it.seat == Seat.Left }
                adapter = AdapterFactory.createAdapter(ValvoBexNotification::class.java)
            }
            client.send(ApiRequest(ActionSeatBlock(SeatCommand.RseStatus, Seat.Left)))
            updates.consumeEach { response ->
                val seat = response.target.seat ?: return@consumeEach
                val notification = response.body ?: return@consumeEach
                // The target flow comes from the seat in the response, not from the seat in the
                // filter.
                getSeatState(seat).tryEmit(mapper.map(notification))
            }
        }

        collectors += coroutineScope.launch {
            val updates = client.produce<ValvoBexNotification> {
                filter { it.action == SeatCommand.RseStatus && it.seat == Seat.Right }
                adapter = AdapterFactory.createAdapter(ValvoBexNotification::class.java)
            }
            client.send(ApiRequest(ActionSeatBlock(SeatCommand.RseStatus, Seat.Right)))
            updates.consumeEach { response ->
                val seat = response.target.seat ?: return@consumeEach
                val notification = response.body ?: return@consumeEach
                getSeatState(seat).tryEmit(mapper.map(notification))
            }
        }
    }

    /**
     * asSharedFlow exposes a read-only view, so callers can collect the state but cannot emit into
     * it.
     */
    override fun getLeftFlow(): Flow<RearSeatScreen> = leftState.asSharedFlow()

    override fun getRightFlow(): Flow<RearSeatScreen> = rightState.asSharedFlow()

    /**
     * Returns null on success, Error.RequestFailed when the reply does not report success, and
     * Error.Timeout when exchange throws TimeoutException.
     */
    override suspend fun setSeatLevel(seat: Seat, level: Int): Exception? {
        return try {
            val request = ApiRequest {
                seat(seat)
                action(SeatCommand.RseBrightness)
                // The level is put into the body unchanged, with no range check here.
                bodyFromObject(BrightnessBody(level))
            }
            val ids = CommandIds()
            val sessionConfig = SessionConfig.Builder<SuccessResponse>().apply {
                adapter = AdapterFactory.createAdapter(SuccessResponse::class.java)
                // The tag is the command id computed from the request body, the same id that
                // exchange logs.
                tag(CommandIds().commandId(request.request.body).toString())
                filter(ActionMatcher(request))
            }.build()

            // The fetch is registered before send, in the same order perform uses, so the matching
            // SuccessResponse is not missed.
            val fetchComplete = client.fetch(sessionConfig)
            client.send(request)
            val response = exchange(sessionConfig, ids, request, fetchComplete)
            // Because of != true, a missing body and a null success both count as failure, not
            // only an explicit false.
            if (response.body?.success != true) {
                getSeatState(seat).emitLatest()

                return Error.RequestFailed
            }

            return null
        } catch (e: TimeoutException) {
            getSeatState(seat).emitLatest()

            return Error.Timeout
        }
    }

    /**
     * Follows the same steps and results as setSeatLevel, but the request has no body.
     */
    override suspend fun enableSeat(seat: Seat): Exception? {
        return try {
            val request = ApiRequest {
                seat(seat)
                action(SeatCommand.RseEnable)
            }
            val ids = CommandIds()
            val sessionConfig = SessionConfig.Builder<SuccessResponse>().apply {
                adapter = AdapterFactory.createAdapter(SuccessResponse::class.java)
                tag(CommandIds().commandId(request.request.body).toString())
                filter(ActionMatcher(request))
            }.build()

            val fetchComplete = client.fetch(sessionConfig)
            client.send(request)
            val response = exchange(sessionConfig, ids, request, fetchComplete)
            if (response.body?.success != true) {
                getSeatState(seat).emitLatest()

                return Error.RequestFailed
            }

            return null
        } catch (e: TimeoutException) {
            getSeatState(seat).emitLatest()

            return Error.Timeout
        }
    }

    /**
     * Same flow as enableSeat, with the RseDisable action.
     */
    override suspend fun disableSeat(seat: Seat): Exception? {
        return try {
            val request = ApiRequest {
                seat(seat)
                action(SeatCommand.RseDisable)
            }
            val ids = CommandIds()
            val sessionConfig = SessionConfig.Builder<SuccessResponse>().apply {
                adapter = AdapterFactory.createAdapter(SuccessResponse::class.java)
                tag(CommandIds().commandId(request.request.body).toString())
                filter(ActionMatcher(request))
            }.build()

            val fetchComplete = client.fetch(sessionConfig)
            client.send(request)
            val response = exchange(sessionConfig, ids, request, fetchComplete)
            if (response.body?.success != true) {
                getSeatState(seat).emitLatest()

                return Error.RequestFailed
            }

            return null
        } catch (e: TimeoutException) {
            getSeatState(seat).emitLatest()

            return Error.Timeout
        }
    }

    // Waits for the pending response within the session's timeout.
    private suspend fun exchange(
        sessionConfig: SessionConfig<SuccessResponse>,
        commandIds: CommandIds,
        request: ApiRequest,
        deferred: Deferred<Response<SuccessResponse>>
    ): Response<SuccessResponse> {
        // Wraps the wait so that a timeout becomes TimeoutException, which the command methods
        // turn into Error.Timeout.
        return supervisorScope {
            try {
                // The time limit comes from the session config, not from a constant in this class.
                withTimeout(sessionConfig.timeout) {
                    Logger.debug("[${commandIds.commandId(request.request.body)}] started timeout")
                    val response = deferred.await()
                    Logger.debug("[${commandIds.commandId(request.request.body)}] returned await")
                    response
                }
            } catch (e: TimeoutCancellationException) {
                // TimeoutCancellationException is a subclass of CancellationException, so this
                // catch must stay above the general one or timeouts would be rethrown as plain
                // cancellation.
                Logger.warn("[${commandIds.commandId(request.request.body)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.commandId(request.request.body)}] cancelled")
                // Any other cancellation is rethrown unchanged, so cancelling the caller still
                // stops the command rather than producing an Error.
                throw e
            }
        }
    }
}
