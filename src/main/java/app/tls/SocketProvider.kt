package app.tls

import java.net.Socket

/**
 * Makes a connected socket; reading [socket] connects anew.
 */
interface SocketProvider {
	val socket: Socket
}
