/*
 * Feeds a RecyclerView with one row per integer, shown as its decimal text in the same row layout
 * the preset list uses. setOptions (or setItems) replaces the list and redraws every row,
 * onBindViewHolder formats the number at a position, and getOption returns the number behind a
 * clicked position.
 */
package feature.seatmovement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireto.landrover.incar.controller.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NumberOptionAdapter extends RecyclerView.Adapter<NumberOptionAdapter.NumberViewHolder> {

    private List<Integer> items = CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NumberViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // An element of 12 shows as "12"; a null element fails while unboxing.
        holder.bindText(String.valueOf(((Number) items.get(position)).intValue()));
    }

    @Override
    public NumberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_seat_movement,
            parent,
            false
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…_movement, parent, false)");
        return new NumberViewHolder(inflate);
    }

    public final void setOptions(List<Integer> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        // The caller's list is kept as is, so later edits to it reach the view only after another
        // setOptions call.
        items = options;
        notifyDataSetChanged();
    }

    /** The seat movement sheet's name for setOptions. */
    public final void setItems(List<Integer> options) {
        setOptions(options);
    }

    /**
     * Unboxes on return, so a null element throws NullPointerException, and a position outside the
     * list fails in get.
     */
    public final int getOption(int position) {
        return items.get(position);
    }

    public static final class NumberViewHolder extends RecyclerView.ViewHolder {
        public NumberViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void bindText(String text) {
            TextView textView;
            Intrinsics.checkNotNullParameter(text, "text");
            View itemView = this.itemView;
            // Rows whose root view is not a TextView are left without text.
            if (itemView instanceof TextView) {
                textView = (TextView) itemView;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText(text);
            }
        }
    }
}
