/*
 * RecyclerView adapter for a temperature picker. The min, max and increment setters define an
 * evenly spaced list of values; getItemCount counts them, valueAt maps a position to its value and
 * positionOf maps a value back to a position. onBindViewHolder formats each value with the decimal
 * pattern and hands it to TemperatureViewHolder, which places it into the unit string resource.
 * None of the range or format setters calls notifyDataSetChanged, so rows already on screen keep
 * their old text until the adapter is refreshed.
 */
package app.brisalix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prireto.landrover.incar.controller.R;

import app.binding.HorizontalPickerTextBinding;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class CabinTemperatureAdapter extends RecyclerView.Adapter<CabinTemperatureAdapter.TemperatureViewHolder> {
    private double minValue;
    private double maxValue;
    /**
     * Step between neighbouring positions; the item count and every position conversion depend on
     * it.
     */
    private double increment = 0.5;
    private int unitResId = R.string.general_temperature_celsius;

    private String decimalPattern = "#0.0";

    @Override
    public int getItemCount() {
        // Counts both ends of the range: with min 16, max 28 and increment 0.5, (28 - 16) / 0.5 =
        // 24 steps, so there are 25 items. Rounding absorbs small floating-point error in the
        // division.
        return 1 + MathKt.roundToInt((maxValue - minValue) / increment);
    }

    // Returns -1 when the value lies outside the picker's positions.
    public final int positionOf(double value) {
        // The raw step count may fall between two steps and is rounded later: 21.2 with min 16 and
        // increment 0.5 gives 10.4, which becomes position 10.
        Double position = (value - minValue) / increment;
        double positionValue = position;
        // Rejects negative step counts and any that round to the item count or beyond. For
        // example, 28.5 with max 28 gives 25, equal to the 25 items, so the result is -1. A value
        // slightly below min, such as -0.2 steps, is also rejected even though it would round to
        // 0.
        if (!(positionValue >= 0.0 && MathKt.roundToInt(positionValue) < getItemCount()))
            position = null;

        return position == null ? -1 : MathKt.roundToInt(position);
    }

    public final double valueAt(int position) {
        // Inverse of positionOf for in-range positions: position 10 with min 16 and increment 0.5
        // gives 21.0.
        return minValue + (increment * position);
    }

    @Override
    public TemperatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        HorizontalPickerTextBinding binding = HorizontalPickerTextBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TemperatureViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TemperatureViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A new DecimalFormat is built for each bind, so a changed pattern affects rows bound
        // afterwards. The default #0.0 pattern always shows one fraction digit, so 5 appears as
        // 5.0, using the locale's decimal separator.
        String formatted = new DecimalFormat(decimalPattern).format(valueAt(position));
        Intrinsics.checkNotNullExpressionValue(formatted, "DecimalFormat(decimalFor\u2026format(valueOf(position))");
        holder.showTemperature(formatted, unitResId);
    }

    public final void setDecimalPattern(String decimalPattern) {
        Intrinsics.checkNotNullParameter(decimalPattern, "<set-?>");
        this.decimalPattern = decimalPattern;
    }

    public final void setIncrement(double increment) {
        this.increment = increment;
    }

    public final void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public final void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public final void setUnitResId(int unitResId) {
        this.unitResId = unitResId;
    }

    public final class TemperatureViewHolder extends RecyclerView.ViewHolder {
        private final HorizontalPickerTextBinding binding;

        public TemperatureViewHolder(HorizontalPickerTextBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void showTemperature(String temperature, int formatResId) {
            Intrinsics.checkNotNullParameter(temperature, "temperature");
            // The unit resource is used as a format string, with the formatted number as its
            // single argument.
            this.binding.text.setText(this.itemView.getResources().getString(formatResId, temperature));
        }
    }
}
