/*
 * Copies each Media emission from the controller onto the view model's LiveData fields in one
 * pass. It keeps no state of its own. Every emission replaces all the fields it writes, including
 * selectedSource and repeatMode, which the view model may have set locally.
 */
package app.feature.media

import app.media.Media
import app.media.SourceType
import app.livedata.update

import kotlinx.coroutines.flow.FlowCollector

class PlaybackStateCollector constructor(private val viewModel: MediaAudioViewModel) : FlowCollector<Media> {
    override suspend fun emit(response: Media) {
        val activeMedia = response.media.active
        viewModel.active.update(activeMedia)
        // Controls are only usable when a real source is selected
        val canSkip = response.activeSource.type != SourceType.None && response.activeSource.type != SourceType.Unsupported

        viewModel.repeatMode.update(response.playlist.repeat.mode)
        viewModel.canSkipNext.update(canSkip && response.playlist.repeat.feature.available.available)
        viewModel.title.update(response.playlist.title)
        viewModel.artist.update(response.playlist.artist)
        viewModel.album.update(response.playlist.album)

        // pausable equals playable, which needs a real source and shuffle.available.available.
        // playing additionally requires shuffle.active.
        val playable =
            canSkip && response.playlist.shuffle.available.available
        viewModel.playing.update(playable && response.playlist.shuffle.active)
        viewModel.pausable.update(playable)

        viewModel.muteAvailable.update(canSkip && response.playlist.play.available.available)
        viewModel.muted.update(response.playlist.play.active)
        // With a None or Unsupported source, both flags are false whatever hasNext and hasPrevious
        // return.
        viewModel.shuffleEnabled.update(canSkip && response.playlist.hasNext())
        viewModel.repeatEnabled.update(canSkip && response.playlist.hasPrevious())
        viewModel.sources.update(response.sources.map { MediaSourceMapper.MediaSourceItem(it) })
        // A fresh item built from activeSource is written on every emission, so sourceState is
        // derived again from it.
        viewModel.selectedSource.update(MediaSourceMapper.MediaSourceItem(response.activeSource))
        viewModel.volume.update(response.audioStatus.volume)
        // The source and volume pickers can be used while the feature is available.
        viewModel.muteEnabled.update(response.media.available.available)
    }
}
