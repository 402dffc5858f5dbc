/*
 * Maps every media state the controller emits to the feed tile with id 1, rebuilding the item each
 * time; the seat argument is ignored, so every seat sees the same tile.
 */
package app.feature.media

import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.feed.subtitleFor
import app.media.Media
import app.media.MediaController
import app.resources.ResourceString
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Feature
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MediaFeedItemProvider(private val mediaUseCase: MediaController) : FeedItemsSource {

    override fun feedItems(seat: Seat): Flow<FeedItem> {
        return mediaUseCase.observeMedia().map { buildItem(it) }
    }

    private fun buildItem(media: Media): FeedItem {
        // The playlist title shows only when media is available, active and titled, else the
        // availability subtitle; visible is polled from isActive() here, so it updates only on a
        // new emission.
        return FeedItem(
            1, ResourceString(R.string.media_title),
            subtitle = if (media.media.available.available && media.media.active && media.playlist.title.isNotEmpty()) ResourceString(R.string.media_subtitle, media.playlist.title) else subtitleFor(media.media.available),
            fitted = media.media != Feature.UNSUPPORTED,
            visible = mediaUseCase.isActive(),
            enabled = media.media.available.available,
            active = media.media.active,
            icon = R.drawable.ic_media_default_24dp
        )
    }
}
