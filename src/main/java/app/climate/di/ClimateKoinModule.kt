@file:JvmName("ClimateKoinModule")

package app.climate.di

import app.cabin.AirTemperatureInteractor
import app.cabin.SeatFeatureRepository
import app.cabin.SeatTemperatureRepository
import app.cabin.climate.BrisaLixFeatureInteractor
import app.cabin.climate.ClimateFeatureSource
import app.cabin.climate.ClimateRepository
import app.cabin.climate.ClimateStateStore
import app.climate.AirTemperatureRepository
import app.climate.model.BlowerRepository
import app.climate.model.VehicleStatusMapper
import app.obretra.ObreTraApi
import app.obretra.ObreTraController
import app.obretra.ObreTraInteractor
import app.vehicle.di.VehicleModules.getSessionClient
import app.vehicle.exchange.ObreTraRepository
import blower.BlowerController
import blower.BlowerDataSource
import blower.BlowerInteractor
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The climate bindings of ClimateModule.java (kept out of the build: it is written against Koin's internals) on
 * Koin's module DSL: the status mapper is a factory, all others are singletons. The coroutine scope, VehicleState,
 * VehicleStateSource and the "SessionClient" SeatApi come from the vehicle modules.
 */
@get:JvmName("getModule")
val climateModule: Module = module {
	single<ClimateDependencies> { ClimateDependenciesImpl(get(), get(), get(), get()) }
	single<ClimateFeatureSource> { BrisaLixFeatureInteractor(get(), get(), get()) }
	single<ClimateStateStore> { ClimateRepository(get(), get(), getSessionClient(this)) }
	single<ObreTraController> { ObreTraInteractor(get(), get(), get(), get()) }
	single<ObreTraApi> { ObreTraRepository(getSessionClient(this), get(), get()) }
	single<SeatFeatureRepository> { AirTemperatureInteractor(get(), get(), get()) }
	single<SeatTemperatureRepository> { AirTemperatureRepository(get(), getSessionClient(this), get()) }
	single<BlowerController> { BlowerInteractor(get(), get(), get(), get()) }
	single<BlowerDataSource> { BlowerRepository(get(), getSessionClient(this), get(), get()) }
	factory { VehicleStatusMapper() }
}
