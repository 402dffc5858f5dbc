package session

import android.os.Looper
import app.core.Result
import app.incar.connection.AuthFailure
import app.incar.connection.AuthenticationRepository
import app.storage.UuidStore
import jlr.api.incar.error.Error
import jlr.api.incar.error.SessionError
import jlr.api.incar.model.QRCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import util.QrParser

/**
 * Pairs, starts, keeps and loses a session with the stand-in vehicle, through the app's vehicle
 * classes as the vehicle, storage, Wi-Fi and device-name modules join them (see [StandInKoin]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleLinkTest {
	private val link = StandInKoin()
	private val vehicle = link.vehicle
	private val pairing: AuthenticationRepository = link.koin.get()
	private val session: VehicleStateSource = link.koin.get()
	private val uuid: UuidStore = link.koin.get()

	@Before
	fun start() = link.start()

	@After
	fun stop() = link.close()

	private fun details(qr: QRCode, password: String = qr.servicePassword) =
		RegistrationDetails(qr.serviceFingerprint, password, qr.networkIp, qr.serviceApiVersion)

	private fun <T> Result<T>.value(): T = (this as Result.Success<T>).value

	/** Runs the main thread while it waits until the session's state passes [check]. */
	private fun awaitState(check: (VehicleStateSource.VehicleState) -> Boolean) =
		session.observeState().also { state -> link.until { check(state.value) } }.value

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
		// still started once the vehicle has answered the first keep-alive, with the vehicle as stored (the session takes up
		// the stored copy)
		awaitState { vehicle.keepAlives > 0 && it == VehicleStateSource.VehicleState.Started(pairing.vehicles.value.single()) }

		vehicle.pushSessionStopped()
		assertEquals(VehicleStateSource.VehicleState.Interrupted(SessionError.SessionStoppedByIVI), awaitState { it !is VehicleStateSource.VehicleState.Started })
		link.until { vehicle.connections == 0 } // the app has closed the stopped session's link before it connects again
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

		// nothing answers on 127.0.0.2 (another run's stand-in may hold 127.0.0.1's port)
		val unreachable = RegistrationDetails(qr.serviceFingerprint, qr.servicePassword, "127.0.0.2", qr.serviceApiVersion)
		assertEquals(Result.Failure<Vehicle>(Error.WifiNetworkFailed), pairing.registerVehicle(unreachable))
	}
}
