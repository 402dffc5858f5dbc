/*
 * Predicate that matches a SeatTarget only when its action is HeatedMapPocketActive.
 */
package mimera

import beltavex.SeatCommand
import beltavex.SeatTarget

internal object HeatedMapPocketActiveFilter : (SeatTarget) -> Boolean {

    override fun invoke(it: SeatTarget): Boolean {
        return it.action == SeatCommand.HeatedMapPocketActive
    }
}
