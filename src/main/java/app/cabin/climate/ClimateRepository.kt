/*
 * ClimateRepository builds one climate state stream from two sources. Vehicle status snapshots are
 * mapped into a whole new state, and four Boolean channels from the seat client each change one
 * field of the last emitted value. All five collectors run concurrently in the given scope, and
 * each field update starts from whatever lastValueOf returns at that moment. requestActive and
 * requestAutoActive send a command and wait for its reply within the config timeout. They return
 * null when the reply arrives, or Error.Timeout when it does not.
 */
package app.cabin.climate

import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromBoolean
import app.core.createSharedFlow
import app.core.emitLatest
import app.core.lastValueOf
import app.net.converter.BooleanConverter
import app.socket.CommandIds
import app.vehiclestatus.VehicleState
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import beltavex.AdapterFactory
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig

// Provides access to climate state values observed from the vehicle status and the vehicle client channels
class ClimateRepository(
    scope: CoroutineScope,
    private val vehicleStatus: VehicleState,
    private val vehicleClient: SeatApi,
    private val mapper: ClimateStateMapper = ClimateStateMapper()
) : ClimateStateStore {

    // Keeps the latest assembled climate state for consumers of the repository
    private val state: MutableSharedFlow<ClimateState> = createSharedFlow(ClimateState(false, false, false, false))

    /**
     * The collectors started here keep running for as long as the supplied scope stays active.
     */
    init {
        scope.launch {
            // Each status replaces the whole state with the mapping of status.left, so field
            // changes made earlier by the channel collectors below are overwritten.
            vehicleStatus.vehicleStatusFlow.collect { status ->
                state.tryEmit(mapper.toClimateState(status.left))
            }
        }

        scope.launch {
            // The filter keeps only messages whose action is ClimateLockEnabled, and
            // BooleanConverter turns their body into a Boolean. consume cancels the channel once
            // the loop ends.
            vehicleClient.produce<Boolean> {
                setFilter { it.action == SeatCommand.ClimateLockEnabled }
                setAdapter(BooleanConverter())
            }.consume {
                for (status in this) {
                    // A message without a body is skipped and leaves the state unchanged.
                    val value = status.body ?: continue
                    // For example, if the last state has locked=false and frontActive=true, a body
                    // of true emits a state with locked=true and frontActive still true.
                    state.tryEmit(state.lastValueOf().copy(locked = value))
                }
            }
        }

        scope.launch {
            vehicleClient.produce<Boolean> {
                setFilter { it.action == SeatCommand.FrontClimateActive }
                setAdapter(BooleanConverter())
            }.consume {
                for (status in this) {
                    val value = status.body ?: continue
                    state.tryEmit(state.lastValueOf().copy(frontActive = value))
                }
            }
        }

        scope.launch {
            vehicleClient.produce<Boolean> {
                setFilter { it.action == SeatCommand.ClimateActive }
                setAdapter(BooleanConverter())
            }.consume {
                for (status in this) {
                    val value = status.body ?: continue
                    // ClimateActive messages update the rearActive field, while FrontClimateActive
                    // messages update frontActive.
                    state.tryEmit(state.lastValueOf().copy(rearActive = value))
                }
            }
        }

        scope.launch {
            vehicleClient.produce<Boolean> {
                setFilter { it.action == SeatCommand.ClimateAutoModeActive }
                setAdapter(BooleanConverter())
            }.consume {
                for (status in this) {
                    val value = status.body ?: continue
                    state.tryEmit(state.lastValueOf().copy(autoActive = value))
                }
            }
        }
    }

    // Exposes the latest climate state
    override fun observeStates(): Flow<ClimateState> = state

    /**
     * Builds a ClimateActive request and a session config with the same action id and a matcher
     * for the request. It registers for the reply, sends the request and suspends until the reply
     * arrives or config.timeout runs out.
     */
    override suspend fun requestActive(enabled: Boolean): Exception? {
        return try {
            val request = ApiRequest {
                action = SeatCommand.ClimateActive
                bodyFromBoolean(enabled)
            }
            // ids is used only to tag the log lines with the action's id.
            val ids = CommandIds()
            val builder = SessionConfig.Builder<Unit>()
            builder.adapter(AdapterFactory.forClass(Unit::class.java))
            builder.id(CommandIds().idOf(request.message.action).toString())
            builder.matcher(ActionMatcher(request))
            NoOpBuilderAction(builder)
            val config = builder.build()
            // Registers for the reply before sending, then waits for it within the configured timeout
            val response = vehicleClient.fetch(config)
            vehicleClient.send(request)
            // TimeoutCancellationException is a subtype of CancellationException, so it must be
            // caught first. Otherwise a timeout would be logged as a cancellation and rethrown
            // instead of becoming a TimeoutException.
            coroutineScope {
                try {
                    withTimeout(config.timeout) {
                        Logger.info("[${ids.idOf(request.message.action)}] started timeout")
                        val result = response.await()
                        Logger.info("[${ids.idOf(request.message.action)}] returned await")
                        result
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.warn("[${ids.idOf(request.message.action)}] exceeded timeout")
                    // Converting the timeout into TimeoutException lets the outer catch turn it
                    // into Error.Timeout. Any other cancellation is rethrown and reaches the
                    // caller.
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.warn("[${ids.idOf(request.message.action)}] cancelled")
                    throw e
                }
            }
            // Null means the reply was received within config.timeout.
            null
        } catch (e: TimeoutException) {
            // Only a timeout becomes a returned error. Every other exception, cancellation
            // included, propagates out of this method.
            state.emitLatest()
            Error.Timeout
        }
    }

    /**
     * Works the same way as requestActive, but the request targets Seat.Left with the
     * ClimateAutoModeActive action.
     */
    override suspend fun requestAutoActive(enabled: Boolean): Exception? {
        return try {
            val request = ApiRequest {
                this.seat = Seat.Left
                action = SeatCommand.ClimateAutoModeActive
                bodyFromBoolean(enabled)
            }
            val ids = CommandIds()
            val builder = SessionConfig.Builder<Unit>()
            builder.adapter(AdapterFactory.forClass(Unit::class.java))
            builder.id(CommandIds().idOf(request.message.action).toString())
            builder.matcher(ActionMatcher(request))
            NoOpBuilderAction(builder)
            val config = builder.build()
            // Registers for the reply before sending, then waits for it within the configured timeout
            val response = vehicleClient.fetch(config)
            vehicleClient.send(request)
            coroutineScope {
                try {
                    withTimeout(config.timeout) {
                        Logger.info("[${ids.idOf(request.message.action)}] started timeout")
                        val result = response.await()
                        Logger.info("[${ids.idOf(request.message.action)}] returned await")
                        result
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.warn("[${ids.idOf(request.message.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.warn("[${ids.idOf(request.message.action)}] cancelled")
                    throw e
                }
            }
            // Null signals that a matching reply arrived within config.timeout.
            null
        } catch (e: TimeoutException) {
            state.emitLatest()
            Error.Timeout
        }
    }
}
