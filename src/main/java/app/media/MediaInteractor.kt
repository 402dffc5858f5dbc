/*
 * Exposes a MediaService through MediaController. On construction it starts a collector that calls
 * the service's perform() each time the session reports a started vehicle that supports the media
 * player. observeMedia merges the session and three service flows, and on any emission it re-reads
 * the first value of each flow to assemble a Media snapshot. Commands pass through to the service
 * and return its Error?, except selectSource, which first checks the id range. Availability
 * depends first on power mode and then on the vehicle's capabilities.
 */
package app.media

import session.VehicleStateSource
import session.getStartedVehicle
import app.vehiclestatus.VehicleState
import app.vehiclestatus.VehicleStatusError
import app.media.Repeat.RepeatMode
import jlr.api.incar.error.Error
import jlr.api.incar.model.ApiVersion
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Feature
import jlr.api.incar.model.PowerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class MediaInteractor(
    private val scope: CoroutineScope,
    private val sessionUseCase: VehicleStateSource,
    private val vehicleState: VehicleState,
    private val dataSource: MediaService
) : MediaController {

    init {
        // The collector lives as long as the given scope, and every Started emission repeats
        // perform(), not only the first.
        scope.launch {
            sessionUseCase.observeState().collect { state ->
                if (state is VehicleStateSource.VehicleState.Started && supportsMediaPlayer()) {
                    dataSource.perform()
                }
            }
        }
    }

    override fun observeMedia(): Flow<Media> {
        // Any change rebuilds the media state from the latest values of every source
        return merge(
            sessionUseCase.observeState(),
            dataSource.observeAudioStatus(),
            dataSource.observePlaylist(),
            dataSource.observeSourceStatus(),
        ).map {
            // The merged value is discarded; all fields are read again below, so the snapshot
            // reflects the latest value of each flow.
            val feature = Feature(isUnmuted(), isAvailable())
            val playlist = dataSource.observePlaylist().first()
            val audioStatus = dataSource.observeAudioStatus().first()
            val activeSource = dataSource.observeSourceStatus().first().activeSource
            // Sources of type Unsupported are dropped from the list, but activeSource on the line
            // above is taken unfiltered.
            val sourceList = dataSource.observeSourceStatus().first().sources.filter { it.type != SourceType.Unsupported }
            Media(
                feature,
                playlist,
                audioStatus,
                activeSource,
                sourceList
            )
        }
    }

    override suspend fun play(): Error? {
        return dataSource.refreshStatus()
    }

    override suspend fun setShuffle(shuffle: Boolean): Error? {
        return dataSource.setShuffle(shuffle)
    }

    override suspend fun setVolume(volume: Int): Error? {
        return dataSource.setVolume(volume)
    }

    override suspend fun setMuted(muted: Boolean): Error? {
        return dataSource.setMuted(muted)
    }

    override suspend fun selectSource(id: Int): Error? {
        // Ids outside MediaController.sourceRange return Error.InvalidInput without reaching the
        // service.
        val sourceRange = MediaController.sourceRange
        return if (id in sourceRange) {
            dataSource.selectSource(id)
        } else {
            Error.InvalidInput
        }
    }

    override suspend fun skipNext(): Error? {
        return dataSource.skipNext()
    }

    override suspend fun skipPrevious(): Error? {
        return dataSource.cycleRepeatMode()
    }

    override fun isActive(): Boolean {
        // A missing started vehicle or version makes the chain null, which compares unequal to
        // true and yields false.
        return sessionUseCase.getStartedVehicle()
            ?.version?.isNewerThan(ApiVersion.One) == true
    }

    override suspend fun pause(): Error? {
        return dataSource.toggleShuffle()
    }

    override suspend fun setRepeatMode(mode: RepeatMode): Error? {
        return dataSource.setRepeatMode(mode)
    }

    private fun isAvailable(): Availability {
        return when {
            // Power mode is checked first, so a vehicle below Accessory reports the PowerMode
            // error even when the media player is unsupported.
            !vehicleState.powerMode.value.isAtLeastPowerLevel(PowerMode.Accessory) ->
                Availability.Unavailable(VehicleStatusError.PowerMode)
            !supportsMediaPlayer() -> Availability.Unsupported
            else -> Availability.Available
        }
    }

    private suspend fun isUnmuted(): Boolean {
        // Muted state comes from the current first audio status, so the feature is unmuted exactly
        // when muted is false.
        with(dataSource.observeAudioStatus().first()) {
            return !this.muted
        }
    }

    private fun supportsMediaPlayer(): Boolean {
        val support = sessionUseCase.getStartedVehicle()
            ?.configuration?.capabilities?.mediaPlayerSupport
        // A null anywhere in the chain counts as no media player support.
        return support == true
    }
}
