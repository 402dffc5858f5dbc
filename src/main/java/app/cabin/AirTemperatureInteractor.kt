/*
 * Exposes cabin air temperature as a seat feature by joining vehicle capabilities, climate feature
 * state and seat temperature data into CabinTemperatureFeature values, and gates temperature
 * writes. Availability checks the started vehicle's capabilities first, then the first climate
 * feature emission. Observers ignore the emitted value and re-read both sources with first(), so
 * each output is a fresh snapshot.
 */
package app.cabin

import app.cabin.climate.ClimateFeatureSource
import app.climate.di.ClimateError
import jlr.api.incar.error.Error
import jlr.api.incar.model.Availability
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.Feature
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.core.flowForSeat
import session.VehicleStateSource
import session.getStartedVehicle

class AirTemperatureInteractor(
  private val sessionUseCase: VehicleStateSource,
  private val dataSource: SeatTemperatureRepository,
  private val feature: ClimateFeatureSource,
  private val mapper: CabinTemperatureMapper = CabinTemperatureMapper()
) :
  SeatFeatureRepository {

  /**
   * Ordered checks: missing or NotSupported capabilities give Unsupported; a feature that is not
   * available passes its own availability through; an inactive one gives
   * Unavailable(ClimateError.Inactive); only an available, active feature gives Available.
   */
  private suspend fun availability(): Availability = if (!isAirTemperatureSupported()) {
    Availability.Unsupported
  } else feature.observeFeatures().first().run {
    if (!available.available) {
      available
    } else if (!active) {
      Availability.Unavailable(ClimateError.Inactive)
    } else {
      Availability.Available
    }
  }

  private fun getCarCapabilities() = sessionUseCase.getStartedVehicle()?.configuration?.capabilities

  /**
   * Null capabilities, as when no vehicle is started, count as unsupported.
   */
  private fun isAirTemperatureSupported() =
    (getCarCapabilities() != null) && getCarCapabilities()?.climateAirTemperatureSupport != CarCapabilities.AirTemperatureSupport.NotSupported

  /**
   * Checks run in order: current.isValid on the temperature, then the availability error;
   * dataSource is written only when both pass.
   */
  override suspend fun setTemperature(seat: Seat, temperature: Double): Exception? =
    flowForSeat(seat).first().run {
      if (current.isValid(temperature).not()) {
        Error.InvalidInput
      } else {
        if (availability.available.errorOrNull() != null) {
          availability.available.errorOrNull()
        } else {
          dataSource.setTemperature(seat, temperature)
        }
      }
    }

  // Re-reads the feature state and the current temperature whenever either source emits.
  override fun observeAirTemperature(): Flow<CabinTemperatureFeature> =
    merge(
      dataSource.observeSeatTemperature(),
      feature.observeFeatures()).map {
      mapper.map(
        Feature(
          feature.observeFeatures().first().active,
          availability()
        ),
        dataSource.observeSeatTemperature().first()
      )
    }

  /**
   * Same re-read pattern as observeAirTemperature, but over the settings stream.
   */
  override fun observeAirTemperatureSettings(): Flow<CabinTemperatureFeature> =
    merge(
      dataSource.observeSeatTemperatureSettings(),
      feature.observeFeatures()).map {
      mapper.map(
        Feature(
          feature.observeFeatures().first().active,
          availability()
        ),
        dataSource.observeSeatTemperatureSettings().first()
      )
    }
}
