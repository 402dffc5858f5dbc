/*
 * Keeps left and right seat cabin temperature values in two shared flows and lets callers set a
 * seat's temperature. Three coroutines started at construction feed those flows. Each vehicle
 * status is mapped into both seats. Per-seat temperature messages replace only the actual field of
 * a seat's latest value. Any units message asks for a new vehicle status, which then comes back
 * through the status flow. setTemperature opens a response session before sending its request and
 * waits on it within the session timeout; it returns null on a reply and Error.Timeout on timeout.
 */
package app.climate

import app.cabin.CabinTemperatureSeatValues
import app.cabin.SeatTemperatureRepository
import app.core.createSharedFlow
import app.core.emitLatest
import app.core.lastValueOf
import app.net.converter.DoubleConverter
import app.net.converter.IntegerConverter
import app.socket.CommandIds
import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromNumber
import app.vehiclestatus.VehicleState
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import beltavex.AdapterFactory
import beltavex.FilterHolder
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SeatTarget
import beltavex.SessionConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class AirTemperatureRepository(
    scope: CoroutineScope,
    private val vehicleClient: SeatApi,
    private val vehicleStatus: VehicleState,
    private val mapper: VehicleStatusMapper = VehicleStatusMapper(TemperatureUnitMapper())
) : SeatTemperatureRepository {

    /**
     * Both flows start from ZERO, so a temperature message that arrives before any status is
     * copied onto ZERO values.
     */
    private val leftTemperature = createSharedFlow(CabinTemperatureSeatValues.ZERO)
    private val rightTemperature = createSharedFlow(CabinTemperatureSeatValues.ZERO)

    override val leftTemperatureFlow: Flow<CabinTemperatureSeatValues>
        get() = leftTemperature

    override val rightTemperatureFlow: Flow<CabinTemperatureSeatValues>
        get() = rightTemperature

    init {
        scope.launch {
            // Each status overwrites both seats whole, including any actual value set earlier from
            // a temperature message.
            vehicleStatus.vehicleStatusFlow.collect { status ->
                leftTemperature.emit(mapper.map(status.left))
                rightTemperature.emit(mapper.map(status.right))
            }
        }
        scope.launch {
            vehicleClient.subscribe(ClimateTemperatureProducer).consume {
                // Messages for any seat other than Left or Right map to null and are dropped.
                for (message in this) when (message.target.seat) {
                    Seat.Left -> leftTemperature
                    Seat.Right -> rightTemperature
                    else -> null
                }?.run {
                    // A null body is ignored; otherwise only actual changes, e.g. a latest value
                    // with actual 20.0 and a body of 21.5 emits the same values with actual 21.5.
                    message.body?.let { emit(lastValueOf().copy(actual = it)) }
                }
            }
        }
        scope.launch {
            vehicleClient.subscribe(ClimateUnitsProducer).consume {
                for (unused in this) {
                    vehicleStatus.requestVehicleStatus()
                }
            }
        }
    }

    override suspend fun setTemperature(seat: Seat, temperature: Double): Exception? = try {
        val request = ApiRequest(SetTemperatureRequestBuilder(seat, temperature))
        val commandIds = CommandIds()
        val config = SessionConfig.Builder<Double>().apply {
            adapter(AdapterFactory.create(Double::class.javaObjectType))
            id(CommandIds().idOf(request.target.action).toString())
            matcher(ActionMatcher(request))
            NoOpBuilderAction(this)
        }.build()
        // The session is fetched before execute, so it exists before the request is sent.
        val response = vehicleClient.fetch(config)
        vehicleClient.execute(request)
        // Waits for the reply within the session timeout; an expired wait is reported as TimeoutException.
        supervisorScope {
            try {
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.idOf(request.target.action)}] started timeout")
                    response.await().also {
                        Logger.debug("[${commandIds.idOf(request.target.action)}] returned await")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Logger.warn("[${commandIds.idOf(request.target.action)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.idOf(request.target.action)}] cancelled")
                throw e
            }
        }
        null
    } catch (e: TimeoutException) {
        // On timeout, emitLatest runs on both seats' flows, whichever seat was requested.
        leftTemperature.emitLatest()
        rightTemperature.emitLatest()
        Error.Timeout
    }

    private object ClimateTemperatureProducer : (FilterHolder<Double>) -> Unit {

        override fun invoke(holder: FilterHolder<Double>) = holder.run {
            setFilter(ClimateTemperatureFilter)
            setAdapter(DoubleConverter())
        }
    }

    private object ClimateTemperatureFilter : (SeatTarget) -> Boolean by {
        it.action == SeatCommand.ClimateTemperature
    }

    private object ClimateUnitsProducer : (FilterHolder<Int>) -> Unit {

        override fun invoke(holder: FilterHolder<Int>) = holder.run {
            setFilter(ClimateUnitsFilter)
            setAdapter(IntegerConverter())
        }
    }

    private object ClimateUnitsFilter : (SeatTarget) -> Boolean by {
        it.action == SeatCommand.ClimateTemperatureUnits
    }

    /**
     * Builds a ClimateTemperature request for one seat, with the temperature as its numeric body.
     */
    private class SetTemperatureRequestBuilder(
        private val seat: Seat,
        private val temperature: Double
    ) : (ApiRequest.ApiRequestBuilder) -> Unit {
        override fun invoke(request: ApiRequest.ApiRequestBuilder) = request.run {
            action(SeatCommand.ClimateTemperature)
            seat(this@SetTemperatureRequestBuilder.seat)
            bodyFromNumber(temperature)
        }
    }
}
