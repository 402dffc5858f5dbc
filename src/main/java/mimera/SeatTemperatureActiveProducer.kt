/*
 * Configures a FilterHolder to pass only targets whose action is SeatTemperatureActive and to read
 * their bodies with a BooleanConverter.
 */
package mimera

import app.net.converter.BooleanConverter
import beltavex.FilterHolder
import beltavex.SeatCommand
import beltavex.SeatTarget

internal object SeatTemperatureActiveProducer : (FilterHolder<Boolean>) -> Unit {
    override fun invoke(h: FilterHolder<Boolean>) = produceInto(h)


    fun produceInto(h: FilterHolder<Boolean>) {
        h.setFilter { f: SeatTarget -> f.action == SeatCommand.SeatTemperatureActive }
        h.setAdapter(BooleanConverter())
    }
}
