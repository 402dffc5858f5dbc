/*
 * Builds the climate analytics events, each named with the climate_ prefix. The power on and off
 * events carry no parameters and are created once as constants, so every getter call returns the
 * same object. The other methods build a fresh event on each call, passing key/value pairs to
 * EventParams.of. The private constructor keeps instance the only instance.
 */
package app.analytics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

import tracking.AnalyticsEvent;
import tracking.EventParams;

/**
 * Climate analytics events.
 *
 * Covers climate control: temperature, fan speed, air distribution and chiller.
 */

public final class ClimateCommands {
    
    public enum ClimateDirection {
        Face, Feet, Both
    }

    private static final String CLIMATE          = "climate_";

    public static final ClimateCommands instance = new ClimateCommands();

    private static final AnalyticsEvent powerOnEvent  = new AnalyticsEvent(CLIMATE + "power_on", null, 2, null);
    private static final AnalyticsEvent powerOffEvent = new AnalyticsEvent(CLIMATE + "power_off",null,2, null);

    private ClimateCommands(){

    }

    public final AnalyticsEvent temperatureEvent(double temperature, boolean increasing) {
        // The direction parameter is heating when increasing is true and cooling otherwise:
        // temperatureEvent(21.5, false) yields climate_temperature with temperature 21.5 and
        // direction cooling.
        return new AnalyticsEvent(CLIMATE + "temperature", EventParams.of(new Pair[]{TuplesKt.to("temperature", temperature), TuplesKt.to("direction", increasing ? "heating" : "cooling")}));
    }

    public final AnalyticsEvent fanSpeedEvent( int speed,  boolean increasing) {
        return new AnalyticsEvent(CLIMATE + "fan_speed", EventParams.of(new Pair[]{TuplesKt.to("speed", speed), TuplesKt.to("incrementing", increasing)}));
    }

    public final AnalyticsEvent distributionEvent( ClimateDirection direction, boolean selected) {
        String value;
        // Maps each direction to a lowercase value, so Both becomes both; the default throws only
        // for a constant outside the three, and a null direction fails at the switch itself.
        switch(direction) {
            case Face:
                value = "face";
                break;
            case Feet:
                value = "feet";
                break;
            case Both:
                value = "both";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return new AnalyticsEvent(CLIMATE + "distribution", EventParams.of(new Pair[]{TuplesKt.to("direction", value), TuplesKt.to("enabled", selected)}));
    }

    public final AnalyticsEvent chillerEvent( boolean selected) {
        return new AnalyticsEvent(CLIMATE + "chiller", EventParams.of(new Pair[]{TuplesKt.to("enabled", selected)}));

    }

    public final AnalyticsEvent autoFanSpeedEvent(boolean selected) {
        return new AnalyticsEvent(CLIMATE + "auto_fan_speed", EventParams.of(new Pair[]{TuplesKt.to("enabled", selected)}));

    }

    public final AnalyticsEvent getPowerOffEvent() {
        return powerOffEvent;
    }

    public final AnalyticsEvent getPowerOnEvent() {
        return powerOnEvent;
    }
}
