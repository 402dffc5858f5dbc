/*
 * Configures a FilterHolder to pass only CentreArmRestPosition targets and to turn each JSON body
 * into a ConsoleRestPosition through an inline converter.
 */
package mimera

import app.net.converter.BodyConverter
import com.google.gson.JsonElement
import beltavex.FilterHolder
import beltavex.SeatCommand
import beltavex.SeatTarget

internal object CentreArmRestPositionProducer : (FilterHolder<ConsoleRestPosition>) -> Unit {
    override fun invoke(h: FilterHolder<ConsoleRestPosition>) = produceInto(h)


    fun produceInto(h: FilterHolder<ConsoleRestPosition>) {
        h.setFilter { f: SeatTarget -> f.action == SeatCommand.CentreArmRestPosition }

        h.setAdapter(
            object : BodyConverter<ConsoleRestPosition> {
                override fun convert(body: JsonElement): ConsoleRestPosition {
                    // Gson's asInt throws when the element cannot be read as a number, so a
                    // non-numeric body fails here before fromBody is reached.
                    return ConsoleRestPosition.fromBody(body.asInt)
                }
            }
        )
    }
}
