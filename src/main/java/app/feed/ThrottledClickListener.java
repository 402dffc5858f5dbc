/*
 * Forwards a tap on a feed row to the adapter's onItemClick, passing the item at the holder's
 * current position, and drops taps that come within intervalMillis of the last handled one.
 */
package app.feed;

import android.view.View;

import app.function.UnaryFunction;

public final class ThrottledClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final long intervalMillis;
    /**
     * Starts at 0, so the first click is handled.
     */
    private long lastClickTime;
    final FeedAdapter.FeedItemViewHolder holder;

    public ThrottledClickListener(long intervalMillis, FeedAdapter.FeedItemViewHolder feedItemViewHolder, FeedAdapter feedAdapter) {
        this.intervalMillis = intervalMillis;
        this.holder = feedItemViewHolder;
        this.adapter = feedAdapter;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks arriving within the interval of the last handled one
        if (currentTimeMillis - this.lastClickTime > this.intervalMillis) {
            FeedAdapter.FeedItemViewHolder feedItemViewHolder = this.holder;
            FeedAdapter feedAdapter = this.adapter;
            // Read at click time, so the item reported is the one the holder shows now.
            int position = feedItemViewHolder.getBindingAdapterPosition();
            if (position != -1) {
                UnaryFunction onItemClick = feedAdapter.getOnItemClick();
                if (onItemClick != null) {
                    onItemClick.apply(FeedAdapter.getItems(feedAdapter).get(position));
                }
            }
            // Updated even when the position is -1 or no callback is set, so those clicks also
            // start a new interval; with 500 ms, clicks at 1000, 1300 and 1600 handle the first
            // and third, as 300 is not above 500 but 600 is.
            this.lastClickTime = currentTimeMillis;
        }
    }
}
