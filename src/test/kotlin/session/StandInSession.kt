package session

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import app.core.Result
import app.devicename.DeviceNameInteractor
import app.devicename.DeviceNameRepositoryImpl
import app.devicename.SettingsDeviceNameProvider
import app.devicename.SharedPreferencesDeviceNameStorage
import app.incar.connection.AuthenticationInteractor
import app.incar.connection.AuthenticationService
import app.socket.WifiVehicleClient
import app.storage.DeviceUuidStore
import app.storage.PrefsVehicleRegistry
import app.tls.SimpleTcpSocket
import app.vehicle.configuration.ConfigurationRepository
import app.vehiclestatus.VehicleStatusService
import app.wifi.WifiConfigurationConnector
import app.wifi.WifiRouterInfo
import com.google.gson.Gson
import incar.keepalive.KeepAliveInteractor
import incar.keepalive.KeepAliveService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.newSingleThreadContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.QrParser
import vehicle.StandInVehicle

/**
 * For feature tests: the stand-in vehicle and the app's session classes, wired as the vehicle module's
 * factories wire them. [start] pairs with the vehicle and starts a session; features then use [sessionClient].
 */
class StandInSession(apiVersion: Int = 3) {
	val vehicle = StandInVehicle(apiVersion = apiVersion)
	val scope = CoroutineScope(newSingleThreadContext("InVehicleApiContext"))
	private val context: Context = RuntimeEnvironment.getApplication()
	private val readScope = CoroutineScope(newSingleThreadContext("SocketReadContext"))
	private val writeScope = CoroutineScope(newSingleThreadContext("SocketWriteContext"))
	private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)
	private val registry = PrefsVehicleRegistry(prefs, Gson())
	private val wifi = context.getSystemService(WifiManager::class.java)!!.apply { isWifiEnabled = true }
	private val router = WifiRouterInfo(wifi)
	private val connector = WifiConfigurationConnector(wifi, context.getSystemService(ConnectivityManager::class.java)!!)
	private val uuid = DeviceUuidStore(prefs)

	private fun client() = WifiVehicleClient(scope, SimpleTcpSocket(readScope, writeScope), uuid)

	val sessionClient = client()
	val vehicleStatus = VehicleStatusService(scope, sessionClient)
	val session = SessionInteractor(
		scope, SessionService(scope, sessionClient), ConfigurationRepository(scope, sessionClient), registry,
		DeviceNameInteractor(registry, DeviceNameRepositoryImpl(scope, sessionClient), SettingsDeviceNameProvider(context.contentResolver), SharedPreferencesDeviceNameStorage(prefs)),
		KeepAliveInteractor(KeepAliveService(sessionClient), 300L), router, connector, vehicleStatus,
	)

	/** Starts the vehicle, pairs with it and starts a session: the session is Started when this returns. */
	suspend fun start(): Vehicle {
		vehicle.start()
		val qr = QrParser.parse(vehicle.qrText())
		val pairing = AuthenticationInteractor(AuthenticationService(client(), scope), router, connector, registry)
		val paired = (pairing.registerVehicle(RegistrationDetails(qr.serviceFingerprint, qr.servicePassword, qr.networkIp, qr.serviceApiVersion)) as Result.Success).value
		// the registry hears of the new vehicle on the main thread
		while (registry.vehicles.value.none { it.id == paired.id }) {
			shadowOf(Looper.getMainLooper()).idle()
			delay(50)
		}
		return session.connectVehicle(paired.id).let { it as? Result.Success ?: error("session not started: $it") }.value
	}

	fun stop() = vehicle.close()
}
