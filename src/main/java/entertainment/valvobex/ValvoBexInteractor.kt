/*
 * Connects rear-seat screen controls to the BeltaVex data source. When the object is built, it
 * starts a coroutine that calls perform() each time the session reports Started. Brightness,
 * turn-on and turn-off commands first read the seat's current feature availability and call the
 * data source only when it is Available. The left and right flows rebuild capabilities through the
 * mapper whenever the seat data, the session state or the power mode emits.
 */
package entertainment.valvobex

import app.core.isTrue
import app.vehiclestatus.VehicleState
import app.valvobex.RearSeatScreenFeature as SeatCapabilities
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import app.core.flowForSeat
import session.VehicleStateSource
import session.getStartedVehicle

class ValvoBexInteractor(
    scope: CoroutineScope,
    private val dataSource: BeltaVex,
    private val sessionUseCase: VehicleStateSource,
    private val vehicleState: VehicleState,
    private val mapper: SeatFeatureMapper = SeatFeatureMapper(),
) : SeatStatusSource {

    init {
        // The collector runs for as long as the given scope does, so every Started emission calls
        // perform() again.
        scope.launch {
            sessionUseCase.observeState().collect {
                if (it is VehicleStateSource.VehicleState.Started) {
                    dataSource.perform()
                }
            }
        }
    }

    private suspend fun currentFeatureAvailability(seat: Seat): Availability? {
        // first() takes one value from the seat's flow, so the check uses the availability at the
        // moment of the call.
        return flowForSeat(seat)
            .first()
            .feature
            .available
    }

    // Runs the block only when the feature is available; otherwise returns the availability's error.
    private suspend fun Seat.invokeErrorOtherwise(block: suspend () -> Exception?): Exception? {
        val availability: Availability? = currentFeatureAvailability(this)
        // A null availability gives back null, so no error is reported and the block does not run.
        return when (availability) {
            Availability.Available -> block()
            else -> availability?.errorOrNull()
        }
    }

    override suspend fun setBrightness(
        seat: Seat,
        level: Int,
    ): Exception? {
        return seat.invokeErrorOtherwise {
            dataSource.setSeatLevel(seat, level)
        }
    }

    // Any emission of the sources triggers a fresh read of the current state.
    override fun getLeftFlow(): Flow<SeatCapabilities> {
        return merge(
            dataSource.leftFlow,
            sessionUseCase.observeState(),
            vehicleState.observePowerMode(),
        ).map {
            // The merged items have different types, so the left data is read again with first()
            // and the triggering item is ignored; capabilities is null when no vehicle is started.
            mapper.toCapabilities(
                dataSource.leftFlow.first(),
                vehicleState.observePowerMode().value,
                sessionUseCase.getStartedVehicle()
                    ?.configuration
                    ?.capabilities
                    ?.valvoBexEntertainment,
            )
        }
    }

    override fun getRightFlow(): Flow<SeatCapabilities> {
        return merge(
            dataSource.rightFlow,
            sessionUseCase.observeState(),
            vehicleState.observePowerMode(),
        ).map {
            // Works like the left flow, but reads the right-seat data.
            mapper.toCapabilities(
                dataSource.rightFlow.first(),
                vehicleState.observePowerMode().value,
                sessionUseCase.getStartedVehicle()
                    ?.configuration
                    ?.capabilities
                    ?.valvoBexEntertainment,
            )
        }
    }

    override suspend fun turnOn(
        seat: Seat,
    ): Exception? {
        return seat.invokeErrorOtherwise {
            dataSource.enableSeat(seat)
        }
    }

    override suspend fun turnOff(
        seat: Seat,
    ): Exception? {
        return seat.invokeErrorOtherwise {
            dataSource.disableSeat(seat)
        }
    }

    override val isSupported: Boolean
        get() = sessionUseCase.getStartedVehicle()?.version?.isNewerThan(ApiVersion.Two).isTrue()
}
