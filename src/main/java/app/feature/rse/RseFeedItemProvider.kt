/*
 * Builds the rear screen entertainment feed tile, id 8, from the status flow of the given seat,
 * emitting a fresh item on each status update.
 */
package app.feature.rse

import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.feed.subtitleFor
import app.resources.ResourceString
import app.valvobex.RearSeatScreenFeature
import com.prireto.landrover.incar.controller.R
import entertainment.valvobex.SeatStatusSource
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.core.flowForSeat

class RseFeedItemProvider(private val valvoBex: SeatStatusSource) : FeedItemsSource {

    override fun feedItems(seat: Seat): Flow<FeedItem> {
        // visible reads isSupported on each emission rather than observing it, and fitted is false
        // only for Availability.Unsupported.
        return valvoBex.flowForSeat(seat).map { data ->
            FeedItem(
                8,
                ResourceString(R.string.rear_screen_entertainment_title),
                subtitle = buildItem(data),
                fitted = data.feature.available !is Availability.Unsupported,
                visible = valvoBex.isSupported,
                enabled = data.feature.available.available,
                active = data.feature.active,
                icon = R.drawable.ic_rear_seat_entertainment_white_32dp
            )
        }
    }

    /**
     * An active screen gets no status text; only an inactive one shows its availability through
     * subtitleFor.
     */
    private fun buildItem(data: RearSeatScreenFeature): ResourceString {
        if (data.feature.active) {
            return ResourceString("")
        }
        return subtitleFor(data.feature.available)
    }
}
