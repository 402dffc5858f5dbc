package session

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import app.core.Result
import app.devicename.DeviceNameInteractor
import app.devicename.DeviceNameRepositoryImpl
import app.devicename.SettingsDeviceNameProvider
import app.devicename.SharedPreferencesDeviceNameStorage
import app.incar.connection.AuthFailure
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
import jlr.api.incar.error.Error
import jlr.api.incar.error.SessionError
import jlr.api.incar.model.QRCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.QrParser
import vehicle.StandInVehicle

/**
 * Pairs, starts, keeps and loses a session with the stand-in vehicle, through the app's vehicle
 * classes wired as the vehicle module's factories wire them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleLinkTest {
	private val context: Context = RuntimeEnvironment.getApplication()
	private val vehicle = StandInVehicle()
	private val scope = CoroutineScope(newSingleThreadContext("InVehicleApiContext"))
	private val readScope = CoroutineScope(newSingleThreadContext("SocketReadContext"))
	private val writeScope = CoroutineScope(newSingleThreadContext("SocketWriteContext"))
	private val prefs = context.getSharedPreferences("link", Context.MODE_PRIVATE)
	private val registry = PrefsVehicleRegistry(prefs, Gson())
	private val wifi = context.getSystemService(WifiManager::class.java)!!.apply { isWifiEnabled = true }
	private val router = WifiRouterInfo(wifi)
	private val connector = WifiConfigurationConnector(wifi, context.getSystemService(android.net.ConnectivityManager::class.java)!!)
	private val uuid = DeviceUuidStore(prefs)

	private fun client() = WifiVehicleClient(scope, SimpleTcpSocket(readScope, writeScope), uuid)

	private val pairing = AuthenticationInteractor(AuthenticationService(client(), scope), router, connector, registry)
	private val sessionClient = client()
	private val session = SessionInteractor(
		scope, SessionService(scope, sessionClient), ConfigurationRepository(scope, sessionClient), registry,
		DeviceNameInteractor(registry, DeviceNameRepositoryImpl(scope, sessionClient), SettingsDeviceNameProvider(context.contentResolver), SharedPreferencesDeviceNameStorage(prefs)),
		KeepAliveInteractor(KeepAliveService(sessionClient), 300L), router, connector, VehicleStatusService(scope, sessionClient),
	)

	@Before
	fun start() {
		vehicle.start()
	}

	@After
	fun stop() {
		vehicle.close()
	}

	private fun details(qr: QRCode, password: String = qr.servicePassword) =
		RegistrationDetails(qr.serviceFingerprint, password, qr.networkIp, qr.serviceApiVersion)

	private fun <T> Result<T>.value(): T = (this as Result.Success<T>).value

	private suspend fun awaitState(check: (VehicleStateSource.VehicleState) -> Boolean) =
		withTimeout(10_000) { session.observeState().first(check) }

	@Test
	fun pairsStartsKeepsAndLosesTheSession() = runBlocking {
		val paired = pairing.registerVehicle(details(QrParser.parse(vehicle.qrText()))).value()
		assertTrue(paired.deviceName.isNotEmpty())
		assertTrue(vehicle.pairedDevices.containsKey(uuid.getUuid()))

		val started = session.connectVehicle(paired.id).value()
		assertTrue(started.configuration!!.capabilities.mediaPlayerSupport)
		Thread.sleep(1_500) // several keep-alive rounds
		assertEquals(VehicleStateSource.VehicleState.Started(registry.vehicles.value.single()), session.getState())

		vehicle.pushSessionStopped()
		assertEquals(VehicleStateSource.VehicleState.Interrupted(SessionError.SessionStoppedByIVI), awaitState { it !is VehicleStateSource.VehicleState.Started })

		assertEquals(Result.Success<Unit>(), session.retry())
		vehicle.pushDeviceDeleted()
		assertEquals(VehicleStateSource.VehicleState.Interrupted(SessionError.DeviceDeleted), awaitState { it !is VehicleStateSource.VehicleState.Started })
		shadowOf(Looper.getMainLooper()).idle() // the registry hears of its change on the main thread
		assertTrue(registry.vehicles.value.isEmpty())
	}

	@Test
	fun wrongPasswordAndUnreachableVehicle() = runBlocking {
		val qr = QrParser.parse(vehicle.qrText())
		assertEquals(Result.Failure<Vehicle>(AuthFailure.GenericFailure), pairing.registerVehicle(details(qr, "not-the-password")))

		vehicle.close()
		assertEquals(Result.Failure<Vehicle>(Error.WifiNetworkFailed), pairing.registerVehicle(details(qr)))
	}
}
