/*
 * Exposes media playback state to a UI as LiveData and forwards user commands to a
 * MediaController. On construction it starts collecting the controller's media flow into
 * PlaybackStateCollector, which writes the state fields from each emission. Each command method
 * runs the controller call in viewModelScope and sends any returned Error to the error stream, and
 * most of them also track an analytics event. setSource and setNextRepeatMode write a field before
 * the controller answers, and the collector's next emission overwrites it.
 */
package app.feature.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.Analytics
import app.core.isTrue
import logging.Logger
import app.media.MediaController
import app.media.Repeat
import app.media.SourceType
import app.livedata.update
// The analytics events are read from the Java holder's instance.
import app.feature.media.MediaCommands.INSTANCE as MediaCommands

import jlr.api.incar.error.Error
import jlr.common.observable.SingleEventLiveData

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MediaAudioViewModel(
    val useCase: MediaController,
    val analytics: Analytics
) : ViewModel() {
    /**
     * The fields are typed as read-only LiveData but built as MutableLiveData, so this class and
     * PlaybackStateCollector write them through the update extension.
     */
    val active: LiveData<Boolean> = MutableLiveData()
    val volume: LiveData<Int> = MutableLiveData()
    val position: LiveData<Int> = MutableLiveData(MediaController.defaults().position)
    val selectedSource: LiveData<MediaSourceMapper.MediaSourceItem> = MutableLiveData()
    val sources: LiveData<List<MediaSourceMapper.MediaSourceItem>> = MutableLiveData()
    val title: LiveData<String> = MutableLiveData()
    val artist: LiveData<String> = MutableLiveData()
    val album: LiveData<String> = MutableLiveData()
    /**
     * Only handleError writes to error, and it does so only for non-null results.
     */
    val error: LiveData<Exception> = SingleEventLiveData()
    val repeatMode: LiveData<Repeat.RepeatMode> = MutableLiveData()
    val canSkipNext: LiveData<Boolean> = MutableLiveData()
    val shuffleEnabled: LiveData<Boolean> = MutableLiveData()
    val repeatEnabled: LiveData<Boolean> = MutableLiveData()
    val playing: LiveData<Boolean> = MutableLiveData()
    val pausable: LiveData<Boolean> = MutableLiveData()
    val muted: LiveData<Boolean> = MutableLiveData()
    val muteAvailable: LiveData<Boolean> = MutableLiveData()
    val muteEnabled: LiveData<Boolean> = MutableLiveData()
    /**
     * A source whose type is TuneIn maps to TuneIn. Every other type, including a null source or
     * type, maps to Idle.
     */
    val sourceState =
        selectedSource.map { source: MediaSourceMapper.MediaSourceItem -> toSourceState(source.source?.type) }

    init {
        // Collection lasts until viewModelScope is cancelled, and each emission is passed to
        // PlaybackStateCollector.emit.
        viewModelScope.launch {
            useCase.observeMedia()
                .collect(PlaybackStateCollector(this@MediaAudioViewModel))
        }
    }

    // Publishes a non-null error to [error] and passes the result through unchanged.
    private fun handleError(result: Error?): Error? =
        if (result == null) null else error.update(result).let { result }

    private fun toSourceState(type: SourceType?): SourceState {
        return if (type == SourceType.TuneIn)
            SourceState.TuneIn
        else
            SourceState.Idle
    }

    /**
     * next, pause, play and previous follow one pattern. Analytics is tracked before the launch,
     * so the event is recorded even when the controller call fails, and a non-null Error is both
     * published and logged.
     */
    fun next() {
        analytics.track(MediaCommands.nextTrackCommand)
        viewModelScope.launch {
            handleError(useCase.skipNext())
                ?.also { Logger.log("error next track media: $it") }
        }
    }

    fun pause() {
        analytics.track(MediaCommands.pausedCommand)
        viewModelScope.launch {
            handleError(useCase.pause())
                ?.also { Logger.log("error pausing media: $it") }
        }
    }

    fun play() {
        analytics.track(MediaCommands.playCommand)
        viewModelScope.launch {
            handleError(useCase.play())
                ?.also { Logger.log("error playing media: $it") }
        }
    }

    fun previous() {
        analytics.track(MediaCommands.previousTrackCommand)
        viewModelScope.launch {
            handleError(useCase.skipPrevious())
                ?.also { Logger.log("error previous track media: $it") }
        }
    }

    /**
     * Mute and volume errors are published but not logged, and muted is not set here, so it
     * changes only on the next emission.
     */
    fun setMuteEnabled(enabled: Boolean) {
        analytics.track(MediaCommands.createMuteCommand(enabled))

        viewModelScope.launch {
            useCase.setMuted(enabled)
                ?.also { handleError(it) }
        }
    }

    fun setNextRepeatMode() {
        viewModelScope.launch {
            // Before the first emission, repeatMode is null and the result is Off. Otherwise the
            // mode advances through next(). The new mode is written locally first, and then it is
            // tracked and sent.
            val nextRepeatMode = repeatMode.value?.next() ?: Repeat.RepeatMode.Off
            repeatMode.update(nextRepeatMode)
            analytics.track(MediaCommands.createRepeatCommand(nextRepeatMode))

            handleError(useCase.setRepeatMode(nextRepeatMode))
        }
    }

    fun setSource(source: MediaSourceMapper.MediaSourceItem) {
        // Selecting the same sourceId again does nothing: there is no analytics event and no
        // controller call. selectedSource changes at once, so sourceState follows before
        // selectSource returns.
        if (selectedSource.value?.sourceId != source.sourceId) {
            selectedSource.update(source)
            analytics.track(MediaCommands.createInputSourceCommand(source.name))

            viewModelScope.launch {
                handleError(useCase.selectSource(source.sourceId))
                    ?.also { Logger.log("error setting source [${source.sourceId} ${source.name}]: $it") }
            }
        }
    }

    fun setVolume(volume: Int) {
        analytics.track(MediaCommands.createVolumeCommand(volume))
        viewModelScope.launch {
            useCase.setVolume(volume)
                ?.run(::handleError)
        }
    }

    fun toggleShuffle() {
        viewModelScope.launch {
            // Reads one snapshot from the flow rather than from the LiveData fields. The analytics
            // event carries the current shuffle flag, while setShuffle receives its opposite; for
            // example, true tracks true and sends false.
            val isMuted = useCase.observeMedia().first().playlist.shuffle.active.isTrue()
            analytics.track(MediaCommands.createShuffleCommand(isMuted))

            handleError(useCase.setShuffle(!isMuted))
        }
    }

    // The sheet calls the members above under these names.
    val powerOn: LiveData<Boolean> get() = active

    fun cycleRepeatMode() = setNextRepeatMode()

    fun skipToNext() = next()

    fun skipToPrevious() = previous()

    /**
     * Distinguishes TuneIn from every other source type.
     */
    sealed class SourceState {
        object Idle : SourceState()
        object TuneIn : SourceState()
    }
}
