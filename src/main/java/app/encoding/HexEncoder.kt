package app.encoding

/**
 * Plain lower-case hex, two digits a byte, no separators.
 */
object HexEncoder {
	fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
