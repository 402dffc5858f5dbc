package mimera

import api.request.ApiRequest
import app.net.converter.Response
import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.exchange

/**
 * Sends the request and waits for the vehicle's reply to it (same action and seat) for the session's timeout, five
 * seconds; no reply in time throws TimeoutException (see [exchange]). The inlined copies stand in
 * ExchangeWithTimeout.kt and its siblings (README).
 */
suspend inline fun <reified T : Any> SeatApi.send(request: ApiRequest): Response<T> =
	exchange(request, AdapterFactory.createAdapter(T::class.javaObjectType))
