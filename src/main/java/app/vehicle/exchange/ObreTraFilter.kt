package app.vehicle.exchange

import beltavex.SeatCommand
import beltavex.SeatTarget

/**
 * Filters for ClimateObreTra commands only.
 */
object ObreTraFilter : (SeatTarget) -> Boolean {
    override fun invoke(it: SeatTarget): Boolean {
        // Exact match only, so ClimateObreTraOff targets are rejected.
        return it.action == SeatCommand.ClimateObreTra
    }
}
