/*
 * Shows a list of media source items in a RecyclerView, one row per entry of the adapter's own
 * mutable list. onCreateViewHolder inflates each row from a binding and attaches a click handler.
 * onBindViewHolder fills the row with the item's small icon and localized label. A click is
 * forwarded to the current item-click listener together with the item at the row's adapter
 * position, and callers fill the list through getItems().
 */
package app.feature.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaSourceItemBinding;

import app.resources.ResourceString;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SourceListAdapter extends RecyclerView.Adapter<SourceListAdapter.SourceViewHolder>
{
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private Function1<? super MediaSourceMapper.MediaSourceItem, Unit> itemClickListener;
    /**
     * Exposed directly through getItems(), so callers change this list in place and the adapter
     * keeps no copy.
     */
    private final List<MediaSourceMapper.MediaSourceItem> items;

    public SourceListAdapter()
    {
        this.items = new ArrayList<MediaSourceMapper.MediaSourceItem>();
    }

    public final void setItemClickListener(Function1<? super MediaSourceMapper.MediaSourceItem, Unit> function)
    {
        this.itemClickListener = function;
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    public final Function1<MediaSourceMapper.MediaSourceItem, Unit> getItemClickListener()
    {
        return (Function1<MediaSourceMapper.MediaSourceItem, Unit>) this.itemClickListener;
    }

    public final List<MediaSourceMapper.MediaSourceItem> getItems()
    {
        return this.items;
    }

    @Override
    public void onBindViewHolder(SourceViewHolder sourceViewHolder, int i)
    {
        Intrinsics.checkNotNullParameter(sourceViewHolder, "holder");
        // Position i comes from RecyclerView and must lie within items, or get throws.
        MediaSourceMapper.MediaSourceItem mediaSourceItem = this.items.get(i);
        sourceViewHolder.bind(mediaSourceItem);
    }

    @Override
    public SourceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        MediaSourceItemBinding mediaSourceItemBinding = MediaSourceItemBinding.inflate(inflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(mediaSourceItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // The click handler captures this adapter and the new holder, so it can look up the
        // holder's position at click time rather than at creation.
        final SourceListAdapter sourceListAdapter = this;
        final SourceViewHolder sourceViewHolder = new SourceViewHolder(mediaSourceItemBinding);
        sourceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SourceListAdapter.handleItemClick(sourceListAdapter, sourceViewHolder, view);
            }
        });
        return sourceViewHolder;
    }

    /**
     * Reads the listener at click time, so a listener set after rows were created still receives
     * clicks. The position is also taken from the holder when clicked rather than stored at bind
     * time. NO_POSITION ends the click without calling the listener.
     */
    private static final void handleItemClick(SourceListAdapter sourceListAdapter, SourceViewHolder sourceViewHolder, View view)
    {
        Intrinsics.checkNotNullParameter(sourceListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(sourceViewHolder, "$this_apply");
        Function1<MediaSourceMapper.MediaSourceItem, Unit> itemClickListener = sourceListAdapter.getItemClickListener();
        if (itemClickListener != null)
        {
            int position = sourceViewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
            {
                return;
            }
            MediaSourceMapper.MediaSourceItem mediaSourceItem = sourceListAdapter.getItems().get(position);
            itemClickListener.invoke(mediaSourceItem);
        }
    }

    public final class SourceViewHolder extends RecyclerView.ViewHolder
    {
        private final MediaSourceItemBinding binding;

        public SourceViewHolder(final MediaSourceItemBinding mediaSourceItemBinding) {
            super(mediaSourceItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(mediaSourceItemBinding, "binding");

            this.binding = mediaSourceItemBinding;
        }

        /**
         * Called on every bind. The label is resolved against the row's context and the device's
         * default locale at that moment.
         */
        public final void bind(MediaSourceMapper.MediaSourceItem mediaSourceItem)
        {
            Intrinsics.checkNotNullParameter(mediaSourceItem, "item");
            binding.icon.setImageResource(mediaSourceItem.getSmallIconRes());
            TextView textView = binding.title;
            ResourceString label = mediaSourceItem.getLabel();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            textView.setText(label.resolve(context, java.util.Locale.getDefault()));
        }
    }
}
