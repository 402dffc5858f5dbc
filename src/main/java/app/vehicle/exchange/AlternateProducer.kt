/*
 * Makes a filter holder pass only ElectricalVentsPositionNotification events with the given action
 * and seat, and gives it an adapter built for that notification class.
 */
package app.vehicle.exchange

import jlr.api.incar.model.Seat
import beltavex.AdapterFactory
import beltavex.FilterHolder
import beltavex.SeatCommand

class AlternateProducer(
    private val action: SeatCommand,
    private val seat: Seat?
) : (FilterHolder<ElectricalVentsPositionNotification>) -> Unit {
    override fun invoke(holder: FilterHolder<ElectricalVentsPositionNotification>) {
        // A null seat matches events for every seat
        holder.setFilter {
            // Both tests must hold, so an event for another seat is dropped.
            it.action == action && (seat == null || it.seat == seat)
        }
        holder.setAdapter(
            AdapterFactory.createAdapter(
                ElectricalVentsPositionNotification::class.java
            )
        )
    }
}
