/*
 * Tracks the vehicle's power mode and per-seat statuses through the seat API. A coroutine started
 * at construction listens for pushed PowerMode commands and writes each integer body into the
 * power-mode state. Each request method registers an expected reply, sends the request, waits for
 * it within the session timeout, and writes the reply into the same flows. Both request methods
 * turn a timeout or an empty reply body into `Result.Failure(Error.Timeout)`.
 */
package app.vehiclestatus

import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import app.net.converter.IntegerConverter
import app.core.Result
import core.mutableEventFlow
import jlr.api.incar.error.Error
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import jlr.api.incar.model.dto.VehicleStatusNotification
import jlr.api.incar.model.dto.VehicleStatuses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import api.request.ActionMatcher
import api.request.ApiRequest
import app.socket.CommandIds
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class VehicleStatusService(private val scope: CoroutineScope,
                           private val vehicleClient: SeatApi
) : VehicleState {
    /**
     * Written only by `requestVehicleStatus`, after both seats have answered.
     */
    private val vehicleStatuses: MutableSharedFlow<VehicleStatuses> = mutableEventFlow()
    /**
     * Starts as KeyOut, so collectors see KeyOut until the first pushed or requested power mode
     * arrives. Both the init listener and the request methods write here.
     */
    private val powerModeState = MutableStateFlow(PowerMode.KeyOut)
    init {
        // The listener runs until `scope` is cancelled, because `consumeEach` keeps reading the
        // produced channel until then.
        scope.launch {
            vehicleClient.produce {
                // Only PowerMode commands pass this filter, and their bodies are parsed as
                // integers.
                setFilter { command -> command.action == SeatCommand.PowerMode }
                setAdapter(IntegerConverter())
            }.consumeEach {
                (it.body ?: return@consumeEach).let { powerModeInt ->
                    powerModeState.emit(PowerMode.fromInt(powerModeInt))
                }
            }
        }
    }

    override val powerModeFlow: StateFlow<PowerMode> get() = powerModeState
    override val vehicleStatusFlow: Flow<VehicleStatuses> get() = vehicleStatuses
    override suspend fun requestPowerMode(): Result<PowerMode> = try {
            val request = ApiRequest {
                action(SeatCommand.PowerMode)
            }
            val commandIds = CommandIds()
            val config = SessionConfig.Builder<Int>().apply {
                setAdapter(AdapterFactory.createAdapter(Int::class.javaObjectType))
                // The session id is the action's id from `CommandIds`, turned into a string. The
                // matcher pairs the reply with this request.
                setId(CommandIds().idOf(request.header.action).toString())
                setMatcher(ActionMatcher(request))
            }.build()
            // The reply is registered before the request goes out, then awaited within the configured timeout.
            val deferred = vehicleClient.expectResponse(config)
            vehicleClient.send(request)
            // If the wait ends in a timeout, no value is produced and `TimeoutException` is thrown
            // instead.
            val response = supervisorScope {
                try {
                    withTimeout(config.timeout) {
                        Logger.debug("[${commandIds.idOf(request.header.action)}] started timeout")
                        deferred.await().also {
                            Logger.debug("[${commandIds.idOf(request.header.action)}] returned await")
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.error("[${commandIds.idOf(request.header.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.error("[${commandIds.idOf(request.header.action)}] cancelled")
                    throw e
                }
            }
            // When the reply has a body, the parsed mode is written to state before `Success` is
            // returned. A null body gives `Failure(Error.Timeout)` and leaves the state unchanged.
            val powerMode = response.body?.let { PowerMode.fromInt(it) }?.also { data ->
                powerModeState.emit(data)
            } ?: return Result.Failure(Error.Timeout)
            Result.Success(powerMode)
        } catch (e: TimeoutException) { Result.Failure(Error.Timeout) }
    /**
     * Queries the left seat first, then the right one. Each step waits up to its own timeout, so
     * the whole call can take about two timeouts.
     */
    override suspend fun requestVehicleStatus(): Result<VehicleStatuses> = try {
            val leftRequest = ApiRequest {
                action(SeatCommand.GetVehicleStatus)
                seat(Seat.Left)
            }
            val leftIds = CommandIds()
            val leftConfig = SessionConfig.Builder<VehicleStatusNotification>().apply {
                setAdapter(AdapterFactory.createAdapter(VehicleStatusNotification::class.java))
                setId(CommandIds().idOf(leftRequest.header.action).toString())
                setMatcher(ActionMatcher(leftRequest))
            }.build()
            val leftDeferred = vehicleClient.expectResponse(leftConfig)
            vehicleClient.send(leftRequest)
            val left = supervisorScope {
                try {
                    withTimeout(leftConfig.timeout) {
                        Logger.debug("[${leftIds.idOf(leftRequest.header.action)}] started timeout")
                        leftDeferred.await().also {
                            Logger.debug("[${leftIds.idOf(leftRequest.header.action)}] returned await")
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.error("[${leftIds.idOf(leftRequest.header.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.error("[${leftIds.idOf(leftRequest.header.action)}] cancelled")
                    throw e
                }
            }.body ?: return Result.Failure(Error.Timeout)
            val rightRequest = ApiRequest {
                action(SeatCommand.GetVehicleStatus)
                seat(Seat.Right)
            }
            val rightIds = CommandIds()
            val rightConfig = SessionConfig.Builder<VehicleStatusNotification>().apply {
                setAdapter(AdapterFactory.createAdapter(VehicleStatusNotification::class.java))
                setId(CommandIds().idOf(rightRequest.header.action).toString())
                setMatcher(ActionMatcher(rightRequest))
            }.build()
            val rightDeferred = vehicleClient.expectResponse(rightConfig)
            vehicleClient.send(rightRequest)
            val right = supervisorScope {
                try {
                    withTimeout(rightConfig.timeout) {
                        Logger.debug("[${rightIds.idOf(rightRequest.header.action)}] started timeout")
                        rightDeferred.await().also {
                            Logger.debug("[${rightIds.idOf(rightRequest.header.action)}] returned await")
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.error("[${rightIds.idOf(rightRequest.header.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.error("[${rightIds.idOf(rightRequest.header.action)}] cancelled")
                    throw e
                }
            }.body ?: return Result.Failure(Error.Timeout)
            // The combined statuses are emitted to `vehicleStatusFlow` before the power mode is
            // updated.
            val statuses = VehicleStatuses(
                left,
                right
            ).also { data ->
                vehicleStatuses.emit(data)
            }
            // The power mode is taken from the left seat's notification only. The right seat's
            // value is not read here.
            powerModeState.emit(value =
                PowerMode.fromInt(statuses.left.powerMode)
            )
            Result.Success(statuses)
        } catch (e: TimeoutException) { Result.Failure(Error.Timeout) }
}
