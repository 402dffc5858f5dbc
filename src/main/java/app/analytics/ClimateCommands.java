package app.analytics;

import fa.m_2;
import fa.n_2;
import fa.s_2;

import tracking.AnalyticsEvent;
import tracking.EventParams;

/**
 * Climate analytics events.
 *
 * Covers climate control: temperature, fan speed, air distribution and chiller.
 */

public final class ClimateCommands {
    
    /**
     * Each constant is logged as a lowercase string by distributionEvent.
     */
    public enum ClimateDirection {
        Face, Feet, Both
    }

    private static final String CLIMATE          = "climate_";

    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final ClimateCommands instance = new ClimateCommands();

    /**
     * Built once; every call to the getters returns the same instance.
     */
    private static final AnalyticsEvent powerOnEvent  = new AnalyticsEvent(CLIMATE + "power_on", null, 2, null);
    private static final AnalyticsEvent powerOffEvent = new AnalyticsEvent(CLIMATE + "power_off",null,2, null);

    private ClimateCommands(){

    }

    public final AnalyticsEvent temperatureEvent(double temperature, boolean increasing) {
        // The direction comes only from the flag: true logs "heating" and false logs "cooling".
        return new AnalyticsEvent(CLIMATE + "temperature", EventParams.of(new n_2[]{s_2.a("temperature", temperature), s_2.a("direction", increasing ? "heating" : "cooling")}));
    }

    public final AnalyticsEvent fanSpeedEvent( int speed,  boolean increasing) {
        // Unlike temperatureEvent, the direction here is logged as the boolean "incrementing".
        return new AnalyticsEvent(CLIMATE + "fan_speed", EventParams.of(new n_2[]{s_2.a("speed", speed), s_2.a("incrementing", increasing)}));
    }

    public final AnalyticsEvent distributionEvent( ClimateDirection direction, boolean selected) {
        String value;
        // A null direction throws NullPointerException at the switch.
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
            // Reached only by a constant that has no case above.
            default:
                throw new m_2();
        }

        return new AnalyticsEvent(CLIMATE + "distribution", EventParams.of(new n_2[]{s_2.a("direction", value), s_2.a("enabled", selected)}));
    }

    public final AnalyticsEvent chillerEvent( boolean selected) {
        return new AnalyticsEvent(CLIMATE + "chiller", EventParams.of(new n_2[]{s_2.a("enabled", selected)}));

    }

    public final AnalyticsEvent autoFanSpeedEvent(boolean selected) {
        return new AnalyticsEvent(CLIMATE + "auto_fan_speed", EventParams.of(new n_2[]{s_2.a("enabled", selected)}));

    }

    public final AnalyticsEvent getPowerOffEvent() {
        return powerOffEvent;
    }

    public final AnalyticsEvent getPowerOnEvent() {
        return powerOnEvent;
    }
}
