/*
 * Turns a JSON body into a ConsoleRestState by reading it as an integer.
 */
package mimera

import app.net.converter.BodyConverter
import com.google.gson.JsonElement

class RearSeatPositionMapper : BodyConverter<ConsoleRestState> {
	override fun convert(body: JsonElement): ConsoleRestState {
		// Gson's asInt throws if the body is not a number.
		return ConsoleRestState.fromValue(body.asInt)
	}
}
