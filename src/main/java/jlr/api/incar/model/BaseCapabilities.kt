/*
 * Turns thirteen raw indexed values into a seat and climate capability model, mapping Int, String
 * and Boolean inputs to typed properties at construction. Initializers run in declaration order,
 * so handOfDrive exists before the foot rest value built from it. The companion pads twelve-value
 * strings.
 */
package jlr.api.incar.model

import jlr.api.incar.model.CarCapabilities.ObreTraSupport
import jlr.api.incar.model.CarCapabilities.AirTemperatureSupport
import jlr.api.incar.model.CarCapabilities.BlowerSupport
import jlr.api.incar.model.CarCapabilities.CalfRestSupport
import jlr.api.incar.model.CarCapabilities.FootRestSupport
import api.request.ModelMarker
import app.core.Indexed
import logging.Logger

/**
 * Index order differs from parameter order; driverSideInt, declared first, has index 10.
 */
@ModelMarker
data class BaseCapabilities (
	@Indexed(index =  10) private val driverSideInt: Int,
	@Indexed(index =  0) val massageSupport: Boolean,
	@Indexed(index =  1) val executiveSeatSupport: Boolean,
	@Indexed(index =  12) val heatedOnlySeatSupport: Boolean,
	@Indexed(index =  2) val doorArmRestSupport: Boolean,
	@Indexed(index =  3) private val calfRestSupportString: String,
	@Indexed(index =  4) val centreArmrestSupport: Boolean,
	@Indexed(index =  9) private val passengerFootRestSupportBool: Boolean,
	@Indexed(index =  11) val convenientSeatFoldSupport: Boolean,
	@Indexed(index =  5) private val climateBlowerSupportInt: Int,
	@Indexed(index =  6) private val climateObreTraSupportInt: Int,
	@Indexed(index =  7) private val climateAirTemperatureSupportInt: Int,
	@Indexed(index =  8) val rearChillerSupport: Boolean
) {

	/**
	 * Must stay above passengerFootRestSupport, which reads it.
	 */
	val handOfDrive: HandOfDrive = HandOfDrive.fromInt(driverSideInt)

	/**
	 * Logs the hand of drive on each construction.
	 */
	val passengerFootRestSupport: FootRestSupport =
		FootRestSupport.defineSupport(handOfDrive, passengerFootRestSupportBool).also { Logger.log(handOfDrive.toString()) }

	val calfRestSupport: CalfRestSupport = CalfRestSupport.fromString(calfRestSupportString)

	val climateBlowerSupport: BlowerSupport = BlowerSupport.fromInt(climateBlowerSupportInt)
	val climateObreTraSupport: ObreTraSupport =
		ObreTraSupport.fromInt(climateObreTraSupportInt)
	val climateAirTemperatureSupport: AirTemperatureSupport =
		AirTemperatureSupport.fromInt(climateAirTemperatureSupportInt)

	/**
	 * With twelve pieces split on | or comma, e.g. eleven commas, the sanitizer appends ",0" to
	 * give thirteen; other counts pass unchanged.
	 */
	companion object {
		// Matches the thirteen constructor parameters.
		private const val VARIABLE_COUNT = 13

		// Appends a default value for the last field when only 12 fields are present
		fun sanitizedBaseCapabilitiesString (rawString: String) =
			if (rawString.split("|", ",").size == 12) rawString + ",0" else rawString
	}

}
