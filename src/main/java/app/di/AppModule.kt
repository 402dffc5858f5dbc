package app.di

import app.climate.di.climateModule
import app.di.modules.AppModules
import app.media.MediaModule
import app.seat.seatFeatureModule
import app.tailgate.model.TailgateModule
import entertainment.valvobex.ValvoBexModule
import mimera.MimeRaModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's services and view models (settings, vehicles, profiles) with the cabin features' modules.
 */
object AppModule {
	private val module = module {
		includes(AppModuleKt.getAppModule(), AppModules.getModule(), di.module.AppModule.getModule(), MimeRaModule.getModule(),
			MediaModule.getModule(), ValvoBexModule.module, TailgateModule.getModule(), seatFeatureModule, climateModule)
	}

	@JvmStatic
	fun getModule(): Module = module
}
