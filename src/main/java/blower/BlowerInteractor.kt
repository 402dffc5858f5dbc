/*
 * Builds the blower, fan, fan-speed, chiller and booster state for the started vehicle and runs
 * the matching commands on BlowerDataSource. The state comes from combining four flows: session
 * state, the data source state, current climate features and target climate changes. The commands
 * take one snapshot of the same inputs with first() and run the same availability checks before
 * writing. An availability check that fails is returned as its error, and a missing started
 * vehicle or capabilities is returned as Error.Unknown. Power mode is read as a snapshot from
 * VehicleState rather than observed, so it only affects results when one of the four combined
 * flows emits.
 */
package blower

import app.cabin.climate.ClimateFeatureSource
import app.climate.di.ClimateError
import app.core.Result
import app.vehiclestatus.VehicleState
import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Availability.Available
import jlr.api.incar.model.Availability.Unavailable
import jlr.api.incar.model.Availability.Unsupported
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.Feature
import jlr.api.incar.model.FeatureValueIntRange
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.PowerTrain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import session.VehicleStateSource
import session.getStartedVehicle

/**
 * Interactor responsible for managing blower functionality
 */
class BlowerInteractor(
    private val sessionUseCase: VehicleStateSource,
    private val dataSource: BlowerDataSource,
    private val climateFeatureUseCase: ClimateFeatureSource,
    private val vehicleState: VehicleState
) : BlowerController {

    /**
     * Starts the data source when the interactor is constructed, before any caller can observe or
     * send commands.
     */
    init {
        dataSource.start()
    }

    /**
     * combine emits only after all four flows have emitted at least once, so callers that take
     * first() wait for every source.
     */
    override fun onBlowerChanged(): Flow<BlowerController.BlowerState> {
        return combine(
            sessionUseCase.observeState(),
            dataSource.observeSourceState(),
            climateFeatureUseCase.observeFeatures(),
            climateFeatureUseCase.observeFeatureChanges()
        ) { sessionState, sourceState, features, targetFeatures ->
            when (sessionState) {
                is VehicleStateSource.VehicleState.Started -> {
                    // A started vehicle with no configuration or capabilities gets the same empty
                    // state as a session that is not started.
                    sessionState.vehicle.configuration?.capabilities?.let { capabilities ->
                        val fanSpeedState = if (isAutoFanActive(capabilities, targetFeatures.active)) {
                            // Auto fan counts as active only when the target climate state is
                            // active and the auto fan is fitted; otherwise the inactive speed is
                            // shown.
                            sourceState.fanSpeedWhenActive()
                        } else {
                            sourceState.fanSpeedWhenInactive()
                        }
                        // Blower and fan both take their active flag from the current climate
                        // features. lastActive carries the target flag that setFanSpeed later uses
                        // to choose the auto path.
                        BlowerController.BlowerState(
                            blower = Feature(
                                active = features.active,
                                available = checkBlowerAvailability(features, capabilities, targetFeatures.active)
                            ),
                            fan = Feature(
                                active = features.active,
                                available = checkFanAvailability(features, capabilities, targetFeatures.active)
                            ),
                            fanSpeed = FeatureValueIntRange(
                                value = fanSpeedState,
                                range = buildAutoFanRange(capabilities, targetFeatures.active)
                            ),
                            lastActive = targetFeatures.active,
                            chiller = Feature(
                                active = sourceState.isChillerActive(),
                                available = checkChillerAvailability(capabilities, features, sourceState)
                            ),
                            booster = Feature(
                                active = sourceState.isBoosterActive(),
                                available = checkBoosterAvailability(capabilities, features)
                            )
                        )
                    } ?: BlowerController.BlowerState.empty()
                }

                else -> BlowerController.BlowerState.empty()
            }
        }
    }

    /**
     * Reads the current climate features once and enables the booster only if
     * checkBoosterAvailability allows it. Otherwise it returns that availability's error.
     */
    override suspend fun turnOnBooster(): Exception? {
        sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.let { capabilities ->
            return climateFeatureUseCase.observeFeatures().first().let { climateFeatureStatus ->
                checkBoosterAvailability(capabilities, climateFeatureStatus).let { availability ->
                    if (availability.available) {
                        dataSource.setBoosterEnabled(true)
                    } else {
                        availability.errorOrNull()
                    }
                }
            }
        } ?: return jlr.api.incar.error.Error.Unknown
    }

    /**
     * Mirrors turnOnBooster with the same availability check, but disables the booster.
     */
    override suspend fun turnOffBooster(): Exception? {
        sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.let { capabilities ->
            return climateFeatureUseCase.observeFeatures().first().let { climateFeatureStatus ->
                checkBoosterAvailability(capabilities, climateFeatureStatus).let { availability ->
                    if (availability.available) {
                        dataSource.setBoosterEnabled(false)
                    } else {
                        availability.errorOrNull()
                    }
                }
            }
        } ?: return jlr.api.incar.error.Error.Unknown
    }

    /**
     * Needs snapshots of both the climate features and the data source state, because chiller
     * availability also depends on the source's own chiller flag.
     */
    override suspend fun turnOnChiller(): Result<Unit> {
        sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.let { capabilities ->
            return climateFeatureUseCase.observeFeatures().first().let { features ->
                dataSource.observeSourceState().first().let { state ->
                    checkChillerAvailability(capabilities, features, state).let { availability ->
                        if (availability.available) {
                            dataSource.setChillerEnabled(true)
                        } else {
                            Result.Failure(availability.errorOrNull())
                        }
                    }
                }
            }
        } ?: return Result.Failure(jlr.api.incar.error.Error.Unknown)
    }

    /**
     * Uses the same snapshot and checks as turnOnChiller, but disables the chiller.
     */
    override suspend fun turnOffChiller(): Result<Unit> {
        sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.let { capabilities ->
            return climateFeatureUseCase.observeFeatures().first().let { features ->
                dataSource.observeSourceState().first().let { state ->
                    checkChillerAvailability(capabilities, features, state).let { availability ->
                        if (availability.available) {
                            dataSource.setChillerEnabled(false)
                        } else {
                            Result.Failure(availability.errorOrNull())
                        }
                    }
                }
            }
        } ?: return Result.Failure(jlr.api.incar.error.Error.Unknown)
    }

    /**
     * With a fitted auto fan and an active target state, the speed must be one of the auto
     * settings. In every other case, including capabilities without autoFanSpeed, the manual path
     * is used.
     */
    override suspend fun setFanSpeed(fanSpeed: Int): Result<Unit> {
        return sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.autoFanSpeed?.let { autoFanSpeedCapability ->
            if (autoFanSpeedCapability.fitted && onBlowerChanged().first().lastActive) {
                validateManualFanSpeed(fanSpeed)
            } else setManualFanSpeed(fanSpeed)
        } ?: setManualFanSpeed(fanSpeed)
    }

    /**
     * Checks run in order and the first failure wins. For example, an unshared blower that is
     * available and active, with no auto fan fitted and an active target, yields AutoFanNotFitted.
     */
    private fun checkBlowerAvailability(
        climateFeatureStatus: Feature,
        capabilities: CarCapabilities,
        targetBlowerActive: Boolean
    ): Availability {
        return when (capabilities.climateBlowerSupport) {
            CarCapabilities.BlowerSupport.Shared,
            CarCapabilities.BlowerSupport.SharedWithBooster -> {
                // A blower shared with or without a booster is always reported as unavailable
                // here, whatever the climate state is.
                Unavailable(ClimateError.BlowerShared)
            }

            else -> when {
                // Passes the climate feature's own unavailable or unsupported value through
                // unchanged, so its error reason is kept.
                !climateFeatureStatus.available.available -> climateFeatureStatus.available
                !climateFeatureStatus.active -> Unavailable(ClimateError.NotActive)
                !capabilities.autoFanSpeed.fitted && targetBlowerActive -> Unavailable(ClimateError.AutoFanNotFitted)
                else -> climateFeatureStatus.available
            }
        }
    }

    /**
     * Only SharedWithBooster vehicles can use the booster; every other blower support value is
     * reported as Unsupported.
     */
    private fun checkBoosterAvailability(
        capabilities: CarCapabilities,
        climateFeatureStatus: Feature
    ): Availability {
        return when (capabilities.climateBlowerSupport) {
            CarCapabilities.BlowerSupport.SharedWithBooster -> when {
                !climateFeatureStatus.available.available -> climateFeatureStatus.available
                !climateFeatureStatus.active -> Unavailable(ClimateError.NotActive)
                else -> Available
            }

            else -> Unsupported
        }
    }

    /**
     * Checks run in priority order. Missing support gives Unsupported, then climate availability
     * is checked, then power level, then the source's chiller flag (failing with no specific
     * error), and last whether climate is active.
     */
    private fun checkChillerAvailability(
        capabilities: CarCapabilities,
        climateFeatureStatus: Feature,
        state: BlowerDataSource.BlowerSourceState
    ): Availability {
        return when {
            !capabilities.climateChillerSupported -> Unsupported
            !climateFeatureStatus.available.available -> climateFeatureStatus.available
            !isPowerLevelSufficient() -> Unavailable(VehicleStatusError.PowerLevelTooLow)
            !state.isChillerAvailable() -> Unavailable()
            !climateFeatureStatus.active -> Unavailable(ClimateError.NotActive)
            else -> Available
        }
    }

    /**
     * Adds a power check on top of blower availability, but only when the auto fan is active and
     * the blower is otherwise available.
     */
    private fun checkFanAvailability(
        climateFeatureStatus: Feature,
        capabilities: CarCapabilities,
        targetBlowerActive: Boolean
    ): Availability {
        val isAutoActive = isAutoFanActive(capabilities, targetBlowerActive)
        return checkBlowerAvailability(climateFeatureStatus, capabilities, targetBlowerActive).let { availability ->
            if (isAutoActive && availability.available) {
                when {
                    isPowerLevelSufficient() -> Available
                    else -> Unavailable(VehicleStatusError.PowerLevelTooLow)
                }
            } else availability
        }
    }

    /**
     * Range runs from the smallest to the largest auto setting. For example, settings [1, 3, 5]
     * give 1..5, and empty settings give 0..0.
     */
    private fun buildAutoFanRange(
        capabilities: CarCapabilities,
        targetBlowerActive: Boolean
    ): IntRange {
        return if (isAutoFanActive(capabilities, targetBlowerActive)) {
            IntRange(
                start = capabilities.autoFanSpeed.settings.minOrNull() ?: 0,
                endInclusive = capabilities.autoFanSpeed.settings.maxOrNull() ?: 0
            )
        } else {
            // With no active auto fan, the range comes from ClimateDataSource.empty().
            ClimateDataSource.empty()
        }
    }

    private fun isAutoFanActive(
        capabilities: CarCapabilities,
        targetBlowerActive: Boolean
    ) = targetBlowerActive && capabilities.autoFanSpeed.fitted

    /**
     * Compares the current power mode snapshot with the level the powertrain needs.
     */
    private fun isPowerLevelSufficient(): Boolean {
        val currentPowerMode = vehicleState.powerModeFlow.value
        // Electric vehicles need IgnitionOn. Every other powertrain, and a missing started
        // vehicle, needs Running.
        val requiredPowerMode = when (sessionUseCase.getStartedVehicle()?.configuration?.powerTrain) {
            PowerTrain.Electric -> PowerMode.IgnitionOn
            else -> PowerMode.Running
        }
        return currentPowerMode.isAtLeastPowerLevel(requiredPowerMode)
    }

    /**
     * Accepts only exact values from the auto settings. With settings [1, 3, 5], a speed of 3 is
     * sent to setAutoFanSpeed, while 2 fails with InvalidInput even though it lies inside the 1..5
     * range.
     */
    private suspend fun validateManualFanSpeed(fanSpeed: Int): Result<Unit> {
        return sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.autoFanSpeed?.settings?.let {
            if (it.contains(fanSpeed)) return dataSource.setAutoFanSpeed(fanSpeed) else Result.Failure(
                jlr.api.incar.error.Error.InvalidInput
            )
        } ?: Result.Failure(jlr.api.incar.error.Error.InvalidInput)
    }

    /**
     * Validates the speed against the fanSpeed range of the current blower state first, then
     * checks blower availability against fresh feature snapshots before writing.
     */
    private suspend fun setManualFanSpeed(fanSpeed: Int): Result<Unit> {
        sessionUseCase.getStartedVehicle()?.configuration?.capabilities?.let { capabilities ->
            onBlowerChanged().first().let { controllerBlowerState ->
                if (controllerBlowerState.fanSpeed.isValid(fanSpeed)) {
                    climateFeatureUseCase.observeFeatures().first().let { climateFeatureStatus ->
                        climateFeatureUseCase.observeFeatureChanges().first().let { targetFeatures ->
                            checkBlowerAvailability(climateFeatureStatus, capabilities, targetFeatures.active).let { availability ->
                                return when {
                                    // Only the blower check applies here; the extra power check
                                    // used for fan availability is not part of it.
                                    availability.available -> dataSource.setFanSpeed(fanSpeed)
                                    else -> Result.Failure(availability.errorOrNull())
                                }
                            }
                        }
                    }
                } else return Result.Failure(jlr.api.incar.error.Error.InvalidInput)
            }
        } ?: return Result.Failure(jlr.api.incar.error.Error.Unknown)
    }
}
