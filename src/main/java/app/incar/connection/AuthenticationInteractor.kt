/*
 * Registers a vehicle by connecting to its IP, registering this device, waiting for a device name
 * and storing a new Vehicle in the registry. register first tries the current network, and only
 * after a connection or timeout failure does it join the vehicle's hotspot and retry once.
 * connectAndRegister drives the chain connectWithCredentials, then registerDevice, then
 * updateDevice or awaitDeviceName. The data source connection is reset after every attempt.
 * Failures return as Result.Failure; only a TimeoutException from the name wait is caught.
 */
package app.incar.connection

import app.core.Result
import app.device.DeviceNameSource
import logging.Logger
import app.storage.VehicleRegistry
import app.wifi.RouterInfo
import app.wifi.WifiConnector
import jlr.api.incar.error.Error
import jlr.api.incar.model.ApiVersion
import kotlinx.coroutines.flow.StateFlow
import session.Hotspot
import session.RegistrationDetails
import session.Vehicle
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeoutException

class AuthenticationInteractor(
    private val dataSource: AuthDataSource,
    private val network: RouterInfo,
    private val wifiConnector: WifiConnector,
    private val vehicleStorage: VehicleRegistry,
) : AuthenticationRepository {
    /**
     * Reads straight from the registry, so each vehicle added by connectAndRegister or saveVehicle
     * appears here.
     */
    override val vehicles: StateFlow<List<Vehicle>>
        get() = vehicleStorage.vehicles

    override suspend fun saveVehicle(vehicle: Vehicle) {
        vehicleStorage.addVehicle(vehicle)
    }

    /**
     * No hotspot is passed, so a Connection error becomes WifiNetworkFailed, and a null version
     * defaults to ApiVersion.One.
     */
    override suspend fun registerVehicle(
        registrationDetails: RegistrationDetails,
    ): Result<Vehicle> = connectAndRegister(null, registrationDetails)

    override suspend fun removeVehicle(vehicleId: String): Boolean {
        return vehicleStorage.remove(vehicleId)
    }

    override suspend fun register(
        hotspot: Hotspot,
        registrationDetails: RegistrationDetails,
    ): Result<Vehicle> {
        // An unknown version is rejected before any network work starts.
        if (registrationDetails.version == ApiVersion.Unknown) {
            Logger.warn("Vehicle version was unknown")
            return Result.Failure(AuthFailure.VersionUnknown)
        }

        if (!network.isWifiEnabled) {
            Logger.warn("Cannot connect to vehicle Wifi is disabled")
            return Result.Failure(Error.WifiDisabled)
        }

        // The first attempt uses whatever network is current. Only Connection or Timeout errors
        // fall through to joining the hotspot; any other failure is returned as is.
        when (val registerDirect = connectAndRegister(hotspot, registrationDetails)) {
            is Result.Success -> return registerDirect
            is Result.Failure -> {
                if (registerDirect.error !is Error.Connection &&
                    registerDirect.error !is Error.Timeout
                ) {
                    return registerDirect
                }
            }
        }

        Logger.info("Attempting to connect to $hotspot")
        if (!wifiConnector.connect(hotspot.ssid, hotspot.password)) {
            Logger.warn("Cannot connect to vehicle error connecting to wifi hotspot")
            return Result.Failure(Error.WifiNetworkFailed)
        }

        Logger.info("Attempting to connect with credentials")
        // This retry passes the hotspot, so a Connection error is returned unchanged rather than
        // mapped to WifiNetworkFailed.
        return connectAndRegister(hotspot, registrationDetails)
    }

    private suspend fun connectAndRegister(
        hotspot: Hotspot?,
        registrationDetails: RegistrationDetails,
    ): Result<Vehicle> {
        if (!network.isWifiEnabled) {
            Logger.warn("Cannot connect to vehicle Wifi is disabled")
            return Result.Failure(Error.WifiDisabled)
        }

        // A null or empty ip falls back to the gateway address. For example, an ip of "" uses the
        // gateway, and if that is also null the call fails with Connection.
        val ip = registrationDetails.ip?.takeIf { it.isNotEmpty() } ?: network.gatewayAddress
            ?: return Result.Failure(Error.Connection)

        Logger.warn("Connecting to $ip")
        // The reset runs after every outcome, success or failure, before the result is mapped.
        return connectWithCredentials(ip, registrationDetails).also {
            awaitConnectionReset()
        }.let { connectResult ->
            when (connectResult) {
                is Result.Success -> {
                    val now = System.currentTimeMillis()
                    val deviceName = connectResult.value ?: ""
                    // Both dates share one timestamp, and the id is a random UUID. The version is
                    // the given one if present, otherwise Two with a hotspot and One without. A
                    // null device name is stored as "".
                    Vehicle(
                        UUID.randomUUID().toString(), "", deviceName,
                        registrationDetails,
                        registrationDetails.version ?: if (hotspot != null) ApiVersion.Two else ApiVersion.One,
                        Date(now),
                        Date(now), null,
                        hotspot,
                    ).let { vehicle ->
                        vehicleStorage.addVehicle(vehicle)
                        Result.Success(vehicle).also {
                            Logger.warn("Successfully registered")
                        }
                    }
                }
                is Result.Failure -> {
                    when {
                        // Without a hotspot a connection failure is reported as a Wi-Fi network failure
                        connectResult.error is Error.Connection && hotspot == null -> {
                            Result.Failure(Error.WifiNetworkFailed)
                        }
                        else -> Result.Failure(connectResult.error)
                    }
                }
            }
        }
    }

    private suspend fun connectWithCredentials(
        ip: String,
        registrationDetails: RegistrationDetails,
    ): Result<String?> {
        // The value from a successful connect is ignored and device registration follows; a failed
        // connect's error is rewrapped unchanged.
        return when (val result = dataSource.connect(ip, registrationDetails)) {
            is Result.Success -> registerDevice(registrationDetails.password)
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    private suspend fun awaitConnectionReset() {
        dataSource.resetConnection()
    }

    private suspend fun registerDevice(password: String): Result<String?> {
        // The name source is taken before the register call and is awaited only when the status is
        // Success.
        val nameSource = dataSource.getDeviceNameSource()
        return when (val registerDeviceResult = dataSource.registerDevice(password)) {
            is Result.Success -> registerDeviceResult.value
            is Result.Failure -> return Result.Failure(registerDeviceResult.error)
        }.also {
            Logger.info("Successfully registered device $it")
            // AlreadyRegistered retries as an update with the same password. InvalidQrCode resets
            // and gives GenericFailure. Any other status resets and falls through to the trailing
            // let, which yields Error.Unknown.
            when (it) {
                AuthDataSource.RegistrationStatus.Success -> return awaitDeviceName(nameSource)
                AuthDataSource.RegistrationStatus.AlreadyRegistered -> return updateDevice(password)
                AuthDataSource.RegistrationStatus.InvalidQrCode -> {
                    awaitConnectionReset()
                    return Result.Failure(AuthFailure.GenericFailure)
                }
                else -> awaitConnectionReset()
            }
        }.let { Result.Failure(Error.Unknown) }
    }

    private suspend fun updateDevice(
        password: String,
    ): Result<String?> {
        val nameSource = dataSource.getDeviceNameSource()
        // A failed update call returns its error without a reset.
        return when (val updateDeviceResult = dataSource.updateDevice(password)) {
            is Result.Success -> updateDeviceResult.value
            is Result.Failure -> return Result.Failure(updateDeviceResult.error)
        }.let { passwordStatus ->
            when (passwordStatus) {
                AuthDataSource.PasswordStatus.Success -> awaitDeviceName(nameSource)
                AuthDataSource.PasswordStatus.InvalidPassword -> {
                    awaitConnectionReset()
                    Result.Failure(AuthFailure.GenericFailure)
                }
                else -> Result.Failure(Error.Unknown)
            }
        }
    }

    private suspend fun awaitDeviceName(
        deviceNameSource: DeviceNameSource,
    ): Result<String?> {
        // Only TimeoutException is caught here; other exceptions propagate to the caller. The
        // resulting Error.Timeout makes register retry over the hotspot.
        return try {
            Logger.info("Waiting for device name")
            deviceNameSource.awaitName().also {
                Logger.info("Received device name $it")
            }.let { Result.Success(it) }
        } catch (e: TimeoutException) {
            Logger.info("Timeout receiving device name")
            awaitConnectionReset()
            Result.Failure(Error.Timeout)
        }
    }
}
