/*
 * Collects a vehicle's configuration through request/response exchanges with the vehicle client.
 * requestConfiguration first gets the capabilities: base capabilities, then extended capabilities
 * when the API version is newer than One. It then starts a hand-of-drive request in the background
 * and asks for brand, model and power train one after another. Each request method follows the
 * same steps: it builds a SessionConfig (reply adapter, log tag, matcher), registers the expected
 * reply before sending, and awaits it within config.timeout. A timeout becomes
 * Result.Failure(Error.Timeout). Only a capabilities failure fails the whole configuration; the
 * other values fall back to defaults.
 */
package app.vehicle.configuration

import app.core.Result

import jlr.api.incar.error.Error
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.BaseCapabilities
import jlr.api.incar.model.Brand
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.ExtendedCapabilitiesResponse
import jlr.api.incar.model.HandOfDrive
import jlr.api.incar.model.Model
import jlr.api.incar.model.PowerTrain
import jlr.api.incar.model.toExtendedCapabilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout

import logging.Logger

import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.commandId
import api.request.ResponseMarker

import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig

import session.Vehicle

import app.socket.CommandIds

import com.google.gson.annotations.SerializedName

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

/**
 * The scope is used only to launch the hand-of-drive request, so that coroutine belongs to the
 * scope and not to the caller of requestConfiguration. The vehicleClient carries every exchange,
 * and each exchange registers its own matcher on it.
 */
class ConfigurationRepository(private val scope: CoroutineScope, private val vehicleClient: SeatApi) : ConfigurationApi {

    /**
     * Capabilities are the only mandatory part. A Failure passes its error through unchanged, and
     * a Success holding null is reported as Error.Timeout. Every later value has a fallback, so
     * once the capabilities arrive this method returns Success.
     */
    override suspend fun requestConfiguration(version: ApiVersion): Result<Vehicle.VehicleConfiguration> {
        val capabilities: CarCapabilities = when (val featureSetResult = requestFeatureSet(version)) {
            is Result.Success -> featureSetResult.value ?: return Result.Failure(Error.Timeout)
            is Result.Failure -> return Result.Failure(featureSetResult.error)
        }

        // Hand of drive is requested in the background; its result is not awaited
        scope.launch {
            // The returned Result is dropped. This request runs alongside the brand, model and
            // power-train requests below, and a timeout here never reaches the caller.
            requestHandOfDrive()
        }

        // Both a Failure and a null value give Brand.Unknown. For example, a brand reply that
        // exceeds its timeout still yields a configuration, with Brand.Unknown in it.
        val brand = when (val brandResult = requestBrand()) {
            is Result.Success -> brandResult.value ?: Brand.Unknown
            is Result.Failure -> Brand.Unknown
        }

        // Model falls back to Model.Unknown in the same way, on both failure and null.
        val model = when (val modelResult = requestModel()) {
            is Result.Success -> modelResult.value ?: Model.Unknown
            is Result.Failure -> Model.Unknown
        }

        // The power train falls back to InternalCombustion, not to an unknown value. A timed-out
        // power-train request therefore makes the vehicle look like a combustion vehicle.
        val powerTrain = when (val powTrainResult = requestPowerTrain()) {
            is Result.Success -> powTrainResult.value ?: PowerTrain.InternalCombustion
            is Result.Failure -> PowerTrain.InternalCombustion
        }

        // The constructor arguments are positional in the order brand, model, capabilities,
        // powerTrain. Changing that order would assign values to the wrong fields if their types
        // ever line up.
        return Result.Success(Vehicle.VehicleConfiguration(brand, model, capabilities, powerTrain))
    }

    /**
     * Only TimeoutException becomes a Failure. Cancellation and any other exception thrown by the
     * client or the adapter propagate to the caller.
     */
    suspend fun requestModel(): Result<Model> = try {
        val request = ApiRequest {
            action(SeatCommand.GetModel)
        }

        val commandIds = CommandIds()
        val configBuilder = SessionConfig.Builder<Int>()
        // javaObjectType gives the boxed Integer class, which matches the boxed type parameter of
        // Builder<Int>; the primitive int class would not.
        configBuilder.adapter(AdapterFactory.create(Int::class.javaObjectType))
        configBuilder.tag(CommandIds().nameOf(request.header.commandId).toString())
        // The matcher is built from this request, so only a reply that matches it completes the
        // deferred below.
        configBuilder.matcher(ActionMatcher(request))
        val config = configBuilder.build()

        // Register for the reply before sending, then wait for it within the configured timeout
        val deferred = vehicleClient.expectResponse(config)
        vehicleClient.send(request)

        // supervisorScope keeps a failing child from cancelling the caller's job. Anything thrown
        // inside the block is still rethrown here.
        val response = supervisorScope {
            // TimeoutCancellationException is a subtype of CancellationException, so its catch
            // must come first. Swapped, every timeout would be logged as a cancellation and
            // rethrown instead of mapped to Error.Timeout.
            try {
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.nameOf(request.header.commandId)}] started timeout")
                    deferred.await().also {
                        Logger.debug("[${commandIds.nameOf(request.header.commandId)}] returned await")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] exceeded timeout")
                // The outer catch handles only TimeoutException, so the timeout is converted to
                // reach it. Left as TimeoutCancellationException, it would escape as a
                // cancellation.
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] cancelled")
                // Genuine cancellation is rethrown so the cancelled coroutine stops instead of
                // returning a result.
                throw e
            }
        }.body

        // body is the reply decoded by the Int adapter, and Model.fromInt maps that number to a
        // Model.
        Result.Success(Model.fromInt(response))
    } catch (t: TimeoutException) {
        Result.Failure(Error.Timeout)
    }

    /**
     * Same exchange as requestModel, but with the GetBrand command and the reply mapped through
     * Brand.fromInt.
     */
    suspend fun requestBrand(): Result<Brand> = try {
        val request = ApiRequest {
            action(SeatCommand.GetBrand)
        }

        val commandIds = CommandIds()
        val configBuilder = SessionConfig.Builder<Int>()
        configBuilder.adapter(AdapterFactory.create(Int::class.javaObjectType))
        configBuilder.tag(CommandIds().nameOf(request.header.commandId).toString())
        configBuilder.matcher(ActionMatcher(request))
        val config = configBuilder.build()

        val deferred = vehicleClient.expectResponse(config)
        vehicleClient.send(request)

        val response = supervisorScope {
            try {
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.nameOf(request.header.commandId)}] started timeout")
                    deferred.await().also {
                        Logger.debug("[${commandIds.nameOf(request.header.commandId)}] returned await")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] cancelled")
                throw e
            }
        }.body

        // The decoded integer body becomes a Brand. Timeouts are handled by the catch below, not
        // here.
        Result.Success(Brand.fromInt(response))
    } catch (t: TimeoutException) {
        Result.Failure(Error.Timeout)
    }

    /**
     * Same exchange pattern with the HandOfDrive command. Within this class it is called only from
     * the background launch, where its result is not used.
     */
    suspend fun requestHandOfDrive(): Result<HandOfDrive> = try {
        val request = ApiRequest {
            action(SeatCommand.HandOfDrive)
        }

        val commandIds = CommandIds()
        val configBuilder = SessionConfig.Builder<Int>()
        configBuilder.adapter(AdapterFactory.create(Int::class.javaObjectType))
        configBuilder.tag(CommandIds().nameOf(request.header.commandId).toString())
        configBuilder.matcher(ActionMatcher(request))
        val config = configBuilder.build()

        val deferred = vehicleClient.expectResponse(config)
        vehicleClient.send(request)

        val response = supervisorScope {
            try {
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.nameOf(request.header.commandId)}] started timeout")
                    deferred.await().also {
                        Logger.debug("[${commandIds.nameOf(request.header.commandId)}] returned await")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] cancelled")
                throw e
            }
        }.body

        Result.Success(HandOfDrive.fromInt(response))
    } catch (t: TimeoutException) {
        Result.Failure(Error.Timeout)
    }

    /**
     * Unlike the other single requests, the reply is decoded into PowerTrainResponse rather than
     * an Int.
     */
    suspend fun requestPowerTrain(): Result<PowerTrain> = try {
        val request = ApiRequest {
            action(SeatCommand.PowerTrainType)
        }

        val commandIds = CommandIds()
        val configBuilder = SessionConfig.Builder<PowerTrainResponse>()
        // The adapter targets PowerTrainResponse, so the reply's powerTrainType field lands in
        // type.
        configBuilder.adapter(AdapterFactory.create(PowerTrainResponse::class.java))
        configBuilder.tag(CommandIds().nameOf(request.header.commandId).toString())
        configBuilder.matcher(ActionMatcher(request))
        val config = configBuilder.build()

        val deferred = vehicleClient.expectResponse(config)
        vehicleClient.send(request)

        val response = supervisorScope {
            try {
                withTimeout(config.timeout) {
                    Logger.debug("[${commandIds.nameOf(request.header.commandId)}] started timeout")
                    deferred.await().also {
                        Logger.debug("[${commandIds.nameOf(request.header.commandId)}] returned await")
                    }
                }
            } catch (e: TimeoutCancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.nameOf(request.header.commandId)}] cancelled")
                throw e
            }
        }.body

        // The safe call passes null to fromString both when the body is null and when type is
        // null. The other request methods pass the body straight to fromInt.
        Result.Success(PowerTrain.fromString(response?.type))
    } catch (t: TimeoutException) {
        Result.Failure(Error.Timeout)
    }

    /**
     * Two sequential exchanges. The extended request is sent only after base capabilities have
     * arrived and are non-null, and a timeout in either one fails the whole result.
     */
    suspend fun requestFeatureSet(version: ApiVersion): Result<CarCapabilities> {
        return try {
            val baseCapabilitiesRequest = ApiRequest {
                action(SeatCommand.BaseCapabilities)
            }

            val baseCommandIds = CommandIds()
            val baseConfigBuilder = SessionConfig.Builder<BaseCapabilities>()
            baseConfigBuilder.adapter(AdapterFactory.create(BaseCapabilities::class.java))
            baseConfigBuilder.tag(CommandIds().nameOf(baseCapabilitiesRequest.header.commandId).toString())
            baseConfigBuilder.matcher(ActionMatcher(baseCapabilitiesRequest))
            val baseConfig = baseConfigBuilder.build()

            val baseDeferred = vehicleClient.expectResponse(baseConfig)
            vehicleClient.send(baseCapabilitiesRequest)

            // A null base body is treated the same as a timeout and returns Error.Timeout before
            // any extended request is made.
            val baseCapabilities = supervisorScope {
                try {
                    withTimeout(baseConfig.timeout) {
                        Logger.debug("[${baseCommandIds.nameOf(baseCapabilitiesRequest.header.commandId)}] started timeout")
                        baseDeferred.await().also {
                            Logger.debug("[${baseCommandIds.nameOf(baseCapabilitiesRequest.header.commandId)}] returned await")
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    Logger.warn("[${baseCommandIds.nameOf(baseCapabilitiesRequest.header.commandId)}] exceeded timeout")
                    throw TimeoutException()
                } catch (e: CancellationException) {
                    Logger.warn("[${baseCommandIds.nameOf(baseCapabilitiesRequest.header.commandId)}] cancelled")
                    throw e
                }
            }.body
                    ?: return Result.Failure(Error.Timeout)

            // For ApiVersion.One or older, the extended request is never sent and null is passed
            // on as the extended capabilities. An extended reply with a null body returns
            // Error.Timeout.
            val extendedCapabilitiesResponse = if (version.isNewerThan(ApiVersion.One)) {
                val extendedCapabilitiesRequest = ApiRequest {
                    action(SeatCommand.ExtendedCapabilities)
                }

                val extendedCommandIds = CommandIds()
                val extendedConfigBuilder = SessionConfig.Builder<ExtendedCapabilitiesResponse>()
                extendedConfigBuilder.adapter(AdapterFactory.create(ExtendedCapabilitiesResponse::class.java))
                extendedConfigBuilder.tag(CommandIds().nameOf(extendedCapabilitiesRequest.header.commandId).toString())
                extendedConfigBuilder.matcher(ActionMatcher(extendedCapabilitiesRequest))
                val extendedConfig = extendedConfigBuilder.build()

                // This is a fresh registration and matcher, so the base reply cannot satisfy this
                // deferred.
                val extendedDeferred = vehicleClient.expectResponse(extendedConfig)
                vehicleClient.send(extendedCapabilitiesRequest)

                supervisorScope {
                    try {
                        withTimeout(extendedConfig.timeout) {
                            Logger.debug("[${extendedCommandIds.nameOf(extendedCapabilitiesRequest.header.commandId)}] started timeout")
                            extendedDeferred.await().also {
                                Logger.debug("[${extendedCommandIds.nameOf(extendedCapabilitiesRequest.header.commandId)}] returned await")
                            }
                        }
                    } catch (e: TimeoutCancellationException) {
                        Logger.warn("[${extendedCommandIds.nameOf(extendedCapabilitiesRequest.header.commandId)}] exceeded timeout")
                        throw TimeoutException()
                    } catch (e: CancellationException) {
                        Logger.warn("[${extendedCommandIds.nameOf(extendedCapabilitiesRequest.header.commandId)}] cancelled")
                        throw e
                    }
                }.body
                        ?: return Result.Failure(Error.Timeout)
            } else {
                null
            }

            // The extended response is converted only when present; otherwise buildCapabilities
            // receives null for the extended capabilities.
            return Result.Success(CarCapabilities.buildCapabilities(base = baseCapabilities, extendedCapabilities = extendedCapabilitiesResponse?.toExtendedCapabilities()))
        } catch (t: TimeoutException) {
            // This catches a TimeoutException from either step, so a late extended reply also
            // discards base capabilities that were already received.
            Result.Failure(Error.Timeout)
        }
    }

    /**
     * SerializedName maps the JSON key powerTrainType onto type. The field is nullable, so a reply
     * without that key decodes with type set to null.
     */
    @ResponseMarker
    data class PowerTrainResponse(
            @SerializedName("powerTrainType") val type: String?
    )
}
