/*
 * Feeds a RecyclerView with one row per seat preset, showing each preset as a localized action
 * label. The caller hands in the whole list through setOptions (or setItems), which stores it and
 * redraws every row. RecyclerView then calls onCreateViewHolder to inflate the shared row layout,
 * and onBindViewHolder to turn the preset at a position into a string resource and pass the text
 * to the holder. getOption maps a clicked position back to its preset, so it must be called with
 * positions from the list last set.
 */
package feature.seatmovement;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireto.landrover.incar.controller.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.seat.movement.SeatPreset;

import java.util.List;

public final class MovementOptionAdapter extends RecyclerView.Adapter<MovementOptionAdapter.MovementViewHolder> {

    /**
     * Starts empty, so the list shows no rows until options are set.
     */
    private List<? extends SeatPreset> options = CollectionsKt.emptyList();

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(MovementViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Resources resources = holder.itemView.getResources();
        int i;
        // Each preset picks its own label; for example, FullyRecline resolves to
        // seat_movement_action_max_recline. A preset without a case here throws
        // NoWhenBranchMatchedException instead of showing a blank row.
        switch ((SeatPreset) this.options.get(position)) {
            case Upright:
                i = R.string.seat_movement_action_upright;
                break;
            case Recline:
                i = R.string.seat_movement_action_recline;
                break;
            case FullyRecline:
                i = R.string.seat_movement_action_max_recline;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = resources.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "holder.itemView.resource…action_upright\n        })");
        holder.bindText(string);
    }

    @Override
    public MovementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_seat_movement,
            parent,
            false
        );
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…_movement, parent, false)");
        return new MovementViewHolder(inflate);
    }

    /**
     * Keeps the caller's list object and rebinds every row; later changes made to that list are
     * not announced to the view until this is called again.
     */
    public final void setOptions(List<? extends SeatPreset> options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.options = options;
        notifyDataSetChanged();
    }

    /** The seat movement sheet's name for setOptions. */
    public final void setItems(List<? extends SeatPreset> options) {
        setOptions(options);
    }

    /**
     * There is no range check, so a position outside the current list fails in the list's get.
     */
    public final SeatPreset getOption(int position) {
        return this.options.get(position);
    }

    public static final class MovementViewHolder extends RecyclerView.ViewHolder {
        public MovementViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void bindText(String text) {
            TextView textView;
            Intrinsics.checkNotNullParameter(text, "text");
            View itemView = this.itemView;
            // Text is set only when the row's root view is itself a TextView; with any other root
            // the row stays blank without an error.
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
