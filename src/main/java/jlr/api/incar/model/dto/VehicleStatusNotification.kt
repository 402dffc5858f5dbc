/*
 * Holds a seat and climate status record of 28 positional fields, each tagged with an index from 0
 * to 27. The companion's sanitizer pads a raw delimited string that lacks the final seatPosition
 * field, so that input reaches 28 tokens.
 */
package jlr.api.incar.model.dto

import api.request.ModelMarker
import app.core.Indexed
import mimera.ConsoleRestState

@ModelMarker
data class VehicleStatusNotification(
	@Indexed(index = 0) val massageActive: Boolean,
	@Indexed(index = 1) val massageProgram: Int,
	@Indexed(index = 2) val massageIntensity: Int,
	@Indexed(index = 3) val massageZone: Int,
	@Indexed(index = 4) val seatTemperatureActive: Boolean,
	@Indexed(index = 5) val seatTemperatureIntensity: Int,
	@Indexed(index = 6) val seatTemperatureMode: Int,
	@Indexed(index = 7) val armRestTemperatureActive: Boolean,
	@Indexed(index = 8) val calfCushionTemperatureActive: Boolean,
	@Indexed(index = 9) val centreArmRestTemperatureActive: Int,
	@Indexed(index = 10) val frontClimateActive: Boolean,
	@Indexed(index = 11) val rearClimateActive: Boolean,
	@Indexed(index = 12) val autoClimateActive: Boolean,
	@Indexed(index = 13) val obreTraStatus: Int,
	@Indexed(index = 14) val climateBlowerSpeed: Int,
	@Indexed(index = 15) val boosterActive: Boolean,
	@Indexed(index = 16) val temperatureUnit: Int,
	@Indexed(index = 17) val maxTemperature: Double,
	@Indexed(index = 18) val minTemperature: Double,
	@Indexed(index = 19) val actualTemperature: Double,
	@Indexed(index = 20) val rearClimateLockActive: Boolean,
	@Indexed(index = 21) val chillerActive: Boolean,
	@Indexed(index = 22) val chillerFanSpeed: Int,
	@Indexed(index = 23) val chillerLockActive: Boolean,
	@Indexed(index = 24) val powerMode: Int,
	@Indexed(index = 25) val footrestTemperatureActive: Boolean,
	@Indexed(index = 26) val armRestPosition: Int,
	@Indexed(index = 27) val seatPosition: Int,
) {
	companion object {
		const val VARIABLE_COUNT = 28

		fun sanitizedVehicleStatusString(rawString: String): String {
			// Pipe and comma both act as separators, so "1|0,2" yields three tokens.
			val split = rawString.split("|", ",")
			// Exactly 27 tokens means only seatPosition, index 27, is absent; the default console
			// rest state code is appended after a comma.
			return if (split.size == 27) {
				// seatPosition
				"$rawString,${ConsoleRestState.Default.code}"
			} else {
				// Any other token count, 28 or otherwise, passes through unchanged.
				rawString
			}
		}
	}

}
