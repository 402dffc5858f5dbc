/*
 * Parses vehicle status lines with CsvParser into VehicleStatusNotification and checks fields
 * taken by position. It also covers a default for a missing field, a too-short line, and
 * unreadable numbers.
 */
package app.core

import jlr.api.incar.model.dto.VehicleStatusNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CsvParserTest {

	@Test
	fun vehicleStatusLineFillsEachFieldFromItsIndex() {
		val csv = "1|3,4,2,1,5,2,0,1,7,1,0,1,2,6,1,0,30.5,16.0,21.5,0,1,3,0,4,1,2"
		// sanitizedVehicleStatusString turns the line with its "1|" prefix into the form CsvParser
		// reads.
		val status = CsvParser.parse(VehicleStatusNotification.sanitizedVehicleStatusString(csv), VehicleStatusNotification::class.java)
		assertEquals(true, status.massageActive)
		assertEquals(3, status.massageProgram)
		assertEquals(false, status.armRestTemperatureActive)
		assertEquals(7, status.centreArmRestTemperatureActive)
		assertEquals(30.5, status.maxTemperature, 0.0)
		assertEquals(4, status.powerMode)
		assertEquals(2, status.armRestPosition)
		// 27 fields: the seat position gets the default console-rest code
		assertEquals(mimera.ConsoleRestState.Default.code, status.seatPosition)
	}

	@Test
	fun shortLineAndUnreadableNumbers() {
		// Three fields are too few, so parse throws MessageException instead of returning a partly
		// filled object.
		assertThrows(MessageException::class.java) { CsvParser.parse("1,2,3", VehicleStatusNotification::class.java) }
		// 28 "x" fields pass the length check; an unreadable number then becomes -1 and an
		// unreadable flag false.
		val csv = List(28) { "x" }.joinToString(",")
		val status = CsvParser.parse(csv, VehicleStatusNotification::class.java)
		assertEquals(-1, status.massageProgram)
		assertEquals(false, status.massageActive)
	}
}
