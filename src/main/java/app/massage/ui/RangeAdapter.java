/*
 * Lists every integer of an inclusive IntRange as text in a horizontal picker, one item per value.
 * Position p shows first + p, and valueAt and indexOfValue convert between positions and values.
 */
package app.massage.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HorizontalPickerTextBinding;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class RangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final IntRange range;

  public RangeAdapter(IntRange range) {
    super();
    this.range = range;
  }

  public final class RangeViewHolder extends RecyclerView.ViewHolder {
    private final HorizontalPickerTextBinding binding;

    public RangeViewHolder(HorizontalPickerTextBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bindNumber(int number) {
      this.binding.text.setText(String.valueOf(number));
    }
  }

  @Override
  public int getItemCount() {
    // count iterates over the range, so an empty range such as 5..4 yields zero items.
    return CollectionsKt.count(this.range);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Holders of another type are ignored.
    RangeViewHolder rangeViewHolder = holder instanceof RangeViewHolder ? (RangeViewHolder) holder : null;
    if (rangeViewHolder != null) {
      Number numberAt = valueAt(position);
      boolean bound = false;
      if (numberAt != null) {
        rangeViewHolder.bindNumber(numberAt.intValue());
        bound = true;
      }
      // A position outside the range must never be bound.
      if (!bound) {
        throw new IllegalStateException();
      }
    }
  }

  public final int indexOfValue(Integer value) {
    // Returns the zero-based index of value, or -1 when it lies outside the range; for 1..10,
    // value 5 gives 4.
    return CollectionsKt.indexOf(this.range, value);
  }

  // Value shown at the given position, or null when it falls outside the range.
  public final Integer valueAt(int position) {
    // Example: for 1..10, position 9 gives 10, while position 10 gives 11, which is past the last
    // value and returns null; a negative position falls below the first value.
    int value = this.range.getFirst() + position;
    IntProgression bounds = this.range;
    int begin = bounds.getFirst();
    // Both ends are inclusive: getFirst() is the first value and getLast() the last. Anything outside gives
    // null.
    return (value <= bounds.getLast() && begin <= value) ? Integer.valueOf(value) : null;
  }

  @Override
  public RangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    HorizontalPickerTextBinding binding =
      HorizontalPickerTextBinding.inflate(
        LayoutInflater.from(parent.getContext()),
        parent,
        false
      );
    return new RangeViewHolder(binding);
  }
}
