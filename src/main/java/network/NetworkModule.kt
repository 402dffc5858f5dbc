package network

import app.devicename.DeviceNameModuleKt
import app.storage.StorageModule
import app.vehicle.di.VehicleModules
import app.wifi.WifiModule
import beltavex.SeatModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The vehicle link: the client, TLS socket, session, pairing and Wi-Fi, with the stores and the device name they use.
 */
object NetworkModule {
	private val module = module {
		includes(SeatModule.getModule(), StorageModule.getModule(), WifiModule.getModule(), DeviceNameModuleKt.getModule(), VehicleModules.getModule())
	}

	@JvmStatic
	fun getModule(): Module = module
}
