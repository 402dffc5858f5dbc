/*
 * Runs one in-car session for a stored vehicle: it connects to an address, authenticates, resolves
 * the configuration, stores an updated vehicle copy and publishes progress through a state flow.
 * connectVehicle and retry both go through connectAndStartSession, which on success launches
 * watcher jobs for keep-alive, the session-stopped channel, the device-deleted channel and
 * registry changes. When the keep-alive or either channel watcher finishes, it calls
 * interruptSession, which emits Interrupted, disconnects and cancels every job. refresh stops the
 * session on purpose and returns to Idle. The job fields and the state flow are the state these
 * methods share.
 */
package session

import app.core.Result
import app.devicename.DeviceNameSynchronizer
import app.incar.connection.AuthFailure
import app.storage.VehicleRegistry
import app.vehicle.configuration.ConfigurationApi
import app.wifi.RouterInfo
import app.wifi.WifiConnector
import incar.keepalive.KeepAliveMonitor
import jlr.api.incar.error.Error
import jlr.api.incar.error.SessionError
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import session.VehicleStateSource.VehicleState as SessionState
import app.vehiclestatus.VehicleState
import java.util.Date
import java.util.concurrent.CancellationException

class SessionInteractor(
    private val coroutineScope: CoroutineScope,
    private val session: SessionApi,
    private val configuration: ConfigurationApi,
    private val vehicleStorage: VehicleRegistry,
    private val deviceNameUseCase: DeviceNameSynchronizer,
    private val keepAliveUseCase: KeepAliveMonitor,
    private val network: RouterInfo,
    private val wifiConnector: WifiConnector,
    private val vehicleState: VehicleState,
) : VehicleStateSource {
    /**
     * Watcher handles set by a successful start; they stay null until then, and cancelJobs cancels
     * whichever ones exist.
     */
    private var keepAliveJob: Job? = null
    private var sessionStoppedJob: Job? = null
    private var deviceDeletedJob: Job? = null
    private var vehicleChangesJob: Job? = null

    /**
     * Starts as Idle; Started carries the latest copy of the connected vehicle.
     */
    private val state = MutableStateFlow<SessionState>(SessionState.Idle)

    /**
     * Every job gets the same exception, so each one sees the same cancellation reason.
     */
    private fun cancelJobs(e: CancellationException) {
        keepAliveJob?.cancel(e)
        sessionStoppedJob?.cancel(e)
        deviceDeletedJob?.cancel(e)
        vehicleChangesJob?.cancel(e)
    }

    private suspend fun connectAndStartSession(vehicle: Vehicle): Result<Vehicle> {
        // Prefer the stored vehicle address, otherwise fall back to the current network gateway
        val vehicleAddress = when {
            // isNullOrEmpty treats an empty stored address like a missing one, so ip "" uses the
            // gateway; a null gateway ends the attempt with Error.Connection.
            !vehicle.registrationDetails.ip.isNullOrEmpty() -> vehicle.registrationDetails.ip
            else -> network.getGatewayAddress()
        } ?: return Result.Failure(Error.Connection)

        val sessionResult = session.connect(vehicleAddress, vehicle.registrationDetails.fingerprint)

        // A Connection error returned from here is what lets connectVehicle try the hotspot.
        if (sessionResult is Result.Failure) return Result.Failure(sessionResult.error)

        val sessionStarted = requestStartSession(vehicle)

        if (sessionStarted is Result.Failure) return Result.Failure(sessionStarted.error)

        deviceNameUseCase.sync(vehicle)

        // A stored configuration is reused and only a null one is fetched; a fetch failure returns
        // while still connected, and the callers disconnect.
        val configurationResult = vehicle.configuration ?: when (val result = configuration.requestConfiguration(vehicle.version)) {
            is Result.Success -> result.value
            is Result.Failure -> return Result.Failure(result.error)
        }

        Logger.info("Successfully started session, requesting initial state")

        // The stored copy gets the current Date and the resolved configuration, so later starts
        // can skip the configuration request.
        val startedVehicle = vehicle.copy(vehicle.id, vehicle.name, vehicle.deviceName, vehicle.registrationDetails, vehicle.version, Date(), vehicle.createdAt, configurationResult, vehicle.hotspot)
        vehicleStorage.addVehicle(startedVehicle)

        startKeepAlive()
        receiveSessionStopped()
        receiveDeviceDeleted()
        // Started before the stored copies are compared with it, so the session takes up the stored copy
        state.emit(SessionState.Started(startedVehicle))
        collectVehicleChanges()

        // Initial power mode and status are requested only once the watchers run and the state is
        // Started.
        vehicleState.requestPowerMode()
        vehicleState.requestVehicleStatus()

        return Result.Success(startedVehicle)
    }

    private fun currentState(): SessionState = state.value

    /**
     * For each registry list, finds the entry with the started vehicle's id and re-emits Started
     * only when that entry differs from the current one; a missing entry changes nothing.
     */
    class VehicleChangeCollector(private val interactor: SessionInteractor) : FlowCollector<List<Vehicle>> {
        override suspend fun emit(value: List<Vehicle>) {
            value.find { it.id == interactor.getStartedVehicle()?.id }?.let {
                if (it != interactor.getStartedVehicle())
                    interactor.state.emit(SessionState.Started(it))
            }
        }
    }

    /**
     * The Started guard makes repeated interruptions no-ops. Cancelling comes last because the
     * caller is itself one of the cancelled jobs, so earlier cancellation could cut off the emit
     * and disconnect.
     */
    private suspend fun interruptSession(error: Error) {
        if (currentState() !is SessionState.Started) return
        Logger.warn("session interrupted rationale=$error")
        state.emit(SessionState.Interrupted(error))
        session.disconnect()
        cancelJobs(CancellationException(error.toString()))
    }

    /**
     * A Success, or any other error type, gives false.
     */
    private fun<T> isConnectionError(result: Result<T>) = (result as? Result.Failure<T>)?.error is Error.Connection

    /**
     * A null result or any unlisted registration result becomes Error.Unknown.
     */
    private fun toSessionResult(result: SessionApi.RegistrationResult?): Result<Unit> =
        when (result) {
            SessionApi.RegistrationResult.Success -> Result.Success()
            SessionApi.RegistrationResult.MaxSessionReached -> Result.Failure(SessionError.MaxSessions)
            SessionApi.RegistrationResult.InvalidPassword -> Result.Failure(AuthFailure.GenericFailure)
            else -> Result.Failure(Error.Unknown)
        }

    private fun collectVehicleChanges() {
        vehicleChangesJob = coroutineScope.launch {
            vehicleStorage.vehicles.collect(VehicleChangeCollector(this@SessionInteractor))
        }
    }

    private fun receiveDeviceDeleted() {
        deviceDeletedJob = coroutineScope.launch {
            // Suspends until the first element arrives, then consume closes the channel.
            session.openDeviceDeletedChannel().consume { receive() }

            // The vehicle is removed from the registry before the interruption; with no started
            // vehicle the id passed is an empty string.
            vehicleStorage.remove(getStartedVehicle()?.id ?: "")
            interruptSession(SessionError.DeviceDeleted)
        }
    }

    private fun receiveSessionStopped() {
        sessionStoppedJob = coroutineScope.launch {
            session.openStopSessionChannel().consume { receive() }
            interruptSession(SessionError.SessionStoppedByIVI)
        }
    }

    private suspend fun requestStartSession(vehicle: Vehicle): Result<Unit> =
        when (val authResult = session.requestSessionStart(vehicle.registrationDetails.password)) {
            is Result.Success -> toSessionResult(authResult.value)
            is Result.Failure -> Result.Failure(authResult.error)
        }

    /**
     * invokeOnCompletion also runs when cancelJobs cancels the job, so the monitor is cancelled
     * whether the link dropped or the session ended.
     */
    private fun startKeepAlive() {
        val job = coroutineScope.launch {
            keepAliveUseCase.suspendUntilDisconnected()
            interruptSession(Error.Connection)
        }.apply {
            invokeOnCompletion {
                keepAliveUseCase.cancel()
            }
        }
        this.keepAliveJob = job
    }
    override suspend fun refresh(): Result<Unit> {
        // Jobs are cancelled first so the watchers cannot turn this deliberate stop into an
        // Interrupted state.
        cancelJobs(CancellationException("session stopped"))
        Logger.info("gracefully stopping session")
        session.requestSessionStop()
        session.disconnect()
        state.emit(SessionState.Idle)
        return Result.Success()
    }

    override suspend fun retry(): Result<Unit> = when {
        !network.isWifiEnabled -> {
            Logger.warn("Cannot connect to vehicle Wifi is disabled")
            Result.Failure(Error.WifiDisabled)
        }
        else -> {
            // Resume with the most recently connected vehicle
            when (val vehicle = vehicleStorage.vehicles.value.maxByOrNull {
                it.connectedAt.time
            }) {
                null -> Result.Failure(Error.VehicleNotFound)
                else -> when (val sessionResult = connectAndStartSession(vehicle)) {
                    is Result.Failure -> {
                        // Disconnects whatever a partly completed start left open.
                        session.disconnect()
                        Result.Failure(sessionResult.error)
                    }
                    is Result.Success -> Result.Success()
                }
            }
        }
    }

    override suspend fun connectVehicle(vehicleId: String): Result<Vehicle> {
        Logger.info("Starting session with id $vehicleId")
        // Looks the id up in the registry's current snapshot, so an unknown id fails before any
        // Wi-Fi check.
        val vehicle = vehicleStorage.vehicles.value.find { it.id == vehicleId } ?: return Result.Failure(
            Error.VehicleNotFound
        )

        Logger.info("Starting session with $vehicle")

        return when {
            !network.isWifiEnabled -> {
                Logger.warn("Cannot connect to vehicle Wifi is disabled")
                Result.Failure(Error.WifiDisabled)
            }
            else -> {
                when (val result = connectAndStartSession(vehicle)) {
                    is Result.Failure -> {
                        val hotspot = vehicle.hotspot

                        // A connection failure is retried once over the vehicle's own hotspot, if known
                        if (!isConnectionError(result) || hotspot == null) {
                            // Resets to Idle and disconnects before reporting any failure that is
                            // not retried.
                            refresh()
                            Result.Failure(result.error)
                        } else {
                            Logger.warn("Connecting to Vehicle Hotspot $result")
                            wifiConnector.connect(hotspot.ssid, hotspot.password).let {
                                if (it) {
                                    // The second attempt's result is returned as is.
                                    connectAndStartSession(vehicle)
                                } else Result.Failure(Error.WifiNetworkFailed)
                            }
                        }
                    }
                    is Result.Success -> result
                }
            }
        }
    }

    /**
     * Returns the same flow that every state change is emitted into.
     */
    override fun observeState() = state
}
