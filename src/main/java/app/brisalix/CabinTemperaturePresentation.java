/*
 * Immutable value holder for a temperature picker setup: the current value, an int format, the min
 * and max range, the step and the decimal pattern. Equality, hashing and toString cover all six
 * fields, so two instances with identical settings compare equal.
 */
package app.brisalix;

import kotlin.jvm.internal.Intrinsics;

public final class CabinTemperaturePresentation {
    private final double value;
    private final int format;
    private final double min;
    private final double max;
    private final double increment;
    private final String decimalFormat;

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof CabinTemperaturePresentation))
            return false;

        CabinTemperaturePresentation that = (CabinTemperaturePresentation) other;
        // Double.compare is used rather than ==, so NaN equals itself and 0.0 differs from -0.0.
        // Because both Double.compare and Double.hashCode work on the bit pattern, equal objects
        // also hash alike.
        if (Double.compare(value, that.value) != 0)
            return false;

        if (format != that.format)
            return false;

        if (Double.compare(min, that.min) != 0)
            return false;

        if (Double.compare(max, that.max) != 0)
            return false;

        if (Double.compare(increment, that.increment) != 0)
            return false;

        return Intrinsics.areEqual(decimalFormat, that.decimalFormat);
    }

    @Override
    public int hashCode() {
        // Folds all six fields in declaration order with the multiplier 31. The constructor
        // guarantees decimalFormat is non-null, so its hashCode call cannot fail.
        return ((((Double.hashCode(value) * 31 + format) * 31 + Double.hashCode(min)) * 31
                + Double.hashCode(max)) * 31 + Double.hashCode(increment)) * 31 + decimalFormat.hashCode();
    }

    @Override
    public String toString() {
        return "CabinTemperaturePresentation(value=" + value + ", format=" + format + ", min=" + min + ", max=" + max
                + ", increment=" + increment + ", decimalFormat=" + decimalFormat + ")";
    }

    public CabinTemperaturePresentation(double value, int format, double min, double max, double increment, String decimalFormat) {
        Intrinsics.checkNotNullParameter(decimalFormat, "decimalFormat");
        this.value = value;
        this.format = format;
        this.min = min;
        this.max = max;
        this.increment = increment;
        this.decimalFormat = decimalFormat;
    }

    public final String getDecimalFormat() {
        return decimalFormat;
    }

    public final int getFormat() {
        return format;
    }

    public final double getIncrement() {
        return increment;
    }

    public final double getMax() {
        return max;
    }

    public final double getMin() {
        return min;
    }

    public final double getValue() {
        return value;
    }
}
