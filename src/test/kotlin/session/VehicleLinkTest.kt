package session

import android.net.wifi.WifiManager
import android.os.Looper
import app.core.Result
import app.devicename.DeviceNameModuleKt
import app.incar.connection.AuthFailure
import app.incar.connection.AuthenticationRepository
import app.storage.StorageModule
import app.storage.UuidStore
import app.vehicle.di.VehicleModules
import app.wifi.WifiModule
import beltavex.SeatModule
import jlr.api.incar.error.Error
import jlr.api.incar.error.SessionError
import jlr.api.incar.model.QRCode
import keystore.StandInKeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.QrParser
import vehicle.StandInVehicle

/**
 * Pairs, starts, keeps and loses a session with the stand-in vehicle, through the app's vehicle
 * classes as the vehicle, storage, Wi-Fi and device-name modules join them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleLinkTest {
	private val vehicle = StandInVehicle()
	private val koin = startKoin {
		StandInKeyStore.install() // the host's key store, which the encrypted preferences need
		androidContext(RuntimeEnvironment.getApplication())
		modules(SeatModule.getModule(), StorageModule.getModule(), WifiModule.getModule(), DeviceNameModuleKt.getModule(), VehicleModules.getModule())
	}.koin
	private val pairing: AuthenticationRepository = koin.get()
	private val session: VehicleStateSource = koin.get()
	private val uuid: UuidStore = koin.get()

	@Before
	fun start() {
		RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)!!.isWifiEnabled = true
		vehicle.start()
	}

	@After
	fun stop() {
		vehicle.close()
		stopKoin()
	}

	private fun details(qr: QRCode, password: String = qr.servicePassword) =
		RegistrationDetails(qr.serviceFingerprint, password, qr.networkIp, qr.serviceApiVersion)

	private fun <T> Result<T>.value(): T = (this as Result.Success<T>).value

	private suspend fun awaitState(check: (VehicleStateSource.VehicleState) -> Boolean) =
		withTimeout(10_000) { session.observeState().first(check) }

	// the registry hears of its changes on the main thread
	private fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

	@Test
	fun pairsStartsKeepsAndLosesTheSession() = runBlocking {
		val paired = pairing.registerVehicle(details(QrParser.parse(vehicle.qrText()))).value()
		assertTrue(paired.deviceName.isNotEmpty())
		assertTrue(vehicle.pairedDevices.containsKey(uuid.getUuid()))
		idleMainLooper()

		val started = session.connectVehicle(paired.id).value()
		assertTrue(started.configuration!!.capabilities.mediaPlayerSupport)
		Thread.sleep(1_500) // the first keep-alive round has answered
		idleMainLooper()
		assertEquals(VehicleStateSource.VehicleState.Started(pairing.vehicles.value.single()), session.getState())

		vehicle.pushSessionStopped()
		assertEquals(VehicleStateSource.VehicleState.Interrupted(SessionError.SessionStoppedByIVI), awaitState { it !is VehicleStateSource.VehicleState.Started })

		assertEquals(Result.Success<Unit>(), session.retry())
		vehicle.pushDeviceDeleted()
		assertEquals(VehicleStateSource.VehicleState.Interrupted(SessionError.DeviceDeleted), awaitState { it !is VehicleStateSource.VehicleState.Started })
		idleMainLooper()
		assertTrue(pairing.vehicles.value.isEmpty())
	}

	@Test
	fun wrongPasswordAndUnreachableVehicle() = runBlocking {
		val qr = QrParser.parse(vehicle.qrText())
		assertEquals(Result.Failure<Vehicle>(AuthFailure.GenericFailure), pairing.registerVehicle(details(qr, "not-the-password")))

		vehicle.close()
		assertEquals(Result.Failure<Vehicle>(Error.WifiNetworkFailed), pairing.registerVehicle(details(qr)))
	}
}
