/*
 * Turns one seat's massage state into feed items. feedItems maps each emitted MassageState through
 * FeedItemMapper and asks the use case for visibility again on every emission. The mapper builds a
 * card at a fixed feed position whose subtitle, enabled flag and fitted flag come from that state.
 */
package app.massage.ui

import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.feed.subtitleFor
import app.resources.ResourceString
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import massage.domain.MassageContract
import massage.domain.massageState
import massage.domain.model.MassageState

class SeatMassageFeedItemProvider(private val massageUseCase: MassageContract) : FeedItemsSource {

    private val mapper = FeedItemMapper()

    override fun feedItems(seat: Seat): Flow<FeedItem> =
        massageState(massageUseCase, seat).map {
            mapper.toFeedItem(it, massageUseCase.isVisible())
        }

    class FeedItemMapper {

        fun toFeedItem(state: MassageState, visible: Boolean): FeedItem = with(state) {
            // fitted is false only for Availability.Unsupported, so other unavailable states still
            // show as fitted but are disabled through enabled.
            val availability = status.available
            val active = status.active
            val intensity = intensity.value.toString()
            FeedItem(
                position = 4,
                name = ResourceString(R.string.feed_item_seat_massage_title),
                subtitle = when {
                    // For example, an active state with intensity 3 gets the active-intensity
                    // subtitle filled with "3", while an inactive state falls back to the
                    // availability subtitle.
                    active -> ResourceString(R.string.feed_item_subtitle_active_intensity, intensity)
                    else -> subtitleFor(availability)
                },
                fitted = status.available !is Availability.Unsupported,
                visible = visible,
                enabled = availability.available,
                active = active,
                icon = R.drawable.ic_seat_massage_white_32dp
            )
        }
    }
}
