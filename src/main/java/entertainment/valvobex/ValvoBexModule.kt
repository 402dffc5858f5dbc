package entertainment.valvobex

import app.vehicle.di.VehicleModules
import data.ValvoBexRepository
import org.koin.dsl.module

/**
 * The rear-seat screens: one repository on the session client, and one interactor that the sheet, the home
 * feed and the session manager share.
 */
object ValvoBexModule {
	@JvmStatic
	val module = module {
		single<BeltaVex> { ValvoBexRepository(get(), VehicleModules.getSessionClient(this)) }
		single<SeatStatusSource> { ValvoBexInteractor(get(), get(), get(), get()) }
	}
}
