package util

import jlr.api.incar.model.ApiVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import vehicle.StandInVehicle

class QrParserTest {

	@Test
	fun readsTheVehicleQrTextAndRefusesUnreadableText() {
		// Port 0 lets the system pick a free port, so this test never waits on the fixed port that
		// another run may hold.
		StandInVehicle(port = 0).start().use { vehicle ->
			val qr = QrParser.parse(vehicle.qrText())
			assertEquals(vehicle.servicePassword, qr.servicePassword)
			assertEquals(vehicle.fingerprint, qr.serviceFingerprint)
			// SHA-256 gives 32 bytes, and each byte is written as two hex digits: 32 × 2 = 64.
			assertEquals(64, qr.serviceFingerprint.length)
			assertEquals(ApiVersion.Three, qr.serviceApiVersion)
			assertEquals("127.0.0.1", qr.networkIp)
			assertEquals(vehicle.ssid, qr.networkSsid)
			assertEquals(vehicle.hotspotPassword, qr.networkPassword)
			assertTrue(qr.hasNetworkCredentials)
		}
		// version 1 is the old protocol, a missing or other version is unknown; no ip or hotspot is allowed
		val old = QrParser.parse("""{"pw":"p","fp":"ab","v":1}""")
		assertEquals(ApiVersion.One, old.serviceApiVersion)
		assertEquals("", old.networkIp)
		assertEquals(false, old.hasNetworkCredentials)
		assertEquals(ApiVersion.Unknown, QrParser.parse("""{"pw":"p","fp":"ab","v":"x"}""").serviceApiVersion)
		// Each of these is refused: empty text, a Wi-Fi QR text that is not JSON, a JSON array, an
		// object without "pw", and "fp" as an object.
		for (text in listOf("", "WIFI:S:car;T:WPA;P:secret;;", "[1,2]", """{"fp":"ab","v":3}""", """{"pw":"p","fp":{}}"""))
			assertThrows(IllegalArgumentException::class.java) { QrParser.parse(text) }
	}
}
