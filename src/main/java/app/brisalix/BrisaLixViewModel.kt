/*
 * Exposes one seat's cabin climate state to the UI as read-only LiveData and sends climate
 * commands through the ClimateDependencies accessors. State arrives through coroutines on
 * viewModelScope. The init block seeds fan speed and its bounds from the first blower state.
 * startObservers(seat) then launches long-running collectors for the temperature, air
 * distribution, blower and feature flows, and these write into the private MutableLiveData fields.
 * Commands launch one-off coroutines, track an analytics event for most of them, and post failures
 * to the single-event error stream through reportError or handleResult. Top-level extension
 * properties let callers outside the class read the public accessors under the backing fields'
 * names.
 */
package app.brisalix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.ClimateCommands
import app.climate.di.ClimateDependencies
import app.control.ControlState
import app.control.setControlState
import app.control.toControlState
import app.core.Result
import app.core.flowForSeat
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import jlr.api.incar.model.TemperatureUnit
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * View model for the cabin climate controls of a seat.
 */
class BrisaLixViewModel(
    private val analytics: Analytics,
    private val brisaLix: ClimateDependencies
) : ViewModel() {
    /**
     * Scope used to launch the distribution and chiller requests.
     */
    private val scope = viewModelScope

    /**
     * Holds the running temperature, air distribution and blower collectors so that a later
     * startObservers call can cancel them before collecting again.
     */
    private val observerJobs = mutableListOf<Job>()

    //region Backing fields for view model observable state
    private val blowerFeature = MutableLiveData<ControlState>()
    private val temperatureEnabled = MutableLiveData<ControlState>()
    private val distributionEnabled = MutableLiveData<ControlState>()
    private val driverDistribution = MutableLiveData<ControlState>()
    private val passengerDistribution = MutableLiveData<ControlState>()
    private val blowerEnabled = MutableLiveData<ControlState>()
    private val blowerMode = MutableLiveData<ControlState>()
    private val cabinHeating = MutableLiveData<ControlState>()
    /**
     * availableFanSpeeds and currentFanSpeed are written from the air distribution flow,
     * separately from fanSpeed below, which follows the blower state.
     */
    private val availableFanSpeeds = MutableLiveData<Set<Int>>()
    private val currentFanSpeed = MutableLiveData<Int>()
    private val temperatureUnit = MutableLiveData<ControlState>()
    private val temperatureRange = MutableLiveData<CabinTemperaturePresentation>()
    private val airflowState = MutableLiveData<ControlState>()

    /**
     * fanSpeed, minFanSpeed and maxFanSpeed are seeded once by the init block and then overwritten
     * on every blower emission after observeBlower starts collecting.
     */
    private val fanSpeed = MutableLiveData<Int>()
    /**
     * autoEnabled and boosterEnabled are both assigned from the same feature.active value in
     * observeBlower.
     */
    private val autoEnabled = MutableLiveData<Boolean>()
    private val boosterEnabled = MutableLiveData<Boolean>()
    private val minFanSpeed = MutableLiveData<Int>()
    private val maxFanSpeed = MutableLiveData<Int>()


    /**
     * Event to report when the view model errors.
     */
    private val error = SingleEventLiveData<Exception>()
    //endregion

    //region View model accessors
    val autoEnabledState: LiveData<Boolean> get() = autoEnabled
    val boosterEnabledState: LiveData<Boolean> get() = boosterEnabled
    val blowerFeatureState: LiveData<ControlState> get() = blowerFeature
    val blowerEnabledState: LiveData<ControlState> get() = blowerEnabled
    val cabinHeatingState: LiveData<ControlState> get() = cabinHeating
    val blowerModeState: LiveData<ControlState> get() = blowerMode
    val temperatureUnitState: LiveData<ControlState> get() = temperatureUnit
    val distributionEnabledState: LiveData<ControlState> get() = distributionEnabled
    val driverDistributionState: LiveData<ControlState> get() = driverDistribution
    val passengerDistributionState: LiveData<ControlState> get() = passengerDistribution
    val availableFanSpeedsState: LiveData<Set<Int>> get() = availableFanSpeeds
    val currentFanSpeedState: LiveData<Int> get() = currentFanSpeed
    val brisaLixErrorState: LiveData<Exception> get() = error
    val fanSpeedState: LiveData<Int> get() = fanSpeed
    val airflowStateState: LiveData<ControlState> get() = airflowState

    val temperatureRangeState: LiveData<CabinTemperaturePresentation> get() = temperatureRange
    val temperatureEnabledState: LiveData<ControlState> get() = temperatureEnabled

    val maxFanSpeedState: LiveData<Int> get() = maxFanSpeed
    val minFanSpeedState: LiveData<Int> get() = minFanSpeed
    //endregion

    init {
        // Three independent coroutines each take only the first blower state, so these fields hold
        // values even before startObservers is called; they do not keep collecting afterwards.
        this.viewModelScope.launch {
            val blower = this@BrisaLixViewModel.brisaLix.getBlower()
            this@BrisaLixViewModel.fanSpeed.value = blower.observeState().first().fanSpeed.value
        }

        this.viewModelScope.launch {
            val blower = this@BrisaLixViewModel.brisaLix.getBlower()
            // range.first and range.last are the bounds of the fan speed range, so a range of 1..7
            // gives a minimum of 1 and a maximum of 7.
            this@BrisaLixViewModel.minFanSpeed.value = blower.observeState().first().fanSpeed.range.first
        }

        this.viewModelScope.launch {
            val blower = this@BrisaLixViewModel.brisaLix.getBlower()
            this@BrisaLixViewModel.maxFanSpeed.value = blower.observeState().first().fanSpeed.range.last
        }
    }

    /**
     * Posts only on Result.Failure. An error that is already an Error is posted as is, and any
     * other error becomes Error.Unknown. The chiller and fan speed commands report through here.
     */
    private fun handleResult(result: Result<Unit>) {
        if (result is Result.Failure) {
            this@BrisaLixViewModel.error.value = when (val error = result.error) {
                is Error -> error
                else -> Error.Unknown
            }
        }
    }

    /**
     * A null argument means the request succeeded and leaves the error stream untouched. The
     * distribution, booster, vent, temperature, auto and power commands report through here.
     */
    private fun reportError(exception: Exception?) {
        if (exception != null) {
            this.error.value = exception
        }
    }

    /**
     * Each call cancels and replaces the temperature, blower and air distribution collectors, so
     * they always follow the latest seat.
     */
    fun startObservers(seat: Seat) {
        // Cancelling stops collectors for the previous seat from writing into the same LiveData,
        // and clearing keeps the list to the current set of jobs.
        observerJobs.forEach { it.cancel() }
        observerJobs.clear()
        observeTemperature(seat = seat)
        observeObreTra(seat = seat)
        observeBlower()
    }

    private fun observeTemperature(seat: Seat) {
        // viewModelScope dispatches on the main thread, which is what allows the collectors to
        // assign LiveData.value directly.
        observerJobs += this.viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getTemperature().flowForSeat(seat).collect {
                // The destructuring relies on the component order of it.current: value first, then
                // min, then max.
                val (value, min, max) = it.current
                val unit = it.unit

                // The when is used as an expression over both units, so any further
                // TemperatureUnit value would need a branch here before this compiles.
                val unitInfo = when (unit) {
                    TemperatureUnit.Celsius -> R.string.general_temperature_celsius
                    TemperatureUnit.Fahrenheit -> R.string.general_temperature_fahrenheit
                }

                // The step size comes from it.step.
                this@BrisaLixViewModel.temperatureRange.value = CabinTemperaturePresentation(
                    value,
                    unitInfo,
                    min,
                    max,
                    it.step,
                    unit.format
                )

                this@BrisaLixViewModel.temperatureEnabled.setControlState(it.availability)
            }
        }
    }

    /**
     * Observe changes in the air distribution state.
     */
    private fun observeObreTra(seat: Seat) {
        observerJobs += viewModelScope.launch {
            brisaLix.getObreTra().flowForSeat(seat = seat).collect {
                val driverState = it.driver.toControlState()
                val passengerState = it.passenger.toControlState()

                this@BrisaLixViewModel.driverDistribution.value = driverState
                this@BrisaLixViewModel.passengerDistribution.value = passengerState

                // The combined state is the AND of the two sides, field by field. A driver state
                // that is enabled with a passenger state that is not gives enabled = false;
                // visible and active are combined the same way.
                this@BrisaLixViewModel.distributionEnabled.value = ControlState(
                    enabled = driverState.enabled && passengerState.enabled,
                    visible = driverState.visible && passengerState.visible,
                    active = driverState.active && passengerState.active
                )

                this@BrisaLixViewModel.availableFanSpeeds.value = it.fanSpeed.availableValues
                this@BrisaLixViewModel.currentFanSpeed.value = it.fanSpeed.value
                this@BrisaLixViewModel.temperatureUnit.value = it.rear.toControlState()
            }
        }
    }

    /**
     * Observe changes in the blower and climate feature states.
     */
    private fun observeBlower() {

        observerJobs += viewModelScope.launch {
            // Every emission rewrites airflow, fan speed, both fan speed bounds, blower mode and
            // cabin heating together. A state with speed 4 in range 1..7 therefore sets 4, 1 and
            // 7.
            this@BrisaLixViewModel.brisaLix.getBlower().observeState().collect {
                this@BrisaLixViewModel.airflowState.value = it.airflowState.toControlState()
                this@BrisaLixViewModel.fanSpeed.value = it.fanSpeed.value
                this@BrisaLixViewModel.minFanSpeed.value = it.fanSpeed.range.first
                this@BrisaLixViewModel.maxFanSpeed.value = it.fanSpeed.range.last
                this@BrisaLixViewModel.blowerMode.value = it.blowerMode.toControlState()
                this@BrisaLixViewModel.cabinHeating.value = it.cabinHeating.toControlState()
            }
        }

        // Both this collector and the last one in this method subscribe to observeFeatureChanges
        // and write blowerEnabled. This one also copies feature.active into autoEnabled and
        // boosterEnabled, so the two flags always hold the same value.
        observerJobs += viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getFeature().observeFeatureChanges()
                .collect { feature ->
                    this@BrisaLixViewModel.blowerEnabled.setControlState(feature)
                    this@BrisaLixViewModel.autoEnabled.value = feature.active
                    this@BrisaLixViewModel.boosterEnabled.value = feature.active
                }
        }

        observerJobs += viewModelScope.launch {
            // blowerFeature follows observeFeatures, a separate stream from the change stream that
            // drives blowerEnabled.
            this@BrisaLixViewModel.brisaLix.getFeature().observeFeatures().collect {
                this@BrisaLixViewModel.blowerFeature.setControlState(it)
            }
        }

        observerJobs += viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getFeature().observeFeatureChanges()
                .collect { feature ->
                    this@BrisaLixViewModel.blowerEnabled.setControlState(feature)
                }
        }
    }

    /**
     * The expression body returns the launched Job to the caller. The Face analytics event is
     * tracked before the request, whatever the request's outcome.
     */
    fun setUpperDistributionEnabled(seat: Seat, enabled: Boolean) =
        scope.launch {
            analytics.track(
                ClimateCommands.instance.distributionEvent(
                    ClimateCommands.ClimateDirection.Face,
                    enabled
                )
            )

            this@BrisaLixViewModel.reportError(
                when (enabled) {
                    true -> brisaLix.getObreTra().enableUpperDistribution(seat = seat)
                    false -> brisaLix.getObreTra().disableUpperDistribution(seat = seat)
                }
            )
        }

    /**
     * Mirrors the upper variant with the Feet direction and the lower distribution calls, but
     * returns Unit instead of the Job.
     */
    fun setLowerDistributionEnabled(seat: Seat, enabled: Boolean) {
        scope.launch {
            analytics.track(
                ClimateCommands.instance.distributionEvent(
                    ClimateCommands.ClimateDirection.Feet,
                    enabled
                )
            )

            this@BrisaLixViewModel.reportError(
                when (enabled) {
                    true -> brisaLix.getObreTra().enableLowerDistribution(seat = seat)
                    false -> brisaLix.getObreTra().disableLowerDistribution(seat = seat)
                }
            )
        }
    }

    /**
     * Sends no analytics event. The result goes through reportError, and the new booster state
     * only reaches the UI through the observed feature flow.
     */
    fun setBoosterEnabled(enabled: Boolean) {
        viewModelScope.launch {
            this@BrisaLixViewModel.reportError(
                when (enabled) {
                    true -> this@BrisaLixViewModel.brisaLix.getBlower().enableBooster()
                    false -> this@BrisaLixViewModel.brisaLix.getBlower().disableBooster()
                }
            )
        }
    }

    fun setChillerEnabled(enabled: Boolean) {
        // The event is tracked on the calling thread before the coroutine launches, so it is
        // recorded even if the view model is cleared before the request runs.
        analytics.track(ClimateCommands.instance.chillerEvent(enabled))

        scope.launch {

            this@BrisaLixViewModel.handleResult(
                if (enabled) {
                    this@BrisaLixViewModel.brisaLix.getBlower().enableChiller()
                } else {
                    this@BrisaLixViewModel.brisaLix.getBlower().disableChiller()
                }
            )
        }
    }

    /**
     * The position is passed through unchanged, and any returned exception is reported; setVent
     * below forwards to this method.
     */
    fun setVentPosition(seat: Seat, position: Int) {
        this.viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getObreTra()
                .setVentPosition(seat = seat, position = position)
                .also { reportError(it) }
        }
    }

    /** The sheet's name for setVentPosition. */
    fun setVent(seat: Seat, position: Int) = setVentPosition(seat, position)

    fun setTemperature(seat: Seat, temperature: Double) {
        // The increase flag compares the request with the last presented temperature. A current
        // 21.0 with a request of 22.5 gives true. With no temperature received yet, the comparison
        // is against 0.0, so any positive request counts as an increase.
        val temp = temperatureRange.value
        analytics.track(
            ClimateCommands.instance.temperatureEvent(
                temperature,
                temperature > (temp?.value ?: 0.0)
            )
        )

        this.viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getTemperature()
                .setTemperature(seat, temperature)
                .also { reportError(it) }
        }
    }

    fun setAutoEnabled(seat: Seat, enabled: Boolean) {
        this.viewModelScope.launch {
            // Tracking runs inside the coroutine, just before setAutoActive; the auto state shown
            // in the UI comes back through observeFeatureChanges.
            analytics.track(ClimateCommands.instance.autoFanSpeedEvent(enabled))

            this@BrisaLixViewModel.brisaLix.getFeature()
                .setAutoActive(enabled)
                .also { reportError(it) }
        }
    }

    fun setFanSpeed(fanSpeed: Int) {
        this.viewModelScope.launch {
            // The increase flag comes from the first blower state the flow emits. A current speed
            // of 3 with a request of 5 gives true, and a request equal to the current speed gives
            // false.
            val increase = brisaLix.getBlower().observeState().first().let {
                fanSpeed > it.fanSpeed.value
            }

            analytics.track(
                ClimateCommands.instance.fanSpeedEvent(
                    fanSpeed,
                    increase
                )
            )
        }

        // The request runs in its own coroutine, independent of the analytics coroutine above.
        // Failures go through handleResult, so a non-Error failure becomes Error.Unknown.
        this.viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getBlower()
                .setFanSpeed(fanSpeed)
                .also { handleResult(it) }
        }
    }

    /**
     * setActive(true) only sends the request. The resulting feature state reaches blowerEnabled
     * and the other fields through the feature collectors, not from here.
     */
    fun powerOn() {
        analytics.track(ClimateCommands.instance.powerOnEvent)

        this.viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getFeature()
                .setActive(true)
                .also { reportError(it) }
        }
    }

    /**
     * Same path as powerOn with setActive(false); the analytics event is tracked before the
     * request launches.
     */
    fun powerOff() {
        analytics.track(ClimateCommands.instance.powerOffEvent)

        this.viewModelScope.launch {
            this@BrisaLixViewModel.brisaLix.getFeature()
                .setActive(false)
                .also { reportError(it) }
        }
    }
}

// The sheet's names for the view model's state (the private backing fields' names).
val BrisaLixViewModel.temperatureRange get() = temperatureRangeState
/**
 * Kotlin resolves members before extensions, so inside the class these names still refer to the
 * private MutableLiveData fields, while code outside sees only these read-only LiveData views.
 */
val BrisaLixViewModel.maxFanSpeed get() = maxFanSpeedState
val BrisaLixViewModel.minFanSpeed get() = minFanSpeedState
val BrisaLixViewModel.airflowState get() = airflowStateState
val BrisaLixViewModel.fanSpeed get() = fanSpeedState
val BrisaLixViewModel.driverDistribution get() = driverDistributionState
val BrisaLixViewModel.passengerDistribution get() = passengerDistributionState
val BrisaLixViewModel.blowerEnabled get() = blowerEnabledState
/**
 * error resolves to brisaLixErrorState, the SingleEventLiveData that both reportError and
 * handleResult post to.
 */
val BrisaLixViewModel.error get() = brisaLixErrorState
val BrisaLixViewModel.temperatureEnabled get() = temperatureEnabledState
val BrisaLixViewModel.blowerFeature get() = blowerFeatureState
val BrisaLixViewModel.availableFanSpeeds get() = availableFanSpeedsState
val BrisaLixViewModel.currentFanSpeed get() = currentFanSpeedState
val BrisaLixViewModel.temperatureUnit get() = temperatureUnitState
val BrisaLixViewModel.blowerMode get() = blowerModeState
val BrisaLixViewModel.cabinHeating get() = cabinHeatingState
val BrisaLixViewModel.autoEnabled get() = autoEnabledState
