/*
 * Wraps a blocking java.net.Socket as a coroutine-driven byte connection. open takes the socket
 * from a provider, then starts a reader in one scope that pushes each received chunk into a shared
 * flow, and a writer in a second scope that drains a channel onto the socket's output stream.
 * Callers queue bytes with send and collect chunks from getIncoming. close shuts the socket and
 * then cancels both jobs.
 */
package app.tls

import java.io.IOException
import java.net.Socket
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SimpleTcpSocket(
    coroutineScope: CoroutineScope,
    writeCoroutineScope: CoroutineScope
) :
    TcpConnection {
    private var socket: Socket? = null
    private var readJob: Job? = null
    private var writeJob: Job? = null

    private val scope = coroutineScope
    private val writeScope = writeCoroutineScope

    /**
     * With no replay, collectors see only chunks read after they subscribe. Up to 64 chunks are
     * buffered; past that the oldest is dropped, so the reader never waits on slow collectors.
     */
    private val incoming = MutableSharedFlow<ByteArray>(
        replay = 0, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var outgoing: Channel<ByteArray> = Channel(Channel.BUFFERED)

    private fun isClosed(socket: Socket?) = socket == null || socket.isClosed

    private fun startReading() {
        readJob = scope.launch {
            try {
                val inputStream = socket?.getInputStream() ?: return@launch
                val buffer = ByteArray(8192)
                var bytes = 0
                // A read result of -1 means end of stream and stops the loop, as do a closed
                // socket and a cancelled job.
                while (isActive && !isClosed(socket) && bytes != -1) {
                    // Read errors are logged and end reading, as do closing the socket and
                    // cancelling the job.
                    try {
                        Logger.d("reading from socket")
                        bytes = inputStream.read(buffer)
                        Logger.d("read $bytes from socket")
                        if (bytes > 0) {
                            // The buffer is reused on every read, so only the filled part is
                            // copied: a 5-byte read emits a 5-byte array, not 8192 bytes.
                            val msg = buffer.copyOf(bytes)
                            incoming.tryEmit(msg)
                            Logger.d("[received] ${String(msg, Charsets.UTF_8)}")
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                        bytes = -1
                    }
                }
            } catch (e: IOException) {
                Logger.e(e)
            }
        }
    }

    private fun startWriting() {
        // Each open gets a fresh outgoing channel, made before the write coroutine starts so that a
        // frame sent right after open is not lost in the old channel.
        outgoing = Channel(Channel.BUFFERED)
        writeJob = writeScope.launch {
            // Each queued message is written to the socket; messages arriving while it is closed are skipped
            outgoing.consumeEach { out ->
                try {
                    if (isClosed(socket)) {
                        Logger.d("Socket closed or null")
                        return@consumeEach
                    }
                    val outputStream = socket?.getOutputStream() ?: return@consumeEach
                    try {
                        Logger.d("writing to socket")
                        outputStream.write(out)
                        // Flushing after each message pushes it out at once rather than holding it
                        // in a stream buffer.
                        outputStream.flush()
                        Logger.d("[sent] ${String(out, Charsets.UTF_8)}")
                    } catch (e: IOException) {
                        Logger.e(e)
                    }
                } catch (e: IOException) {
                    Logger.e(e)
                    e.printStackTrace()
                }
            }
        }

    }

    override suspend fun close() {
        withContext(Dispatchers.IO) {
            // The socket is closed before the jobs are cancelled because cancelling does not
            // interrupt a blocking read; closing the socket makes the pending read throw, which
            // ends the read loop.
            socket?.close()
            writeJob?.cancel()
            readJob?.cancel()
        }
    }

    override suspend fun send(msg: ByteArray) {
        // Suspends only while the channel's buffer is full.
        outgoing.send(msg)
    }

    override fun getIncoming(): Flow<ByteArray> = incoming

    override suspend fun open(provider: SocketProvider) {
        // Fetching the socket may block, so it runs in the reader scope's context rather than the
        // caller's.
        socket = withContext(scope.coroutineContext) {
            provider.socket
        }
        startReading()
        startWriting()
    }


}
