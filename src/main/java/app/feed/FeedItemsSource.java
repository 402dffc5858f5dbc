package app.feed;

import jlr.api.incar.model.Seat;

import kotlinx.coroutines.flow.a_2;

public interface FeedItemsSource {
    /**
     * Supplies FeedItem values for the given seat.
     */
    a_2<FeedItem> feedItems(Seat seat);
}
