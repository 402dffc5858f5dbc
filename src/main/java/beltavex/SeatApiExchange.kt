package beltavex

import api.request.ActionMatcher
import api.request.ApiRequest
import app.net.converter.BodyConverter
import app.net.converter.Response
import app.socket.CommandIds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import logging.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * Sends the request and waits for the vehicle's reply to it (same action and seat) for the session's timeout, five
 * seconds; no reply in time throws TimeoutException. The one form of the send-and-await exchange that the
 * repositories' inlined copies spell out.
 */
suspend fun <T> SeatApi.exchange(request: ApiRequest, adapter: BodyConverter<T>): Response<T> {
	val id = CommandIds().commandId(request.request.action)
	val config = SessionConfig.Builder<T>().apply {
		setAdapter(adapter)
		setMatcher(ActionMatcher(request))
		setId(id.toString())
	}.build()
	// The reply is awaited from a Deferred registered before sending, so a quick reply is not missed.
	val reply = fetch(config)
	send(request)
	return try {
		withTimeout(config.timeout) {
			Logger.debug("[$id] started timeout")
			reply.await().also { Logger.debug("[$id] returned await") }
		}
	} catch (e: TimeoutCancellationException) {
		Logger.warn("[$id] exceeded timeout")
		throw TimeoutException()
	} catch (e: CancellationException) {
		Logger.warn("[$id] cancelled")
		throw e
	}
}
