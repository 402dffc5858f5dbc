/*
 * Configures a FilterHolder to pass only targets whose action is SeatTemperatureMode and to read
 * their bodies with an IntegerConverter.
 */
package mimera

import app.net.converter.IntegerConverter
import beltavex.FilterHolder
import beltavex.SeatCommand
import beltavex.SeatTarget

internal object SeatTemperatureModeProducer : (FilterHolder<Int>) -> Unit {
    override fun invoke(h: FilterHolder<Int>) = produceInto(h)

    fun produceInto(h: FilterHolder<Int>) {
        h.setFilter { f: SeatTarget -> f.action == SeatCommand.SeatTemperatureMode }
        h.setAdapter(IntegerConverter())
    }
}
