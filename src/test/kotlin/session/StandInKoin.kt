package session

import android.net.wifi.WifiManager
import android.os.Looper
import app.core.Result
import app.devicename.DeviceNameModuleKt
import app.incar.connection.AuthenticationRepository
import app.storage.StorageModule
import app.vehicle.di.VehicleModules
import app.wifi.WifiModule
import beltavex.SeatModule
import keystore.StandInKeyStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.QrParser
import vehicle.StandInVehicle

/**
 * For feature tests: the stand-in vehicle and the app's classes as its Koin modules build them (the vehicle link's
 * modules and the feature's), on a vehicle of the given API version. [connect] pairs with the vehicle and starts a session.
 */
class StandInKoin(vararg featureModules: Module, apiVersion: Int = 3) {
	val vehicle = StandInVehicle(apiVersion = apiVersion)
	val koin = startKoin {
		StandInKeyStore.install()
		androidContext(RuntimeEnvironment.getApplication())
		modules(listOf(SeatModule.getModule(), StorageModule.getModule(), WifiModule.getModule(), DeviceNameModuleKt.getModule(), VehicleModules.getModule()) + featureModules)
	}.koin

	fun start() {
		RuntimeEnvironment.getApplication().getSystemService(WifiManager::class.java)!!.isWifiEnabled = true
		vehicle.start()
	}

	suspend fun connect(): Vehicle {
		val qr = QrParser.parse(vehicle.qrText())
		val paired = koin.get<AuthenticationRepository>().registerVehicle(RegistrationDetails(qr.serviceFingerprint, qr.servicePassword, qr.networkIp, qr.serviceApiVersion))
		shadowOf(Looper.getMainLooper()).idle() // the registry hears of its changes on the main thread
		return (koin.get<VehicleStateSource>().connectVehicle((paired as Result.Success).value.id) as Result.Success).value
	}

	/** Runs the main thread, where view models work, until the check holds (at most ten seconds). */
	fun until(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 10_000
		while (!done()) {
			check(System.currentTimeMillis() < end) { "timed out" }
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(20)
		}
	}

	fun close() {
		vehicle.close()
		stopKoin()
	}
}
