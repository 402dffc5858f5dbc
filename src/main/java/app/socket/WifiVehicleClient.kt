/*
 * Implements SeatApi over a TCP connection. Outgoing requests become frames carrying the device
 * UUID, a command id, a seat code and a JSON body, which are encoded and written to the socket.
 * Incoming bytes are decoded into frames, and each frame is turned into a SeatTarget header that
 * caller filters test. Matching frames have their JSON data converted by a caller adapter into a
 * Response. subscribe streams every matching frame, while fetch completes on the first one; send
 * works only between connect and disconnect.
 */
package app.socket

import api.request.ApiRequest
import app.net.converter.Response
import app.storage.UuidStore
import app.tls.SocketProvider
import app.tls.TcpConnection
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger
import beltavex.FilterHolder
import beltavex.SeatApi
import beltavex.SeatTarget
import beltavex.SessionConfig

class WifiVehicleClient(
    private val coroutineScope: CoroutineScope,
    private val socket: TcpConnection,
    private val deviceInfo: UuidStore,
) : SeatApi {

    /**
     * Set by connect and cleared by disconnect; while it is false, send drops requests and only
     * logs a warning.
     */
    private var connected = false
    private val requestIds = CommandIds()
    private val encoder: FrameWriter = GsonFrameWriter()
    private val decoder: FrameReader = GsonFrameReader()

    // Frames that fail to decode are logged and dropped.
    private fun observeFrames(): Flow<SocketFrame> =
        socket.getIncoming().map {
            try {
                decoder.decode(it)
            } catch (ex: Exception) {
                Logger.warn("### failed to deserialised socket frame ###")
                Logger.warn("### ${it.decodeToString()}")
                null
            }
        }.filterNotNull()

    // Seat position codes on the wire: 1 = left, 2 = right, 0 = none.
    private fun Seat?.seatCode() = when (this) {
        Seat.Left -> 1
        Seat.Right -> 2
        else -> 0
    }

    /**
     * Reverse of seatCode for incoming frames: 0, null or any other value gives no seat.
     */
    private fun Int?.toSeat(): Seat? = when (this) {
        1 -> Seat.Left
        2 -> Seat.Right
        else -> null
    }

    /**
     * A frame without a command id is looked up as -1.
     */
    private fun buildHeader(frame: SocketFrame): SeatTarget {
        return SeatTarget(
            CommandIds().actionFor(frame.commandId ?: -1),
            frame.position.toSeat()
        )
    }

    override suspend fun disconnect() {
        socket.close()
        connected = false
    }

    /**
     * The builder fills a fresh holder's filter and adapter before collection starts; the channel
     * then receives one Response for each incoming frame that passes the filter.
     */
    override fun <T> subscribe(builder: FilterHolder<T>.() -> Unit): ReceiveChannel<Response<T>> {
        return coroutineScope.produce {
            val holder = FilterHolder<T>()

            builder(holder)

            socket.getIncoming()
                .map { data: ByteArray ->
                    decoder.decode(data)
                }
                .filter { frame ->
                    val filter = holder.filter
                    // If no filter is set, the call yields null rather than true, so every frame
                    // is dropped.
                    filter?.invoke(buildHeader(frame)) == true
                }
                .map { frame ->
                    val adapt: JsonElement = frame.data ?: JsonNull.INSTANCE
                    var body: T? = null

                    // A failed conversion is logged and the Response is still sent, with a null
                    // body.
                    try {
                        body = holder.adapter?.convert(adapt)
                    } catch (ex: Exception) {
                        Logger.warn("Error parsing response body " + ex)
                    }

                    Response<T>(
                        buildHeader(frame),
                        body
                    )
                }
                .collect {
                    send(it)
                }
        }
    }

    /**
     * Returns at once with a Deferred; the async collects decoded frames in the client's scope
     * until one passes config.filter. An adapter exception is not caught here and ends that async.
     */
    override suspend fun <T> fetch(config: SessionConfig<T>): Deferred<Response<T>> {
        Logger.info("starting async")
        return coroutineScope.async {
            Logger.info("started async")
            val response: Response<T> = observeFrames().filter { frame ->
                config.filter?.invoke(this@WifiVehicleClient.buildHeader(frame)) == true
            }.map { frame ->
                val res = Response<T>(
                    buildHeader(frame),
                    config.adapter?.convert(frame.data ?: JsonNull.INSTANCE)
                )
                res
            }.first()
            Logger.info("returning async")
            response
        }
    }

    override suspend fun connect(provider: SocketProvider) {
        socket.open(provider)
        connected = true
    }

    override suspend fun send(request: ApiRequest) {
        if (connected) {
            // Maps the action to its command id, and the seat to its wire code, so Seat.Right
            // becomes 2.
            val commandId: Int = requestIds.commandId(request.request.action)
            val position = request.request.seat.seatCode()
            val body = request.body.toJson()

            val packet = SocketFrame.create(deviceInfo.getUuid(), commandId, position, body)
            val data: ByteArray = encoder.encode(packet)

            Logger.info("[$commandId] sending socket frame to socket")
            // The write runs in a launched coroutine, so send returns without waiting for it.
            coroutineScope.launch {
                socket.send(data)
            }
            Logger.info("[$commandId] socket frame sent")
        } else {
            Logger.warn("Ignoring call to dispatch request ${request.request.action}; not connected to vehicle.")
        }
    }


}
