package frontseat

import app.feed.FeedItem
import app.feed.FeedItemsSource
import app.resources.ResourceString
import app.seat.frontseataway.SeatState
import app.seat.frontseataway.SeatStateUseCase
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The front seat away card (feed position 5): shown on a vehicle that has the feature, on while the seat moves or
 * stands away, with the seat's state as its subtitle.
 */
class FrontSeatAwayFeedItemProvider(private val useCase: SeatStateUseCase) : FeedItemsSource {

  override fun feedItems(seat: Seat): Flow<FeedItem> =
    useCase.seatStateFlow().map { state ->
      FeedItem(
        5,
        ResourceString(R.string.front_seat_away_title),
        when (state) {
          SeatState.Moving -> ResourceString(R.string.front_seat_away_subtitle_in_transit)
          SeatState.Away -> ResourceString(R.string.front_seat_away_subtitle_stowed_away)
          else -> ResourceString("")
        },
        state != SeatState.Unsupported,
        true,
        true,
        state == SeatState.Moving || state == SeatState.Away,
        R.drawable.ic_front_seat_away_white_56dp
      )
    }
}
