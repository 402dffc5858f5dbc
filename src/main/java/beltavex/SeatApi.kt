package beltavex

import api.request.ApiRequest
import app.net.converter.Response
import app.tls.SocketProvider
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Client for the connection to the vehicle.
 */
interface SeatApi {

	/**
	 * Closes the connection to the vehicle.
	 */
	suspend fun disconnect()

	/**
	 * Listens for incoming messages that pass the filter set on the [FilterHolder].
	 *
	 * @param configure Sets the converter and the filter on the holder.
	 * @return A channel emitting the converted responses.
	 */
	fun <T> subscribe(configure: FilterHolder<T>.() -> Unit): ReceiveChannel<Response<T>>

	fun <T> produce(configure: FilterHolder<T>.() -> Unit) = subscribe(configure)

	/**
	 * Waits for a single response matching the configuration.
	 *
	 * @param config The converter, filter and timeout to use.
	 * @return A deferred holding the converted response.
	 */
	suspend fun <T> fetch(config: SessionConfig<T>): Deferred<Response<T>>

	suspend fun <T> expectResponse(config: SessionConfig<T>) = fetch(config)

	/**
	 * Connects using the given socket provider.
	 */
	suspend fun connect(provider: SocketProvider)

	/**
	 * Sends a request without waiting for a response.
	 *
	 * @param request The request to send.
	 */
	suspend fun send(request: ApiRequest)

	suspend fun execute(request: ApiRequest) = send(request)
}
