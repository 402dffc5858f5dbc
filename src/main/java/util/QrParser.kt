package util

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.QRCode

/**
 * Reads the text of the vehicle's QR code, a JSON object:
 * `{"pw":"<service password>","fp":"<hex SHA-256 of the certificate>","v":3,"ip":"127.0.0.1","ssid":"…","wpa":"…"}`.
 * `v` 1, 2 and 3 are ApiVersion One, Two and Three; a missing or other `v` is Unknown. `ip` may be missing (empty),
 * `ssid` and `wpa` too. Text that is no such object, or lacks `pw` or `fp`, throws IllegalArgumentException.
 */
object QrParser {

	fun parse(raw: String): QRCode = try {
		read(JsonParser.parseString(raw).asJsonObject)
	} catch (e: IllegalArgumentException) {
		throw e
	} catch (e: RuntimeException) {
		throw IllegalArgumentException("Unreadable QR code", e)
	}

	private fun read(json: JsonObject): QRCode {
		fun text(key: String) = json.get(key)?.takeUnless { it.isJsonNull }?.asString
		val version = json.get("v")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
		return QRCode(
			servicePassword = text("pw") ?: throw IllegalArgumentException("QR code without service password"),
			serviceFingerprint = text("fp") ?: throw IllegalArgumentException("QR code without fingerprint"),
			serviceApiVersion = when (version) {
				1 -> ApiVersion.One
				2 -> ApiVersion.Two
				3 -> ApiVersion.Three
				else -> ApiVersion.Unknown
			},
			networkIp = text("ip") ?: "",
			networkSsid = text("ssid"),
			networkPassword = text("wpa"),
		)
	}
}
