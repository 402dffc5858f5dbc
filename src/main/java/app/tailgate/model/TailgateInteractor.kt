/*
 * Exposes a vehicle's powered tailgate as a feature: it reports availability, starts or pauses the
 * experience through TailgateController, and publishes Tailgate snapshots. A coroutine started at
 * construction watches the session and calls the controller's perform() whenever a vehicle with a
 * powered tailgate starts. Start and stop requests first pass through getTailgateAvailability, and
 * only an Available result reaches the controller. observeState merges session, tailgate and
 * power-mode changes, and each change triggers a freshly built snapshot.
 */
package app.tailgate.model

import app.core.Result
import app.vehiclestatus.VehicleState
import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.error.Error
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Availability.Available
import jlr.api.incar.model.Availability.Unavailable
import jlr.api.incar.model.Availability.Unsupported
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.Feature
import jlr.api.incar.model.PowerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import session.VehicleStateSource
import session.getStartedVehicle

class TailgateInteractor(
  private val scope: CoroutineScope,
  private val session: VehicleStateSource,
  private val vehicleState: VehicleState,
  private val dataSource: TailgateController
) : TailgateStore {

  /**
   * The collection runs for as long as scope is alive, so every Started state, including repeated
   * ones, can trigger perform() again.
   */
  init {
    scope.launch { session.observeState().collect(SessionStateObserver(this@TailgateInteractor)) }
  }

  // The card shows while a started vehicle has a powered tailgate.
  override fun isActive(): Boolean =
    isPoweredTailgate

  /**
   * closeTailgate goes straight to setPaused. Unavailable carries its own error, while Unsupported
   * maps to CapabilityUnsupported.
   */
  override suspend fun stopEventExperience(closeTailgate: Boolean): Result<Unit> {
    return when (val availability = getTailgateAvailability()) {
      Available -> dataSource.setPaused(closeTailgate)
      is Unavailable -> Result.Failure(availability.errorOrNull())
      Unsupported -> Result.Failure(Error.CapabilityUnsupported)
    }
  }

  /**
   * Uses the same availability gate as stopEventExperience, but an Available result triggers
   * fetchStatus instead.
   */
  override suspend fun startEventExperience(): Result<Unit> {
    return when (val availability = getTailgateAvailability()) {
      Available -> dataSource.fetchStatus()
      is Unavailable -> Result.Failure(availability.errorOrNull())
      Unsupported -> Result.Failure(Error.CapabilityUnsupported)
    }
  }

  /**
   * The three sources emit different types. Their values only act as change signals and are never
   * read.
   */
  override fun observeState(): Flow<Tailgate> {
    return merge(
        session.observeState(),
        dataSource.observeTailgateState(),
        vehicleState.observePowerMode()
      ).toTailgate()
  }

  /**
   * Falls back to NotSupported when there is no started vehicle or any link in the chain is null.
   * Before a vehicle starts, availability is therefore Unsupported.
   */
  private val tailgateSupport: CarCapabilities.TailgateSupport
    get() = session.getStartedVehicle()?.configuration?.capabilities?.tailgateSupport
      ?: CarCapabilities.TailgateSupport.NotSupported

  private val isPoweredTailgate: Boolean
    get() = tailgateSupport == CarCapabilities.TailgateSupport.PoweredTailgate

  /**
   * The checks run in order and the first failure decides the result. For example, a powered
   * tailgate in Accessory mode, with the door not Blocked and available false, gives
   * Unavailable(NotAvailable).
   */
  private suspend fun getTailgateAvailability(): Availability {
    if (tailgateSupport != CarCapabilities.TailgateSupport.PoweredTailgate) {
      return Unsupported
    }

    vehicleState.observePowerMode().value.takeIf { it.isOneOf(*allowedPowerModes) }
      ?: return Unavailable(VehicleStatusError.PowerModeNotAllowed)

    // A Blocked door reports Unavailable carrying TailgateException.Unsupported, not the
    // Unsupported availability.
    return when (dataSource.observeTailgateState().first().door) {
      Tailgate.DoorState.Blocked -> Unavailable(TailgateException.Unsupported.INSTANCE)
      else -> when (dataSource.observeTailgateState().first().available) {
        true -> Available
        else -> Unavailable(TailgateException.NotAvailable.INSTANCE)
      }
    }
  }

  private fun Flow<Any>.toTailgate(): Flow<Tailgate> = FeatureFlow(this, this@TailgateInteractor)

  private class SessionStateObserver(
    private val interactor: TailgateInteractor
  ) : FlowCollector<VehicleStateSource.VehicleState> {

    override suspend fun emit(value: VehicleStateSource.VehicleState) {
      when (value) {
        is VehicleStateSource.VehicleState.Started -> if (interactor.isPoweredTailgate) interactor.dataSource.perform()
        else -> {}
      }
    }
  }

  private class FeatureFlowCollector(
    private val downstream: FlowCollector<Tailgate>,
    private val interactor: TailgateInteractor
  ) : FlowCollector<Any> {

    /**
     * Ignores value and rebuilds the snapshot from the latest tailgate status and a newly computed
     * availability.
     */
    override suspend fun emit(value: Any) {
      return interactor.dataSource.observeTailgateState().first().let { status ->
        val isActive = status.active
        val availability = interactor.getTailgateAvailability()

        Feature(isActive, availability)
          .let { feature ->
            when {
              // active takes precedence over paused. If neither flag is set, the state is Stopped.
              status.active -> Tailgate.ExperienceState.Started
              status.paused -> Tailgate.ExperienceState.Paused
              else -> Tailgate.ExperienceState.Stopped
            }
              .let { state -> downstream.emit(Tailgate(feature, state, status.door)) }
          }
      }
    }
  }

  private class FeatureFlow(
    private val upstream: Flow<Any>,
    private val interactor: TailgateInteractor
  ) : Flow<Tailgate> {

    /**
     * Every collect wraps the downstream collector anew, so the flow is cold and each collector
     * re-subscribes to all three sources.
     */
    override suspend fun collect(collector: FlowCollector<Tailgate>): Unit =
      upstream.collect(FeatureFlowCollector(collector, interactor))
  }

  companion object {
    /**
     * getTailgateAvailability reports PowerModeNotAllowed for any power mode outside these three.
     */
    private val allowedPowerModes =
      arrayOf(PowerMode.KeyOut, PowerMode.Accessory, PowerMode.IgnitionOn)
  }
}
