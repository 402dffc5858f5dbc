/*
 * Opens a TLS link to the vehicle with a trust manager built from the pairing fingerprint, then
 * sends CreateDevice or UpdateDevice with the password and maps the vehicle's integer reply to a
 * status. Connection errors come back as Result.Failure: a certificate error as
 * CertificateValidationError, any other I/O error as Error.Connection. The name subscription runs
 * in the injected scope, so getDeviceNameSource must be called before registerDevice to catch a
 * name pushed right after the reply.
 */
package app.incar.connection

import api.request.ApiRequest
import api.request.bodyFromString
import app.core.FingerprintTrustManager
import app.core.Result
import app.device.DeviceNameSource
import app.net.converter.StringConverter
import app.tls.TlsSocketProvider
import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.exchange
import jlr.api.incar.error.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.withTimeout
import logging.Logger
import session.RegistrationDetails
import java.io.IOException
import java.security.cert.CertificateException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.TrustManager

/**
 * Pairs with the vehicle on the "AuthClient" connection: the same TLS link as the session, with
 * the device requests and the vehicle's DeviceName push.
 */
class AuthenticationService(
	private val client: SeatApi,
	private val scope: CoroutineScope,
) : AuthDataSource {

	override suspend fun connect(ip: String, details: RegistrationDetails): Result<Unit> = try {
		client.connect(
			TlsSocketProvider(
				host = ip,
				port = 50021,
				timeoutMillis = 5000L,
				trustManagers = arrayOf<TrustManager>(FingerprintTrustManager(details.fingerprint)),
			)
		)
		Result.Success()
	} catch (e: CertificateException) {
		Logger.error(e)
		Result.Failure(AuthFailure.CertificateValidationError)
	} catch (e: IOException) {
		Logger.error(e)
		Result.Failure(Error.Connection)
	}

	override suspend fun resetConnection() {
		client.disconnect()
	}

	/**
	 * The subscription starts now, so a name pushed right after the register reply is not missed.
	 */
	override fun getDeviceNameSource(): DeviceNameSource {
		// Collection starts at once, and the body of the first DeviceName push becomes the name;
		// consume cancels the subscription after that single receive.
		val name = scope.async {
			client.subscribe<String> {
				filter { it.action == SeatCommand.DeviceName }
				adapter(StringConverter())
			}.consume { receive().body }
		}
		return DeviceNameSource {
			try {
				withTimeout(DEVICE_NAME_TIMEOUT_MS) { name.await() }
			} catch (e: TimeoutCancellationException) {
				// Cancelling stops the subscription, and the timeout is rethrown as the
				// TimeoutException that DeviceNameSource documents rather than as a coroutine
				// cancellation.
				name.cancel()
				throw TimeoutException()
			}
		}
	}

	override suspend fun registerDevice(password: String) =
		request(SeatCommand.CreateDevice, password) { AuthDataSource.RegistrationStatus.fromCode(it) }

	override suspend fun updateDevice(password: String) =
		request(SeatCommand.UpdateDevice, password) { AuthDataSource.PasswordStatus.fromCode(it) }

	/**
	 * Sends the service password and maps the vehicle's status code; no reply in time is Error.Timeout.
	 */
	private suspend fun <T> request(command: SeatCommand, password: String, status: (Int) -> T): Result<T> {
		val request = ApiRequest {
			action(command)
			bodyFromString(password)
		}
		return try {
			// A null body becomes -1, and fromCode maps that and any unknown code to Malformed; a
			// reply of 1 gives AlreadyRegistered for CreateDevice but Malformed for UpdateDevice;
			// exceptions other than TimeoutException propagate.
			Result.Success(status(client.exchange(request, AdapterFactory.createAdapter(Int::class.javaObjectType)).body ?: -1))
		} catch (e: TimeoutException) {
			Result.Failure(Error.Timeout)
		}
	}

	private companion object {
		val DEVICE_NAME_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10)
	}
}
