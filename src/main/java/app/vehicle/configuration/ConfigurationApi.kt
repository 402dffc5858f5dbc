package app.vehicle.configuration

import app.core.Result
import jlr.api.incar.model.ApiVersion
import session.Vehicle

/**
 * Reads what the vehicle is and what it can do.
 */
interface ConfigurationApi {
	suspend fun requestConfiguration(version: ApiVersion): Result<Vehicle.VehicleConfiguration>
}
