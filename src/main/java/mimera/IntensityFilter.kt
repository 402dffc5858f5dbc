/*
 * Predicate that matches seat targets whose action is the seat temperature intensity command.
 */
package mimera

import beltavex.SeatCommand
import beltavex.SeatTarget

internal object IntensityFilter : (SeatTarget) -> Boolean {
	override fun invoke(
			p1: SeatTarget
	): Boolean {
		return p1.action == SeatCommand.SeatTemperatureIntensity
	}
}
