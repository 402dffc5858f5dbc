package app.incar.settings

import api.request.ApiRequest
import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.exchange

/**
 * Sends [request] and awaits the reply with the same command and seat within the session timeout;
 * returns its body. Running out of time is thrown as [java.util.concurrent.TimeoutException]. The one
 * form of the exchange helpers ExchangeTimeout*Wrapper, *TimeoutAwaitAction and exchangeTimeout* (out
 * of the build).
 */
internal suspend inline fun <reified T> SeatApi.fetch(request: ApiRequest): T? =
	exchange(request, AdapterFactory.create(T::class.java)).body
