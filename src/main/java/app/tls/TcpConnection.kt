package app.tls

import kotlinx.coroutines.flow.Flow

/**
 * One socket connection to the vehicle: opened from a [SocketProvider], carrying raw frames both ways.
 */
interface TcpConnection {
	suspend fun open(provider: SocketProvider)

	suspend fun close()

	suspend fun send(msg: ByteArray)

	fun getIncoming(): Flow<ByteArray>
}
