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
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.QrParser
import vehicle.StandInVehicle

/**
 * A session with the stand-in vehicle for feature tests: the app's vehicle classes wired as the vehicle
 * module's factories wire them. A feature's objects use [scope], [sessionClient], [session] and
 * [vehicleState]; [start] pairs with the vehicle and [connect] starts the session.
 */
class StandInSession(name: String = "session") {
	private val context: Context = RuntimeEnvironment.getApplication()
	val vehicle = StandInVehicle()
	val scope = CoroutineScope(newSingleThreadContext("InVehicleApiContext"))
	private val readScope = CoroutineScope(newSingleThreadContext("SocketReadContext"))
	private val writeScope = CoroutineScope(newSingleThreadContext("SocketWriteContext"))
	private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
	private val registry = PrefsVehicleRegistry(prefs, Gson())
	private val wifi = context.getSystemService(WifiManager::class.java)!!.apply { isWifiEnabled = true }
	private val router = WifiRouterInfo(wifi)
	private val connector = WifiConfigurationConnector(wifi, context.getSystemService(ConnectivityManager::class.java)!!)
	private val uuid = DeviceUuidStore(prefs)

	private fun client() = WifiVehicleClient(scope, SimpleTcpSocket(readScope, writeScope), uuid)

	val sessionClient = client()
	val vehicleState = VehicleStatusService(scope, sessionClient)
	val session = SessionInteractor(
		scope, SessionService(scope, sessionClient), ConfigurationRepository(scope, sessionClient), registry,
		DeviceNameInteractor(registry, DeviceNameRepositoryImpl(scope, sessionClient), SettingsDeviceNameProvider(context.contentResolver), SharedPreferencesDeviceNameStorage(prefs)),
		KeepAliveInteractor(KeepAliveService(sessionClient), 300L), router, connector, vehicleState,
	)

	private var paired: Vehicle? = null

	/**
	 * Starts the stand-in and pairs with it, as onboarding does.
	 */
	fun start() {
		vehicle.start()
		val qr = QrParser.parse(vehicle.qrText())
		val pairing = AuthenticationInteractor(AuthenticationService(client(), scope), router, connector, registry)
		val vehicle = (runBlocking { pairing.registerVehicle(RegistrationDetails(qr.serviceFingerprint, qr.servicePassword, qr.networkIp, qr.serviceApiVersion)) } as Result.Success).value
		// the registry hears of the new vehicle on the main thread
		while (registry.vehicles.value.none { it.id == vehicle.id }) {
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(20)
		}
		paired = vehicle
	}

	/** Starts a session with the paired stand-in. */
	suspend fun connect(): Vehicle {
		val started = session.connectVehicle(paired!!.id)
		assertTrue("$started", started is Result.Success)
		return (started as Result.Success).value
	}

	fun close() = vehicle.close()
}
