/*
 * Narrows profile notifications to one seat command, and optionally one seat, then attaches an
 * adapter created for ProfilesNotification.
 */
package app.incar.settings

import jlr.api.incar.model.Seat
import beltavex.AdapterFactory
import beltavex.FilterHolder
import beltavex.SeatCommand

class ProduceSeatSettingsBlock(
    private val action: SeatCommand,
    private val seat: Seat? = null
) : (FilterHolder<ProfilesNotification>) -> Unit {

    override fun invoke(produce: FilterHolder<ProfilesNotification>) {
        produce.setFilter {
            // A null seat matches notifications from every seat; otherwise both the action and the
            // seat must match.
            it.action == action
                && (seat == null || it.seat == seat)
        }
        produce.setAdapter(AdapterFactory.createAdapter(ProfilesNotification::class.java))
    }
}
