/*
 * Predicate that matches seat targets whose action is the rear seat position command.
 */
package mimera

import beltavex.SeatCommand
import beltavex.SeatTarget

internal object RearSeatPositionFilter : (SeatTarget) -> Boolean {
	override fun invoke(p1: SeatTarget): Boolean {
		return p1.action == SeatCommand.RearSeatPosition
	}

}
