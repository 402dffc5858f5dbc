/*
 * Maps each emission of the controller's flow for one seat into a single rear-seat FeedItem. The
 * title and icon are fixed. The subtitle comes from the seat position while the feature is
 * available, and from the availability otherwise. Enablement follows availability, and visibility
 * holds unless the feature is Unsupported.
 */
package feature.seatmovement

import app.core.flowForSeat
import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.feed.subtitleFor as getSubtitle
import app.resources.ResourceString
import app.seat.movement.SeatMovementController
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Provides the Seat Movement feature's [FeedItem] for a given seat.
 *
 * @param useCase seat movement use-case
 */
class SeatMovementFeedItemProvider(private val useCase: SeatMovementController) : FeedItemsSource {

    override fun feedItems(seat: Seat): Flow<FeedItem> = useCase.flowForSeat(seat).map { movement ->
        FeedItem(
            6,
            ResourceString(R.string.seat_movement_rear_title),
            if (movement.feature.available) {
                // The subtitle tracks the reported position, so it changes whenever the flow emits
                // a new position.
                ResourceString(movement.position.getTextRes())
            } else {
                // When the feature is not available, the subtitle describes the availability state
                // instead of a position.
                movement.feature.getSubtitle()
            },
            movement.feature !is Availability.Unsupported,
            useCase.isMoving,
            movement.feature.available,
            false,
            R.drawable.ic_rear_seat_movement_white_32dp
        )
    }
}
