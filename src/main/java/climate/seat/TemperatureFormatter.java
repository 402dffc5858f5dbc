/*
 * Maps the six heating and cooling SeatIntensity levels to signed strings from one DecimalFormat,
 * and maps such strings back to a level or to a fixed ASCII label. For those six levels,
 * formatTemperature and parseTemperature undo each other. With ASCII digits, MaxCool formats as
 * "-3" and parses back to MaxCool. Any other level formats as "-", which parses to Unknown.
 */
package climate.seat;

import java.text.DecimalFormat;

import kotlin.Unit;

import mimera.SeatIntensity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts seat intensity levels to signed labels such as "+1" or "-2" and back.
 */
public final class TemperatureFormatter {
    /**
     * Built once per instance. DecimalFormat is not synchronized, so one formatter should not be
     * used from several threads at once without outside locking.
     */
    private final DecimalFormat format;

    public TemperatureFormatter() {
        // new DecimalFormat() takes the default locale's symbols and only the sign prefixes are
        // fixed, so 2 becomes "+2" and -2 becomes "-2".
        DecimalFormat $this$apply = new DecimalFormat();
        $this$apply.setPositivePrefix("+");
        $this$apply.setNegativePrefix("-");
        Unit unit = Unit.INSTANCE;
        this.format = $this$apply;
    }

    public final String formatTemperature(SeatIntensity temperature) {
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        String formatted;
        try {
            switch (temperature) {
                case MinHeat:
                    // Heat levels map to 1 to 3 and cool levels to -1 to -3; parseTemperature and
                    // toSignedLabel compare against these same numbers.
                    formatted = format.format(1L);
                    break;
                case MidHeat:
                    formatted = format.format(2L);
                    break;
                case MaxHeat:
                    formatted = format.format(3L);
                    break;
                case MinCool:
                    formatted = format.format(-1L);
                    break;
                case MidCool:
                    formatted = format.format(-2L);
                    break;
                case MaxCool:
                    formatted = format.format(-3L);
                    break;
                default:
                    // Any level not listed, such as Unknown, gives "-". That string matches no
                    // formatted number, so parsing it yields Unknown.
                    formatted = "-";
                    break;
            }
        } catch (ArithmeticException e) {
            // On ArithmeticException the error goes to logging.Logger.error and an empty string is returned
            // instead of a label.
            logging.Logger.error(e);
            formatted = "";
        }
        return formatted;
    }

    public final SeatIntensity parseTemperature(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        SeatIntensity parsed;
        try {
            // Each candidate is formatted again with the same instance and compared exactly, so
            // input must match that output character for character. For example, "+4", "2" and ""
            // all give Unknown, since 2 formats as "+2".
            parsed = Intrinsics.areEqual(string, format.format(3L)) ? SeatIntensity.MaxHeat
                    : Intrinsics.areEqual(string, format.format(2L)) ? SeatIntensity.MidHeat
                    : Intrinsics.areEqual(string, format.format(1L)) ? SeatIntensity.MinHeat
                    : Intrinsics.areEqual(string, format.format(-1L)) ? SeatIntensity.MinCool
                    : Intrinsics.areEqual(string, format.format(-2L)) ? SeatIntensity.MidCool
                    : Intrinsics.areEqual(string, format.format(-3L)) ? SeatIntensity.MaxCool
                    : SeatIntensity.Unknown;
        } catch (ArithmeticException e) {
            logging.Logger.error(e);
            parsed = SeatIntensity.Unknown;
        }
        return parsed;
    }

    public final String toSignedLabel(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        String label;
        try {
            // Turns a formatted string into a fixed ASCII label that does not depend on the
            // locale's digits. For example, "+1" gives "+1", and the "-" from an unlisted level
            // gives "0".
            label = Intrinsics.areEqual(string, format.format(3L)) ? "+3"
                    : Intrinsics.areEqual(string, format.format(2L)) ? "+2"
                    : Intrinsics.areEqual(string, format.format(1L)) ? "+1"
                    : Intrinsics.areEqual(string, format.format(-1L)) ? "-1"
                    : Intrinsics.areEqual(string, format.format(-2L)) ? "-2"
                    : Intrinsics.areEqual(string, format.format(-3L)) ? "-3"
                    : "0";
        } catch (ArithmeticException e) {
            logging.Logger.error(e);
            label = "";
        }
        return label;
    }
}
