/*
 * Keeps one observable climate state per seat, left and right, and updates it from vehicle
 * notifications and from the results of outgoing seat commands. Calling start() cancels the
 * coroutines of any earlier call and launches new ones in scope: a vehicle-status collector, an
 * air-distribution subscription that sets active and heatOn, and, for each seat, a vent position
 * and a vent lock subscription that each send a request after subscribing. The request methods
 * build a session config, set up the fetch, execute the request and wait in a timed exchange
 * helper. A TimeoutException resets that seat's state and returns Error.Timeout, and success
 * returns null.
 */
package app.vehicle.exchange

import api.request.ActionMatcher
import api.request.ApiRequest
import app.obretra.ObreTraApi
import app.vehicle.climate.ObreTraState
import app.flow.currentValue
import app.flow.mutableFlowOf
import app.flow.reset
import app.socket.CommandIds
import app.vehiclestatus.VehicleState
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import jlr.api.incar.model.SuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import beltavex.ActionSeatBlock
import beltavex.AdapterFactory
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import java.util.concurrent.TimeoutException

/**
 * notificationMapper is only used to build the default mapper, so it has no effect when mapper is
 * passed in.
 */
internal class ObreTraRepository(
    private val vehicleClient: SeatApi,
    private val vehicleStatus: VehicleState,
    private val scope: CoroutineScope,
    notificationMapper: ObreTraMapper = ObreTraMapper(),
    internal val mapper: VehicleStatusMapper = VehicleStatusMapper(notificationMapper)

) : ObreTraApi {

    /**
     * Both flows start from the initial state, are written only through targetState, and are the
     * values returned by getLeftSeatStateFlow and getRightSeatStateFlow.
     */
    internal val leftSeatState = mutableFlowOf(ObreTraState.Companion.initial())
    internal val rightSeatState = mutableFlowOf(ObreTraState.Companion.initial())

    /**
     * Holds every job launched by the register and subscribe methods, so start() can cancel them
     * before it launches a new set.
     */
    private val collectors = mutableListOf<Job>()

    /**
     * Maps the seat named in a notification or request to the flow that stores its state.
     */
    private fun targetState(seat: Seat) = when (seat) {
        Seat.Left -> leftSeatState
        Seat.Right -> rightSeatState
    }

    /**
     * Treats null as false, so a missing body or a missing field ends up stored as false.
     */
    private fun Boolean?.toBoolean(): Boolean = this == true

    /**
     * Code 3 counts as both heating and cooling. For example, 3 gives heatOn true and active true,
     * while 1 gives heatOn true and active false.
     */
    private fun Int?.isHeatingActive(): Boolean =
        this == VENT_STATE_HEATING_ONLY ||
                this == VENT_STATE_HEATING_AND_COOLING

    private fun Int?.isCoolingActive(): Boolean =
        this == VENT_STATE_COOLING_ONLY ||
                this == VENT_STATE_HEATING_AND_COOLING

    /**
     * Notifications that name no seat are skipped, and the loop runs until the subscription
     * channel closes or the job is cancelled.
     */
    private fun registerObreTraListener() {
        collectors += scope.launch {
            vehicleClient.subscribe(ObreTraProducer)
                .consumeEach { response ->
                    val seat = response.target.seat ?: return@consumeEach
                    val flow = targetState(seat)

                    // Copies the current value so that only active and heatOn change, which keeps
                    // the locked and ventPosition fields written by the other subscriptions.
                    flow.emit(
                        currentValue(flow).copy(
                            active = response.body?.isCoolingActive().toBoolean(),
                            heatOn = response.body?.isHeatingActive().toBoolean()
                        )
                    )
                }
        }
    }

    private fun registerVehicleStatusListener() {
        collectors += scope.launch {
            // Hands this repository to VehicleStatusCollector, and collection lasts until the job
            // is cancelled or the flow ends.
            vehicleStatus.vehicleStatusFlow.collect(VehicleStatusCollector(this@ObreTraRepository))
        }
    }

    private fun registerListeners() {
        registerVehicleStatusListener()
        registerObreTraListener()
    }

    /**
     * Launches one job per call, and start() calls it once for each seat.
     */
    private fun subscribeForVentsLocked(seat: Seat) {
        collectors += scope.launch {
            // Registers the subscription, sends the request for this seat, then listens for lock
            // notifications until the subscription channel closes.
            val lockedChannel = vehicleClient.subscribe(
                EventProducer(
                    SeatCommand.ClimateVentLocked,
                    seat = seat
                )
            )

            vehicleClient.execute(
                ApiRequest(
                    ActionSeatBlock(
                        SeatCommand.ClimateVentLocked,
                        seat
                    )
                )
            )

            lockedChannel.consumeEach { response ->
                val targetSeat = response.target.seat ?: return@consumeEach
                // The flow is chosen by the seat in the notification, not by the seat passed in,
                // so a notification for the other seat updates that other seat.
                val flow = targetState(targetSeat)

                // A null body stores locked as false.
                flow.emit(
                    currentValue(flow).copy(
                        locked = response.body?.isLocked().toBoolean()
                    )
                )
            }
        }
    }

    private fun subscribeForVentsPosition(seat: Seat) {
        collectors += scope.launch {
            // Registers the subscription, sends the request for this seat, then listens for
            // position notifications until the subscription channel closes.
            val positionChannel = vehicleClient.subscribe(
                AlternateProducer(
                    SeatCommand.ClimateVentPosition,
                    seat = seat
                )
            )

            vehicleClient.execute(
                ApiRequest(
                    ActionSeatBlock(
                        SeatCommand.ClimateVentPosition,
                        seat
                    )
                )
            )

            positionChannel.consumeEach { response ->
                val targetSeat = response.target.seat ?: return@consumeEach
                // As with the lock notifications, the notification's own seat picks the flow that
                // is updated.
                val flow = targetState(targetSeat)

                // A missing body or position stores 0.
                flow.emit(
                    currentValue(flow).copy(
                        ventPosition = response.body?.position ?: 0
                    )
                )
            }
        }
    }

    /**
     * Used only by the request methods, after a TimeoutException.
     */
    private fun resetSeatState(seat: Seat) {
        reset(targetState(seat))
    }
    /**
     * Each call cancels the coroutines of the call before and launches new ones in scope.
     */
    override fun start() {
        // Jobs are cancelled before the list is cleared, because clearing alone would leave the
        // old listeners running and emitting alongside the new ones.
        collectors.forEach { it.cancel() }
        collectors.clear()
        registerListeners()
        // After this sequence, collectors holds six jobs: two listeners plus a position job and a
        // lock job for each seat.
        subscribeForVentsPosition(Seat.Left)
        subscribeForVentsPosition(Seat.Right)

        subscribeForVentsLocked(Seat.Left)
        subscribeForVentsLocked(Seat.Right)
    }

    /**
     * Only TimeoutException is caught, so any other exception from fetch, execute or the exchange
     * reaches the caller.
     */
    override suspend fun requestLowerActive(seat: Seat): Exception? {
        return try {
            val request = ApiRequest(SeatAirOffConfigurer(seat))
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<Unit>()
            builder.setAdapter(AdapterFactory.createAdapter(Unit::class.java))
            builder.tag(CommandIds().commandId(request.request.action).toString())
            // Replies are filtered by an ActionMatcher built from this same request.
            builder.filter(ActionMatcher(request))
            NoOpBuilderAction(builder)
            val config = builder.build()

            // The fetch is set up before execute, so the session config is already registered when
            // the request goes out.
            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            // The result of the exchange is not read, and only whether it throws decides the
            // return value.
            TimedExchangeUnit(config, commandIds, request, deferred)

            null
        } catch (e: TimeoutException) {
            resetSeatState(seat)
            Error.Timeout
        }
    }

    /**
     * Follows the same steps as requestLowerActive, with SeatObreTraOffRequest and a reply adapted
     * to Unit.
     */
    override suspend fun requestLowerInactive(seat: Seat): Exception? {
        return try {
            val request = ApiRequest(SeatObreTraOffRequest(seat))
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<Unit>()
            builder.setAdapter(AdapterFactory.createAdapter(Unit::class.java))
            builder.tag(CommandIds().commandId(request.request.action).toString())
            builder.filter(ActionMatcher(request))
            NoOpBuilderAction(builder)
            val config = builder.build()

            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            TimedExchangeUnit(config, commandIds, request, deferred)

            null
        } catch (e: TimeoutException) {
            resetSeatState(seat)
            Error.Timeout
        }
    }

    /**
     * Follows the same steps as requestLowerActive, with SeatObreTraRequest as the action.
     */
    override suspend fun requestFaceZoneInactive(seat: Seat): Exception? {
        return try {
            val request = ApiRequest(SeatObreTraRequest(seat))
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<Unit>()
            builder.setAdapter(AdapterFactory.createAdapter(Unit::class.java))
            builder.tag(CommandIds().commandId(request.request.action).toString())
            builder.filter(ActionMatcher(request))
            NoOpBuilderAction(builder)
            val config = builder.build()

            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            TimedExchangeUnit(config, commandIds, request, deferred)

            null
        } catch (e: TimeoutException) {
            resetSeatState(seat)
            Error.Timeout
        }
    }

    /**
     * Follows the same steps as requestLowerActive, with SeatObreTraLevelRequest as the action.
     */
    override suspend fun requestFaceZoneActive(seat: Seat): Exception? {
        return try {
            val request = ApiRequest(SeatObreTraLevelRequest(seat))
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<Unit>()
            builder.setAdapter(AdapterFactory.createAdapter(Unit::class.java))
            builder.tag(CommandIds().commandId(request.request.action).toString())
            builder.filter(ActionMatcher(request))
            NoOpBuilderAction(builder)
            val config = builder.build()

            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            TimedExchangeUnit(config, commandIds, request, deferred)

            null
        } catch (e: TimeoutException) {
            resetSeatState(seat)
            Error.Timeout
        }
    }

    /**
     * Unlike the other request methods, this one adapts the reply to SuccessResponse and reads its
     * success flag.
     */
    override suspend fun sendVentPosition(seat: Seat, ventPosition: Int): Exception? {
        return try {
            val request = ApiRequest(VentControlConfigurer(seat, ventPosition))
            val commandIds = CommandIds()
            // The builder type must match the adapter class, here SuccessResponse, for
            // TimedExchangeSuccess to return a body.
            val builder = SessionConfig.Builder<SuccessResponse>()
            builder.setAdapter(AdapterFactory.createAdapter(SuccessResponse::class.java))
            builder.tag(CommandIds().commandId(request.request.action).toString())
            builder.filter(ActionMatcher(request))
            NoOpBuilderAction(builder)
            val config = builder.build()

            val deferred = vehicleClient.fetch(config)
            vehicleClient.execute(request)
            val response = TimedExchangeSuccess(config, commandIds, request, deferred)

            // A response without a positive success flag is reported as a timeout
            if (response.body?.success.toBoolean()) null else Error.Timeout
        } catch (e: TimeoutException) {
            // Only a thrown timeout resets the seat. A reply with success false also returns
            // Error.Timeout, but it leaves the seat state unchanged.
            resetSeatState(seat)
            Error.Timeout
        }
    }

    override fun getLeftSeatStateFlow(): Flow<ObreTraState> {
        // Returns the mutable flow itself, typed as Flow, so collectors see every emission written
        // by the listeners.
        return leftSeatState
    }

    override fun getRightSeatStateFlow(): Flow<ObreTraState> {
        return rightSeatState
    }

    /**
     * Any value other than these codes, including null, counts as neither heating nor cooling.
     */
    companion object {
        // Vent state codes reported in air distribution notifications
        private const val VENT_STATE_HEATING_ONLY = 1
        private const val VENT_STATE_COOLING_ONLY = 2
        private const val VENT_STATE_HEATING_AND_COOLING = 3
    }
}
