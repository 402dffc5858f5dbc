/*
 * Wraps a SeatApi client behind SessionApi and turns its outcomes into Result values. connect and
 * disconnect open and close the TLS socket. The two session requests share one flow: build a
 * response config, register the call with fetch, send the command with execute, then await the
 * reply under the config's timeout. The two channel methods run producers on the injected scope
 * that forward matching pushed events as Unit. Failures of kinds not mapped here are rethrown to
 * the caller.
 */
package session

import app.incar.connection.AuthFailure
import app.core.FingerprintTrustManager
import app.core.Result
import jlr.api.incar.error.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.body
import api.request.bodyFromString
import beltavex.AdapterFactory
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import app.socket.CommandIds
import app.tls.TlsSocketProvider
import java.io.IOException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import javax.net.ssl.TrustManager

internal class SessionService(
    private val scope: CoroutineScope,
    private val client: SeatApi,
) : SessionApi {

    /**
     * runCatching catches every Throwable, so the fold rethrows anything that is not an Exception,
     * such as an Error, and logs the rest as a bare Result.Failure.
     */
    override suspend fun disconnect(): Result<Unit> = runCatching {
        Logger.info("Disconnecting socket...")
        client.disconnect()
        Logger.info("Socket disconnected!")
    }.fold(
        onSuccess = { Result.Success() },
        onFailure = {
            if (it !is Exception) throw it
            Logger.error(it)
            Result.Failure()
        }
    )

    /**
     * Port 50021 and a 5000 ms timeout are fixed; server trust is decided only by the
     * FingerprintTrustManager built from the given fingerprint. A CertificateException maps to
     * AuthFailure.CertificateValidationError, an IOException to Error.Connection, and anything
     * else is rethrown.
     */
    override suspend fun connect(host: String, fingerprint: String): Result<Unit> = runCatching {
        val tlsConfig = TlsSocketProvider(
            host = host,
            port = 50021,
            timeoutMillis = 5000L,
            trustManagers = arrayOf<TrustManager>(FingerprintTrustManager(fingerprint)),
        )
        client.connect(tlsConfig)
    }.fold(
        onSuccess = { Result.Success() },
        onFailure = {
            when (it) {
                is CertificateException -> {
                    Logger.error(it)
                    Result.Failure(AuthFailure.CertificateValidationError)
                }
                is IOException -> {
                    Logger.error(it)
                    Result.Failure(Error.Connection)
                }
                else -> throw it
            }
        }
    )

    /**
     * Sends the pin as the request body and decodes the reply as Int. A null reply body becomes -1
     * before it reaches RegistrationResult.fromCode. A timeout maps to Error.Timeout; any other
     * failure is rethrown.
     */
    override suspend fun requestSessionStart(pin: String): Result<SessionApi.RegistrationResult> = runCatching {
        val request = ApiRequest {
            action(SeatCommand.StartSession)
            bodyFromString(pin)
        }

        val commandIds = CommandIds()
        val builder = SessionConfig.Builder<Int>()
        val tagIds = CommandIds()
        builder.adapter(AdapterFactory.forClass(Int::class.javaObjectType))
        // The response tag comes from the command id of the request body. The separate commandIds
        // instance is used only to label log lines.
        builder.tag(tagIds.commandId(request.request.body).toString())
        builder.filter(ActionMatcher(request))
        NoOpBuilderAction(builder)
        val config = builder.build()

        // fetch registers the response call before execute sends the request, so the filter is
        // already in place when the reply comes back.
        val call = client.fetch(config)
        client.execute(request)
        coroutineScope {
            // Waits for the response; a timeout surfaces as TimeoutException
            try {
                // withTimeout throws TimeoutCancellationException, a subclass of
                // CancellationException. Its catch must therefore come first, and it rethrows a
                // TimeoutException so that the fold reports Error.Timeout instead of propagating a
                // cancellation.
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.commandId(request.request.body)}] started timeout")
                    call.await().also {
                        Logger.debug("[${commandIds.commandId(request.request.body)}] returned await")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Logger.warn("[${commandIds.commandId(request.request.body)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.commandId(request.request.body)}] cancelled")
                throw e
            }
        }
    }.fold(
        onSuccess = {
            Result.Success(SessionApi.RegistrationResult.fromCode(it.body ?: -1))
        },
        onFailure = {
            when (it) {
                is TimeoutException -> Result.Failure(Error.Timeout)
                else -> throw it
            }
        }
    )

    /**
     * Same flow as requestSessionStart, but the request has no body and the reply is decoded as
     * Unit, so success carries no value.
     */
    override suspend fun requestSessionStop(): Result<Unit> = runCatching {
        val request = ApiRequest {
            action(SeatCommand.StopSession)
        }

        val commandIds = CommandIds()
        val builder = SessionConfig.Builder<Unit>()
        val tagIds = CommandIds()
        builder.adapter(AdapterFactory.forClass(Unit::class.java))
        builder.tag(tagIds.commandId(request.request.body).toString())
        builder.filter(ActionMatcher(request))
        NoOpBuilderAction(builder)
        val config = builder.build()

        val call = client.fetch(config)
        client.execute(request)

        coroutineScope {
            // Waits for the response; a timeout surfaces as TimeoutException
            try {
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.commandId(request.request.body)}] started timeout")
                    call.await().also {
                        Logger.debug("[${commandIds.commandId(request.request.body)}] returned await")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Logger.warn("[${commandIds.commandId(request.request.body)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.commandId(request.request.body)}] cancelled")
                throw e
            }
        }
    }.fold(
        onSuccess = { Result.Success() },
        onFailure = {
            when (it) {
                is TimeoutException -> Result.Failure(Error.Timeout)
                else -> throw it
            }
        }
    )

    /**
     * The producer lives on the injected scope and sends one Unit for each DeviceDeleted message.
     * consumeEach cancels the subscription when the loop ends, including when the returned channel
     * is cancelled.
     */
    override fun openDeviceDeletedChannel(): ReceiveChannel<Unit> = scope.produce {
        val channel = client.subscribe<Unit> { setFilter { it.action == SeatCommand.DeviceDeleted } }
        channel.consumeEach { send(Unit) }
    }

    /**
     * Same as openDeviceDeletedChannel, but it relays SessionStopped messages.
     */
    override fun openStopSessionChannel(): ReceiveChannel<Unit> = scope.produce {
        val channel = client.subscribe<Unit> { setFilter { it.action == SeatCommand.SessionStopped } }
        channel.consumeEach { send(Unit) }
    }
}
