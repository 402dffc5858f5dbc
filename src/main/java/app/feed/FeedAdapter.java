/*
 * Shows a list of FeedItem values as checkable cards in a RecyclerView and reports taps and long
 * presses back to the owner. The owner sets rows with replaceItems and the tap callback with
 * setOnItemClick. onCreateViewHolder gives each row a throttled click listener and a long-click
 * handler once. Both look up the holder's current position in the shared items list when the event
 * fires, so a recycled holder reports the item it now shows.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import extensions.LiveDataExt;

import util.ViewUtils;

import com.prireto.landrover.incar.controller.R;

import app.resources.ResourceString;

import app.binding.FeedItemBinding;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import app.function.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedItemViewHolder> {
    /**
     * Callbacks receive the pressed FeedItem; while one is null, the matching press is still
     * consumed but nothing is called.
     */
    private UnaryFunction<? super FeedItem, Unit> onItemClick;
    private UnaryFunction<? super FeedItem, Unit> onItemLongClick;
    /**
     * Owned by the adapter and changed only as a whole through replaceItems; holders and
     * ThrottledClickListener index it by adapter position, so it must match what RecyclerView was
     * last notified of.
     */
    private final List<FeedItem> items = new ArrayList();

    public final class FeedItemViewHolder extends RecyclerView.ViewHolder {
        private final FeedItemBinding binding;

        public FeedItemViewHolder(FeedItemBinding feedItemBinding) {
            super(feedItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(FeedAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(feedItemBinding, "binding");
            this.binding = feedItemBinding;
        }

        /**
         * Fills one row from the item: icon, title and subtitle resolved in the default locale,
         * checked state from isActive and enabled state from isEnabled.
         */
        public final void bind(FeedItem feedItem) {
            Intrinsics.checkNotNullParameter(feedItem, "item");
            View view = this.itemView;
            FeedItemBinding feedItemBinding = this.binding;
            feedItemBinding.icon.setImageResource(feedItem.getIcon());
            feedItemBinding.title.setText(feedItem.getName().resolve(this.itemView.getContext(), java.util.Locale.getDefault()));
            ResourceString subtitle = feedItem.getSubtitle();
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            CharSequence charSequenceResolve = subtitle.resolve(context, java.util.Locale.getDefault());
            // A null or empty subtitle hides the info view and clears its text, so a recycled row
            // does not keep the previous item's subtitle; otherwise the view is shown and the
            // subtitle is resolved again for its text.
            boolean z = charSequenceResolve == null || charSequenceResolve.length() == 0;
            if (z) {
                feedItemBinding.info.setText((CharSequence) null);
                AppCompatTextView appCompatTextView = feedItemBinding.info;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "binding.feedItemInfo");
                ViewUtils.setVisible(appCompatTextView, false);
            } else if (!z) {
                AppCompatTextView appCompatTextView2 = feedItemBinding.info;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "binding.feedItemInfo");
                ViewUtils.setVisible(appCompatTextView2, true);
                TextView textView = feedItemBinding.info;
                ResourceString subtitle2 = feedItem.getSubtitle();
                Context context2 = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
                textView.setText(subtitle2.resolve(context2, java.util.Locale.getDefault()));
            }
            feedItemBinding.card.setChecked(feedItem.isActive());
            // The enabled flag goes both to LiveDataExt.setEnabledState and to setEnabled on the
            // root; a root that is not a ViewGroup skips both.
            ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
            if (viewGroup != null) {
                LiveDataExt.setEnabledState(viewGroup, feedItem.isEnabled());
                viewGroup.setEnabled(feedItem.isEnabled());
            }
        }
    }

    /**
     * A position of -1 means the holder is no longer bound, so no callback runs; returning true in
     * every case marks the long press as handled.
     */
    private static final boolean handleLongClick(FeedItemViewHolder feedItemViewHolder, FeedAdapter feedAdapter, View view) {
        Intrinsics.checkNotNullParameter(feedItemViewHolder, "$this_apply");
        Intrinsics.checkNotNullParameter(feedAdapter, "this$0");
        int position = feedItemViewHolder.getBindingAdapterPosition();
        if (position != -1) {
            UnaryFunction<FeedItem, Unit> onItemLongClick = feedAdapter.getOnItemLongClick();
            if (onItemLongClick != null) {
                onItemLongClick.apply(feedAdapter.items.get(position));
            }
        }
        return true;
    }

    /**
     * Static accessor that lets ThrottledClickListener read the adapter's live list rather than a
     * copy.
     */
    public static final List getItems(FeedAdapter feedAdapter) {
        return feedAdapter.items;
    }

    public final void setOnItemClick(UnaryFunction<? super FeedItem, Unit> unaryFunction) {
        this.onItemClick = unaryFunction;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen; notifyDataSetChanged then rebinds every visible row.
     */
    public final void replaceItems(List<FeedItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final UnaryFunction<FeedItem, Unit> getOnItemClick() {
        return (UnaryFunction<FeedItem, Unit>) this.onItemClick;
    }

    public final UnaryFunction<FeedItem, Unit> getOnItemLongClick() {
        return (UnaryFunction<FeedItem, Unit>) this.onItemLongClick;
    }

    @Override
    public void onBindViewHolder(FeedItemViewHolder feedItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(feedItemViewHolder, "holder");
        feedItemViewHolder.bind(this.items.get(i));
    }

    @Override
    public FeedItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        FeedItemBinding binding = FeedItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        final FeedItemViewHolder feedItemViewHolder = new FeedItemViewHolder(binding);
        View view = feedItemViewHolder.itemView;
        view.setBackgroundResource(R.drawable.selector_checkable_card_background);
        // Created once per holder rather than in bind, so the 500 ms throttle state survives
        // rebinding; repeat taps inside that window are dropped.
        view.setOnClickListener(new ThrottledClickListener(500L, feedItemViewHolder, this));
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view2) {
                return FeedAdapter.handleLongClick(feedItemViewHolder, FeedAdapter.this, view2);
            }
        });
        return feedItemViewHolder;
    }
}
