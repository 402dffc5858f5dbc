/*
 * RecyclerView adapter that shows each integer of a set as one row, in the set's iteration order.
 * Positions and values are linked only through that order: valueAt reads the element at an index
 * and indexOfValue finds a value's index. The set therefore needs a stable iteration order for
 * both methods to agree with the rows shown. setValues replaces the set and rebinds the list.
 */
package app.brisalix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrisaLixVentsBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ValueSetAdapter extends RecyclerView.Adapter<ValueSetAdapter.ValueViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setValues is called.
     */
    private Set<Integer> values = SetsKt.emptySet();

    @Override
    public int getItemCount() {
        return values.size();
    }

    public final int indexOfValue(int value) {
        // Linear search in iteration order; returns -1 when the value is absent, for example 3 in
        // {2, 4}.
        return CollectionsKt.indexOf(values, value);
    }

    public final int valueAt(int index) {
        // elementAt iterates up to the index, so each bind walks the set, and an index outside
        // 0..size-1 throws.
        return (Integer) CollectionsKt.elementAt(values, index);
    }

    @Override
    public void onBindViewHolder(ValueViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The label shows the value, e.g. {2, 4} shows 2 and 4.
        holder.showValue(valueAt(position));
    }

    @Override
    public ValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BrisaLixVentsBinding binding = BrisaLixVentsBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ValueViewHolder(binding);
    }

    public final void setValues(Set<Integer> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
        // The set is stored as given, not copied, so later changes made to it appear only after
        // another notify.
        notifyDataSetChanged();
    }

    public final class ValueViewHolder extends RecyclerView.ViewHolder {
        private final BrisaLixVentsBinding binding;

        public ValueViewHolder(BrisaLixVentsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void showValue(int value) {
            this.binding.ventsValue.setText(String.valueOf(value));
        }
    }
}
