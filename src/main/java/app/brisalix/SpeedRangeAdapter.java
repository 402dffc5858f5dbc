/*
 * RecyclerView adapter for a fan-speed picker over the inclusive integer range start..end. Each
 * position shows start plus its index, or, once a label is set, every row shows that same label
 * instead. valueAt and positionOf convert between positions and speeds. setLabel rebinds the list
 * itself, but setStart and setEnd do not, so a range change needs its own notify.
 */
package app.brisalix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrisaLixFanSpeedBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

public final class SpeedRangeAdapter extends RecyclerView.Adapter<SpeedRangeAdapter.SpeedViewHolder> {
    private int start;
    private int end;
    private String label;

    @Override
    public int getItemCount() {
        // Counts both ends of the range: start 1 and end 5 give 5 items, and end = start - 1 gives
        // 0.
        return 1 + end - start;
    }

    // Position of the target within start..end, or -1 when outside.
    public final int isInRange(int target) {
        // indexOf walks the range, so speed 3 in 1..5 is index 2, and an empty range, with end
        // below start, always yields -1.
        return CollectionsKt.indexOf(new IntRange(start, end), target);
    }

    /** The sheet's name for isInRange. */
    public final int positionOf(int target) {
        return isInRange(target);
    }

    public final int valueAt(int index) {
        // Plain offset from start and the inverse of isInRange: index 2 with start 1 gives speed
        // 3.
        return start + index;
    }

    @Override
    public void onBindViewHolder(SpeedViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A non-null label replaces the number on every row; when the label is null, the row shows
        // its speed as decimal text.
        String label = this.label;
        if (label == null)
            label = String.valueOf(valueAt(position));

        holder.showSpeed(label);
    }

    @Override
    public SpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BrisaLixFanSpeedBinding binding = BrisaLixFanSpeedBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SpeedViewHolder(binding);
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void setLabel(String label) {
        this.label = label;
        // Every row's text depends on the label, so the whole list is rebound.
        notifyDataSetChanged();
    }

    public final class SpeedViewHolder extends RecyclerView.ViewHolder {
        private final BrisaLixFanSpeedBinding binding;

        public SpeedViewHolder(BrisaLixFanSpeedBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void showSpeed(String speed) {
            Intrinsics.checkNotNullParameter(speed, "speed");
            this.binding.fanSpeedValue.setText(speed);
        }
    }
}
