package app.incar.settings

import api.request.ActionMatcher
import api.request.ApiRequest
import app.socket.CommandIds
import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.SessionConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import java.util.concurrent.TimeoutException

/**
 * Sends [request] and awaits the reply with the same command and seat within the session timeout;
 * returns its body. Running out of time is thrown as [TimeoutException]. The one form of the
 * exchange helpers ExchangeTimeout*Wrapper, *TimeoutAwaitAction and exchangeTimeout* (out of the build).
 */
internal suspend inline fun <reified T> SeatApi.fetch(request: ApiRequest): T? = exchange(request, T::class.java)

internal suspend fun <T> SeatApi.exchange(request: ApiRequest, type: Class<T>): T? {
	val config = SessionConfig.Builder<T>().apply {
		adapter(AdapterFactory.create(type))
		matcher(ActionMatcher(request))
	}.build()
	val name = CommandIds().nameOf(request.header.action)
	// Register for the reply before sending it.
	val deferred = fetch(config)
	send(request)
	return supervisorScope {
		try {
			withTimeout(config.timeout) {
				Logger.debug("[$name] started timeout")
				deferred.await().also { Logger.debug("[$name] returned await") }
			}
		} catch (e: TimeoutCancellationException) {
			// Before the CancellationException catch: a timeout is a subclass of it.
			Logger.warn("[$name] exceeded timeout")
			throw TimeoutException()
		} catch (e: CancellationException) {
			Logger.warn("[$name] cancelled")
			throw e
		}
	}.body
}
