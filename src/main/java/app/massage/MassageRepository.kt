/*
 * Keeps a massage state for the left and right seats and sends massage commands to the vehicle. On
 * construction it launches five coroutines in the given scope. One replaces each seat's whole
 * state from VehicleState statuses. The other four each patch one field (enabled, intensity,
 * program or zone) from a SeatApi channel filtered by command action. Each request method builds
 * an ApiRequest and registers a response session before executing it, then awaits the reply with a
 * timeout; a timeout is returned as Error.Timeout rather than thrown. All five coroutines write to
 * the same two flows, so the most recent event of either kind decides what collectors see.
 */
package app.massage

import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromBoolean
import api.request.bodyFromNumber
import app.core.isNotTrue
import app.core.isTrue
import app.net.converter.BooleanConverter
import app.net.converter.IntegerConverter
import app.net.converter.Response
import app.vehiclestatus.VehicleState
import app.socket.CommandIds
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import massage.model.MassageProgram
import massage.model.MassageState
import massage.model.MassageZone
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import beltavex.responseTypeOf

internal class MassageRepository(
    private val scope: CoroutineScope,
    private val vehicleClient: SeatApi,
    private val vehicleState: VehicleState,
    private val mapper: MassageMapper = MassageMapper.Default
) : ClimateDataSource {

    override val leftStateFlow: Flow<MassageState>
        get() = leftState
    override val rightStateFlow: Flow<MassageState>
        get() = rightState
    /**
     * Both flows start from MassageState.initial(), so a collector gets a value before any vehicle
     * data arrives; as StateFlows they keep only the latest state and skip an emission equal to
     * the current one.
     */
    private val leftState = MutableStateFlow(MassageState.initial())
    private val rightState = MutableStateFlow(MassageState.initial())

    /**
     * Each call launches a coroutine and returns at once. The returned Jobs are not kept, so the
     * listeners run until the scope is cancelled or their source ends.
     */
    init {
        initVehicleState()
        initEnabledChangedListener()
        initIntensityChangedListener()
        initProgramChangedListener()
        initZoneChangedListener()
    }

    private fun initEnabledChangedListener(): Job = scope.launch {
        val enabledChannel = vehicleClient.subscribe<Boolean> {
            setFilter { it.action == SeatCommand.ActivateMassage }
            setAdapter(BooleanConverter())
        }

        // Each event copies the seat's current state with only the enabled flag changed, keeping
        // the fields set by the other listeners. Seats other than Left and Right are ignored, and
        // the loop ends when the channel closes.
        enabledChannel.consumeEach { status ->
            when (status.target.seat) {
                Seat.Left -> leftState.emit(
                    leftState.value.copy(enabled = status.body.isTrue())
                )
                Seat.Right -> rightState.emit(
                    rightState.value.copy(enabled = status.body.isTrue())
                )
                else -> {}
            }
        }
    }

    private fun initIntensityChangedListener(): Job = scope.launch {
        val intensityChannel = vehicleClient.subscribe<Int> {
            setFilter { it.action == SeatCommand.MassageIntensity }
            setAdapter(IntegerConverter())
        }

        intensityChannel.consumeEach { status ->
            when (status.target.seat) {
                // A null body is stored as intensity 0 rather than keeping the previous value.
                Seat.Left -> leftState.emit(
                    leftState.value.copy(intensity = status.body ?: 0)
                )
                Seat.Right -> rightState.emit(
                    rightState.value.copy(intensity = status.body ?: 0)
                )
                else -> {}
            }
        }
    }

    private fun initProgramChangedListener(): Job = scope.launch {
        val programChannel = vehicleClient.subscribe<Int> {
            setFilter { it.action == SeatCommand.MassageProgram }
            setAdapter(IntegerConverter())
        }

        programChannel.consumeEach { status ->
            when (status.target.seat) {
                Seat.Left -> leftState.emit(
                    leftState.value.copy(program = mapper.toProgram(status.body ?: 0))
                )
                Seat.Right -> rightState.emit(
                    rightState.value.copy(program = mapper.toProgram(status.body ?: 0))
                )
                else -> {}
            }
        }
    }

    private fun initVehicleState() {
        scope.launch {
            // A status update replaces the whole seat state, dropping any field patched by the
            // channel listeners. tryEmit on a MutableStateFlow never suspends and never fails, so
            // it can be called from collect without a buffer.
            vehicleState.statuses.collect { statuses ->
                leftState.tryEmit(mapper.toState(statuses.left))
                rightState.tryEmit(mapper.toState(statuses.right))
            }
        }
    }

    private fun initZoneChangedListener(): Job = scope.launch {
        val zoneChannel = vehicleClient.subscribe<Int> {
            setFilter { it.action == SeatCommand.MassageZone }
            setAdapter(IntegerConverter())
        }

        zoneChannel.consumeEach { status ->
            when (status.target.seat) {
                Seat.Left -> leftState.emit(
                    leftState.value.copy(zone = mapper.toZone(status.body ?: 0))
                )
                Seat.Right -> rightState.emit(
                    rightState.value.copy(zone = mapper.toZone(status.body ?: 0))
                )
                else -> {}
            }
        }
    }

    /**
     * Returns null on success. It returns Error.Timeout both when no reply arrives in time and
     * when the reply body is not true; for example, a reply of false for active = true reports a
     * timeout.
     */
    override suspend fun requestActive(seat: Seat, active: Boolean): Exception? =
        try {
            vehicleClient.run {
                val request = ApiRequest {
                    action(SeatCommand.ActivateMassage)
                    seat(seat)
                    bodyFromBoolean(active)
                }
                // This instance is used only for the log tags in exchangeWithTimeout; the session
                // id below comes from a second CommandIds instance.
                val ids = CommandIds()
                val sessionConfig = SessionConfig.Builder<Boolean>().apply {
                    // javaObjectType gives the boxed java.lang.Boolean class rather than the
                    // primitive boolean type for the response.
                    responseType(responseTypeOf(Boolean::class.javaObjectType))
                    id(CommandIds().commandId(request.target.action).toString())
                    matcher(ActionMatcher(request))
                    NoOpBuilderAction(this)
                }.build()
                // The pending response is obtained before execute, so a reply that arrives right
                // after the command is sent can already be matched to this session.
                val event = fetch<Boolean>(sessionConfig)

                execute(request)

                val response = exchangeWithTimeout(sessionConfig, ids, request, event)

                if (response.body.isNotTrue()) Error.Timeout else null
            }
        } catch (te: TimeoutException) {
            Error.Timeout
        }

    /**
     * The reply type is Unit, so its content is ignored: any reply matched within the timeout
     * counts as success and returns null.
     */
    override suspend fun requestZone(seat: Seat, zone: MassageZone): Exception? =
        try {
            vehicleClient.run {
                val request = ApiRequest {
                    action(SeatCommand.MassageZone)
                    seat(seat)
                    // The zone is sent as the numeric id the mapper assigns to it, the reverse of
                    // mapper.toZone in the zone listener.
                    bodyFromNumber(mapper.zoneId(zone))
                }
                val ids = CommandIds()
                val sessionConfig = SessionConfig.Builder<Unit>().apply {
                    responseType(responseTypeOf(Unit::class.java))
                    id(CommandIds().commandId(request.target.action).toString())
                    matcher(ActionMatcher(request))
                    NoOpBuilderAction(this)
                }.build()
                val event = fetch<Unit>(sessionConfig)

                execute(request)

                exchangeWithTimeout(sessionConfig, ids, request, event)

                null
            }
        } catch (te: TimeoutException) {
            Error.Timeout
        }

    /**
     * The intensity is sent as given, with no range check here; the vehicle's echo later reaches
     * rightState or leftState through the intensity listener.
     */
    override suspend fun requestIntensity(seat: Seat, intensity: Int): Exception? =
        try {
            vehicleClient.run {
                val request = ApiRequest {
                    action(SeatCommand.MassageIntensity)
                    seat(seat)
                    bodyFromNumber(intensity)
                }
                val ids = CommandIds()
                val sessionConfig = SessionConfig.Builder<Unit>().apply {
                    responseType(responseTypeOf(Unit::class.java))
                    id(CommandIds().commandId(request.target.action).toString())
                    matcher(ActionMatcher(request))
                    NoOpBuilderAction(this)
                }.build()
                val event = fetch<Unit>(sessionConfig)

                execute(request)

                exchangeWithTimeout(sessionConfig, ids, request, event)

                null
            }
        } catch (te: TimeoutException) {
            Error.Timeout
        }

    /**
     * The program is sent as mapper.programId(program); the state flow only changes when the
     * vehicle reports the program back on the subscribed channel.
     */
    override suspend fun requestProgram(seat: Seat, program: MassageProgram): Exception? =
        try {
            vehicleClient.run {
                val request = ApiRequest {
                    action(SeatCommand.MassageProgram)
                    seat(seat)
                    bodyFromNumber(mapper.programId(program))
                }
                val ids = CommandIds()
                val sessionConfig = SessionConfig.Builder<Unit>().apply {
                    responseType(responseTypeOf(Unit::class.java))
                    id(CommandIds().commandId(request.target.action).toString())
                    matcher(ActionMatcher(request))
                    NoOpBuilderAction(this)
                }.build()
                val event = fetch<Unit>(sessionConfig)

                execute(request)

                exchangeWithTimeout(sessionConfig, ids, request, event)

                null
            }
        } catch (te: TimeoutException) {
            Error.Timeout
        }


    /**
     * Awaits the session response within config.timeout. A TimeoutCancellationException from
     * withTimeout becomes a java TimeoutException, which the request methods turn into
     * Error.Timeout. Any other failure from await reaches the caller unchanged.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun <T> exchangeWithTimeout(
        config: SessionConfig<T>,
        ids: CommandIds,
        request: ApiRequest,
        event: Deferred<Response<T>>
    ): Response<T> = supervisorScope {
        try {
            withTimeout(config.timeout) {
                Logger.debug("[${ids.commandId(request.target.action)}] started timeout")
                val response = event.await()
                Logger.debug("[${ids.commandId(request.target.action)}] returned await")
                response
            }
        } catch (te: TimeoutCancellationException) {
            Logger.warn("[${ids.commandId(request.target.action)}] exceeded timeout")
            throw TimeoutException()
        } catch (ex: CancellationException) {
            Logger.warn("[${ids.commandId(request.target.action)}] cancelled")
            throw ex
        }
    }
}
