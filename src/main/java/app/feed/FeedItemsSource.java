/*
 * Supplies, per seat, a Flow that emits FeedItem values for the feed.
 */
package app.feed;

import jlr.api.incar.model.Seat;

import kotlinx.coroutines.flow.Flow;

public interface FeedItemsSource {
    Flow<FeedItem> feedItems(Seat seat);
}
