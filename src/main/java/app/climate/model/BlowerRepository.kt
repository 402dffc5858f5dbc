/*
 * Keeps a live blower and climate state for the vehicle as a shared flow and sends blower, booster
 * and chiller commands. The vehicle status, blower speed and booster listeners start on
 * construction, while the second-row chiller and auto-mode fan speed subscriptions start only when
 * start is called. Every listener except the vehicle status one copies the last emitted state and
 * changes only its own fields. Each setter builds a request, fetches the matching response before
 * executing the request, and awaits it through exchange; a timeout clears the state and is
 * reported as Error.Timeout.
 */
package app.climate.model

import blower.BlowerDataSource
import kotlinx.coroutines.supervisorScope
import app.net.converter.BooleanConverter
import app.net.converter.IntegerConverter
import app.net.converter.Response
import app.core.Result
import app.core.createSharedFlow
import app.core.emitLatest
import app.core.isTrue
import app.core.lastValueOf
import jlr.api.incar.error.Error
import jlr.api.incar.model.SuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromBoolean
import api.request.bodyFromNumber
import api.request.bodyFromObject
import beltavex.ActionSeatBlock
import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import beltavex.SessionDefaults
import app.socket.CommandIds
import app.vehiclestatus.VehicleState
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class BlowerRepository(
    private val scope: CoroutineScope,
    private val vehicleClient: SeatApi,
    private val vehicleStatus: VehicleState,
    private val mapper: VehicleStatusMapper,
): BlowerDataSource {
    /**
     * Seeded with the initial state so that lastValueOf has a value to copy before any
     * notification or status update arrives.
     */
    private val _state: MutableSharedFlow<BlowerDataSource.BlowerSourceState> = createSharedFlow(
        BlowerDataSource.BlowerSourceState.ClimateStateCompanion.initial(),
    )

    /**
     * The listeners are launched in the given scope, so they collect in the background for as long
     * as that scope lives instead of blocking construction.
     */
    init {
        setVehicleStatusListener()
        setBlowerSpeedListener()
        setBoosterListener()
    }

    override val state: Flow<BlowerDataSource.BlowerSourceState>
        get() = _state

    /**
     * Each listener builds its update from this last emitted value and emits it at once, so that
     * two notifications in a row each build on the other's update.
     */
    private val blowerState: BlowerDataSource.BlowerSourceState
        get() = _state.lastValueOf()

    private fun clearState() {
        _state.emitLatest()
    }

    private fun emitBlowerState(blowerState: BlowerDataSource.BlowerSourceState) {
        _state.tryEmit(blowerState) // never refused: the flow keeps the latest value only
    }

    private fun subscribeAutoModeFanSpeedListener() {
        scope.launch {
            // Notifications are collected only for the subscribe command's action, listened for
            // before the command is sent.
            val updates = vehicleClient.subscribe<AutoModeFanSpeedNotification> {
                filter {
                    it.getAction() == SeatCommand.SubscribeClimateAutoModeFanSpeed
                }
                adapter(AdapterFactory.createAdapter(AutoModeFanSpeedNotification::class.java))
            }
            vehicleClient.execute(ApiRequest(ActionSeatBlock(SeatCommand.SubscribeClimateAutoModeFanSpeed, null)))
            updates.consumeEach {
                // A missing body or a missing state yields an auto fan speed of 0 rather than
                // skipping the update.
                val state = it.body?.state
                emitBlowerState(
                    blowerState.copy(autoFanSpeed = state ?: 0)
                )
            }
        }
    }

    private fun subscribeSecondRowChiller() {
        scope.launch {
            val updates = vehicleClient.subscribe<SecondRowChillerNotification> {
                filter {
                    it.getAction() == SeatCommand.SubscribeSecondRowChillerStatus
                }
                adapter(AdapterFactory.createAdapter(SecondRowChillerNotification::class.java))
            }
            vehicleClient.execute(ApiRequest(ActionSeatBlock(SeatCommand.SubscribeSecondRowChillerStatus, null)))
            updates.consumeEach {
                // A notification without a body is skipped and leaves the state unchanged;
                // otherwise availability is the inverse of inhibition, so enabled = false with
                // inhibited = true emits secondRowChillerEnabled = false and
                // secondRowChillerAvailable = false.
                val (enabled, inhibited) = it.body?.let { b -> b.isEnabled to b.isInhibited } ?: return@consumeEach

                emitBlowerState(
                    blowerState.copy(
                        secondRowChillerEnabled = enabled,
                        secondRowChillerAvailable = !inhibited
                    )
                )
            }
        }
    }

    private fun setBlowerSpeedListener() {
        scope.launch {
            // Unlike the two listeners started by start, no subscribe command is sent here; this
            // only filters incoming messages whose action is ClimateBlowerSpeed.
            vehicleClient.subscribe<Int> {
                filter {
                    it.getAction() == SeatCommand.ClimateBlowerSpeed
                }
                adapter(IntegerConverter())
            }.consumeEach {
                // A null speed is emitted as 0.
                val speed = it.getBody()

                emitBlowerState(
                    blowerState.copy(
                        fanSpeed = speed ?: 0,
                    )
                )
            }
        }
    }

    private fun setBoosterListener() {
        scope.launch {
            vehicleClient.subscribe<Boolean> {
                filter {
                    it.getAction() == SeatCommand.BoosterActive
                }
                adapter(BooleanConverter())
            }.consumeEach {
                val enabled = it.getBody()

                // Comparing with true maps both null and false to an inactive booster.
                emitBlowerState(
                    blowerState.copy(
                        boosterActive = enabled == true,
                    )
                )
            }
        }
    }

    private fun setVehicleStatusListener() {
        scope.launch {
            vehicleStatus.vehicleStatusFlow
                .collect {
                    // Replaces the whole state with what the mapper builds from the status's left
                    // value instead of copying blowerState, so fields set by the other listeners
                    // take the mapper's values until their next notification.
                    val newState = mapper.toClimateState(it.left)
                    emitBlowerState(newState)
                }
        }
    }

    // Awaits the response within the configured timeout; a timeout surfaces as TimeoutException.
    private suspend fun <T> exchange(
        config: SessionConfig<T>,
        commandIds: CommandIds,
        request: ApiRequest,
        deferred: Deferred<Response<T>>,
    ): Response<T> = try {
        // withTimeout throws TimeoutCancellationException, a subclass of CancellationException, so
        // its catch must come first; in the other order a timeout would be logged as cancelled and
        // rethrown as cancellation.
        withTimeout(config.timeout) {
            Logger.debug("[${commandIds.commandId(request.header.action)}] started timeout")
            deferred.await()
                .also {
                    Logger.debug("[${commandIds.commandId(request.header.action)}] returned await")
                }
        }
    } catch (e: TimeoutCancellationException) {
        Logger.warn("[${commandIds.commandId(request.header.action)}] exceeded timeout")
        // Rethrowing as a plain TimeoutException keeps the timeout from being treated as coroutine
        // cancellation and lets each setter catch it as an ordinary failure.
        throw TimeoutException()
    } catch (e: CancellationException) {
        Logger.warn("[${commandIds.commandId(request.header.action)}] cancelled")
        // Real cancellation is rethrown unchanged so the calling coroutine still cancels.
        throw e
    }

    /**
     * Each call launches another pair of collectors and sends both subscribe commands again.
     */
    override fun start() {
        subscribeSecondRowChiller()
        subscribeAutoModeFanSpeedListener()
    }

    override suspend fun setBoosterEnabled(enabled: Boolean): Exception? {
        try {
            val request = ApiRequest {
                action(SeatCommand.BoosterActive)
                bodyFromBoolean(enabled)
            }
            val commandIds = CommandIds()
            val config = SessionConfig.Builder<Boolean>()
                .adapter(AdapterFactory.createAdapter(Boolean::class.javaObjectType))
                .tag(CommandIds().commandId(request.header.action).toString())
                .filter(ActionMatcher(request))
                .apply(SessionDefaults)
                .build()
            // The response is fetched before the request is executed, so the matching reply is
            // already being waited for when the request goes out.
            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            // supervisorScope gives the wait its own scope; exchange turns a timeout into the
            // TimeoutException caught below.
            val response = supervisorScope { exchange(config, commandIds, request, deferred) }
            // Only a body that isTrue accepts counts as success and returns null; any other reply
            // yields Error.RequestFailed.
            return if (response.body.isTrue()) null else Error.RequestFailed
        } catch (e: TimeoutException) {
            // Only a timeout is turned into an error here; any other exception from building,
            // sending or awaiting the request propagates to the caller.
            clearState()
            return Error.Timeout
        }
    }

    override suspend fun setFanSpeed(speed: Int): Result<Unit> {
        try {
            val request = ApiRequest {
                action(SeatCommand.ClimateBlowerSpeed)
                bodyFromNumber(speed)
            }
            val commandIds = CommandIds()
            val config = SessionConfig.Builder<Unit>()
                .adapter(AdapterFactory.createAdapter(Unit::class.java))
                .tag(CommandIds().commandId(request.header.action).toString())
                .filter(ActionMatcher(request))
                .apply(SessionDefaults)
                .build()
            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            // The Unit response's content is ignored, so any matching reply within the timeout
            // counts as success.
            supervisorScope { exchange(config, commandIds, request, deferred) }
            return Result.Success()
        } catch (e: TimeoutException) {
            clearState()
            return Result.Failure(Error.Timeout)
        }
    }

    override suspend fun setAutoFanSpeed(speed: Int): Result<Unit> {
        try {
            val request = ApiRequest {
                action(SeatCommand.SetClimateAutoModeFanSpeed)
                // Unlike setFanSpeed, the speed is sent wrapped in an AutoFanSpeedRequest object
                // rather than as a bare number.
                bodyFromObject(AutoFanSpeedRequest(speed))
            }
            val commandIds = CommandIds()
            val config = SessionConfig.Builder<Unit>()
                .adapter(AdapterFactory.createAdapter(Unit::class.java))
                .tag(CommandIds().commandId(request.header.action).toString())
                .filter(ActionMatcher(request))
                .apply(SessionDefaults)
                .build()
            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            supervisorScope { exchange(config, commandIds, request, deferred) }
            return Result.Success()
        } catch (e: TimeoutException) {
            clearState()
            return Result.Failure(Error.Timeout)
        }
    }

    override suspend fun setChillerEnabled(enabled: Boolean): Result<Unit> {
        try {
            val request = ApiRequest {
                // The flag selects one of two commands, and the request carries no body.
                action(if (enabled) {
                    SeatCommand.ActivateSecondRowChiller
                } else {
                    SeatCommand.DeactivateSecondRowChiller
                })
            }
            val commandIds = CommandIds()
            val config = SessionConfig.Builder<SuccessResponse>()
                .adapter(AdapterFactory.createAdapter(SuccessResponse::class.java))
                .tag(CommandIds().commandId(request.header.action).toString())
                .filter(ActionMatcher(request))
                .apply(SessionDefaults)
                .build()
            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            val response = supervisorScope { exchange(config, commandIds, request, deferred) }
            // Success requires a body whose success field is true; a missing body or a false flag
            // gives Error.RequestFailed.
            return if (response.body?.success.isTrue()) Result.Success() else {
                Result.Failure(Error.RequestFailed)
            }
        } catch (e: TimeoutException) {
            clearState()
            return Result.Failure(Error.Timeout)
        }
    }
}
