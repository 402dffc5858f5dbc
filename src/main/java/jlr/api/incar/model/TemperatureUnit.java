/*
 * Temperature units, each carrying a number pattern string; the Celsius pattern has one digit
 * after the point and the Fahrenheit pattern none.
 */
package jlr.api.incar.model;

public enum TemperatureUnit {
    Celsius("#0.0"),
    Fahrenheit("#0");

    private final String format;

    TemperatureUnit(String str) {
        this.format = str;
    }

    public final String getFormat() {
        return this.format;
    }
}
