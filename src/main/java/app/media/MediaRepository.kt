/*
 * Bridges media controls to a seat API client and exposes the playlist, audio and source state as
 * three shared flows. perform starts one long-lived collector per status type. Each collector
 * subscribes, requests the current status once, and then pushes every matching message into its
 * flow. The command methods each build an ApiRequest and open a fetch session filtered to that
 * request before executing it, so the reply cannot arrive unobserved. They then await the reply
 * within the session timeout and map the outcome to a nullable Error.
 */
package app.media

import api.request.ActionMatcher
import api.request.ApiRequest
import api.request.bodyFromObject
import api.request.body
import app.core.createSharedFlow
import app.core.emitLatest
import app.core.isNotTrue
import app.socket.CommandIds
import jlr.api.incar.error.Error
import jlr.api.incar.model.SuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import logging.Logger
import beltavex.ActionSeatBlock
import beltavex.AdapterFactory
import beltavex.SeatApi
import beltavex.SeatCommand
import beltavex.SessionConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class MediaRepository(
    private val coroutineScope: CoroutineScope,
    private val client: SeatApi,
) : MediaService {

    private val trackFlow = createSharedFlow(Playlist.EMPTY)
    private val audioFlow = createSharedFlow(AudioStatus(true, 0)) // muted until the vehicle tells
    private val sourceFlow = createSharedFlow(MediaSourceStatus(emptyList(), -1))
    /**
     * Holds the jobs started by the latest perform call, so that the next call can cancel them.
     */
    private val collectors = mutableListOf<Job>()

    override fun perform() {
        // Cancelling the old collectors first keeps repeated perform calls from stacking duplicate
        // subscribers that would each emit every update.
        collectors.forEach { it.cancel() }
        collectors.clear()
        collectors += coroutineScope.launch {
            // Each collector listens, then requests the current status once. It then keeps applying
            // every later message for the same action until the scope ends or perform runs again.
            val req = SeatCommand.MediaAudioStatus
            // The subscription is opened before the status request is executed, so the immediate
            // reply is caught by consumeEach.
            val updates = client.subscribe<CabinAudioStatusResponse> {
                filter { it.action == req }
                setAdapter(AdapterFactory.createAdapter(CabinAudioStatusResponse::class.java))
            }
            client.execute(ApiRequest(actionBlock = ActionSeatBlock(req, null)))
            updates.consumeEach { msg ->
                val body = msg.body ?: return@consumeEach
                audioFlow.tryEmit(AudioStatus(body.muted, body.volume))
            }
        }
        collectors += coroutineScope.launch {
            val req = SeatCommand.MediaSourceStatus
            val updates = client.subscribe<SourceStatusResponse> {
                filter { it.action == req }
                setAdapter(AdapterFactory.createAdapter(SourceStatusResponse::class.java))
            }
            client.execute(ApiRequest(actionBlock = ActionSeatBlock(req, null)))
            updates.consumeEach { msg ->
                val body = msg.body
                // A missing body or source list yields an empty list with active source -1, the
                // same shape as the initial value.
                val mapped = body?.sources?.map {
                    MediaSource(it.id, it.name, SourceType.fromId(it.type))
                } ?: emptyList()
                sourceFlow.tryEmit(MediaSourceStatus(mapped, body?.activeSource ?: -1))
            }
        }
        collectors += coroutineScope.launch {
            val req = SeatCommand.MediaTrackStatus
            val updates = client.subscribe<TrackStatusResponse> {
                filter { it.action == req }
                setAdapter(AdapterFactory.createAdapter(TrackStatusResponse::class.java))
            }
            client.execute(ApiRequest(actionBlock = ActionSeatBlock(req, null)))
            updates.consumeEach { msg ->
                val body = msg.body ?: return@consumeEach
                trackFlow.tryEmit(TrackStatusMapper().toDomain(body))
            }
        }
    }

    override suspend fun refreshStatus(): Error? =
        sendRequest(SeatCommand.MediaResume) { trackFlow.emitLatest() }
    override fun observePlaylist(): Flow<Playlist> = trackFlow
    override suspend fun toggleShuffle(): Error? =
        sendRequest(SeatCommand.MediaPause) { trackFlow.emitLatest() }
    override suspend fun setShuffle(shuffle: Boolean): Error? = sendRequest(
        if (shuffle) SeatCommand.MediaShuffleEnable else SeatCommand.MediaShuffleDisable,
    ) { trackFlow.emitLatest() }
    override suspend fun cycleRepeatMode(): Error? =
        sendRequest(SeatCommand.MediaPrevious) { trackFlow.emitLatest() }
    override suspend fun setRepeatMode(mode: Repeat.RepeatMode): Error? = dispatchRequest(
        ApiRequest {
            action(SeatCommand.MediaRepeatMode)
            // Mode All sends "REPEAT_ALL" and One sends "REPEAT_SINGLE". Every other mode sends
            // "DISABLED".
            bodyFromObject(RepeatModeRequest(when (mode) {
                Repeat.RepeatMode.All -> "REPEAT_ALL"
                Repeat.RepeatMode.One -> "REPEAT_SINGLE"
                else -> "DISABLED"
            }))
        },
    ) { trackFlow.emitLatest() }
    override suspend fun skipNext(): Error? =
        sendRequest(SeatCommand.MediaNext) { trackFlow.emitLatest() }
    override fun observeAudioStatus(): Flow<AudioStatus> = audioFlow
    override suspend fun setMuted(muted: Boolean): Error? =
        sendRequest(if (muted) SeatCommand.MediaMuteAudio else SeatCommand.MediaUnmuteAudio) {
            audioFlow.emitLatest()
        }
    override suspend fun setVolume(volume: Int): Error? = dispatchRequest(
        ApiRequest {
            action(SeatCommand.MediaAudioVolume)
            bodyFromObject(CabinVolumeRequest(volume))
        },
    ) { audioFlow.emitLatest() }
    /**
     * Succeeds once a SourceStatusResponse passing the session filters arrives within the timeout,
     * and the response content is discarded. Only a timeout is turned into an Error. Any other
     * exception reaches the caller.
     */
    override suspend fun selectSource(sourceId: Int): Error? {
        return try {
            val request = ApiRequest {
                action(SeatCommand.MediaAudioSource)
                bodyFromObject(SelectSourceRequest(sourceId))
            }
            val commandIds = CommandIds()
            val configBuilder = SessionConfig.Builder<SourceStatusResponse>()
            configBuilder.setAdapter(AdapterFactory.createAdapter(SourceStatusResponse::class.java))
            configBuilder.tag("${CommandIds().commandId(request.request.body)}")
            configBuilder.filter(ActionMatcher(request))
            configBuilder.filter { it.action == SeatCommand.MediaSourceStatus }
            val sessionConfig = configBuilder.build()
            // The fetch is registered before execute so that a fast reply is not missed.
            val deferred = client.fetch<SourceStatusResponse>(sessionConfig)
            client.execute(request)
            deferred.awaitResponse(sessionConfig, request, commandIds)
            null
        } catch (_: TimeoutException) {
            sourceFlow.emitLatest()
            Error.Timeout
        }
    }
    override fun observeSourceStatus(): Flow<MediaSourceStatus> = sourceFlow

    /**
     * Shortcut for commands that carry only an action and no body.
     */
    private suspend fun sendRequest(
        action: SeatCommand,
        onFailure: () -> Unit,
    ): Error? = dispatchRequest(ApiRequest { this.action(action) }, onFailure)

    /**
     * Returns null when the reply reports success. It returns Error.RequestFailed after calling
     * emitLatest on all three flows, and Error.Timeout after running onFailure. Exceptions other
     * than TimeoutException propagate.
     */
    private suspend fun dispatchRequest(
        builder: ApiRequest,
        onFailure: () -> Unit,
    ): Error? {
        return try {
            val commandIds = CommandIds()
            val configBuilder = SessionConfig.Builder<SuccessResponse>()
            configBuilder.setAdapter(AdapterFactory.createAdapter(SuccessResponse::class.java))
            configBuilder.tag("${CommandIds().commandId(builder.request.body)}")
            configBuilder.filter(ActionMatcher(builder))
            val sessionConfig = configBuilder.build()
            val response = client.fetch<SuccessResponse>(sessionConfig)
            client.execute(builder)
            // Any reply whose body, or its success flag, does not read as true through isNotTrue
            // takes the failure branch.
            if (response.awaitResponse(sessionConfig, builder, commandIds).body?.success.isNotTrue()) {
                stopStateFlows()
                Error.RequestFailed
            } else {
                null
            }
        } catch (_: TimeoutException) {
            onFailure()
            Error.Timeout
        }
    }

    companion object {
        // Awaits the response within the session timeout; a timeout is rethrown as TimeoutException.
        private suspend fun <T> Deferred<T>.awaitResponse(
            session: SessionConfig<*>,
            request: ApiRequest,
            commandIds: CommandIds,
        ): T = supervisorScope {
            // supervisorScope keeps a failure here from cancelling the repository's scope.
            try {
                withTimeout(session.timeout) {
                    Logger.debug("[${commandIds.commandId(request.request.body)}] started timeout")
                    await().also {
                        Logger.debug("[${commandIds.commandId(request.request.body)}] returned await")
                    }
                }
            } catch (_: TimeoutCancellationException) {
                Logger.warn("[${commandIds.commandId(request.request.body)}] exceeded timeout")
                throw TimeoutException()
            } catch (e: CancellationException) {
                Logger.warn("[${commandIds.commandId(request.request.body)}] cancelled")
                throw e
            }
        }
    }

    /**
     * Calls emitLatest on all three flows after a failed request.
     */
    private fun stopStateFlows() {
        trackFlow.emitLatest()
        audioFlow.emitLatest()
        sourceFlow.emitLatest()
    }
}
