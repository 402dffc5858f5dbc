/*
 * Reads and sets a vehicle's device name over a seat-command API. A subscription launched at
 * construction mirrors each device-name message the vehicle pushes into a state flow. saveName
 * sends a device-name request, then waits within the session's timeout for an integer status reply
 * matched to that request. A zero status means success; any other status, or a timeout, is
 * reported as a timeout failure.
 */
package app.devicename

import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromString
import app.core.Result
import app.net.converter.StringConverter
import app.socket.CommandIds
import jlr.api.incar.error.Error
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import beltavex.AdapterFactory
import beltavex.NoOpBuilderAction
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class DeviceNameRepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val vehicleClient: SeatApi,
) : DeviceNameRepository {

    /**
     * Holds an empty string until the first pushed name arrives.
     */
    private val deviceName = MutableStateFlow("")

    init {
        // Mirror device-name messages pushed by the vehicle into the flow.
        coroutineScope.launch {
            vehicleClient.subscribe<String> {
                filter { request -> request.action == SeatCommand.DeviceName }
                adapter(StringConverter())
            }.consume {
                for (response in this) {
                    response.body?.let { savedName ->
                        deviceName.emit(savedName)
                    }
                }
            }
        }
    }

    override fun observeName(): Flow<String> = deviceName

    override suspend fun saveName(name: String): Result<Unit> {
        try {
            val request = ApiRequest {
                action(SeatCommand.DeviceName)
                bodyFromString(name)
            }
            val commandIds = CommandIds()
            val builder = SessionConfig.Builder<Int>()
            val tagIds = CommandIds()
            builder.adapter(AdapterFactory.createAdapter(Int::class.javaObjectType))
            builder.tag(tagIds.commandId(request.request.action).toString())
            builder.filter(ActionMatcher(request))
            // Default (no-op) session configuration.
            NoOpBuilderAction(builder)
            val config = builder.build()
            // The reply session is obtained before the request is executed, so it is already set
            // up when the reply comes back.
            val session = vehicleClient.fetch(config = config)
            vehicleClient.execute(request)
            val response = coroutineScope {
                try {
                    withTimeout(config.timeout) {
                        Logger.info("[${commandIds.commandId(request.request.action)}] started timeout")
                        val body = session.await()
                        Logger.info("[${commandIds.commandId(request.request.action)}] returned await")
                        body
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.error("[${commandIds.commandId(request.request.action)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.error("[${commandIds.commandId(request.request.action)}] cancelled")
                    throw e
                }
            }
            // Any non-zero or null status counts as failure: body 0 gives Success, while body 3
            // gives Failure(Error.Timeout).
            return if (response.body != 0) {
                Result.Failure(Error.Timeout)
            } else {
                Result.Success()
            }
        } catch (e: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }
    }

    companion object

}
