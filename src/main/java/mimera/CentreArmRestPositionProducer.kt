package mimera

import app.net.converter.BodyConverter
import message.MessageBody
import beltavex.FilterHolder
import beltavex.SeatCommand
import beltavex.SeatTarget

internal object CentreArmRestPositionProducer {

    fun produceInto(h: FilterHolder<ConsoleRestPosition>) {
        h.setFilter { f: SeatTarget -> f.action == SeatCommand.CentreArmRestPosition }

        // Unlike the Boolean and Int producers, this decodes through ConsoleRestPosition.fromBody,
        // passing only the body's payload rather than the whole MessageBody.
        h.setAdapter(
            object : BodyConverter<ConsoleRestPosition> {
                override fun convert(body: MessageBody): ConsoleRestPosition {
                    return ConsoleRestPosition.fromBody(body.payload())
                }
            }
        )
    }
}
