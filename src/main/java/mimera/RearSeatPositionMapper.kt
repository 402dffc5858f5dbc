package mimera

import app.net.converter.BodyConverter
import w5.j_2

class RearSeatPositionMapper : BodyConverter<ConsoleRestState> {
	override fun convert(body: j_2): ConsoleRestState {
		// The raw body value is mapped through ConsoleRestState.fromValue.
		return ConsoleRestState.fromValue(body.g())
	}
}
