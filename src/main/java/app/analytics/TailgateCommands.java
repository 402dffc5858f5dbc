/*
 * Holds the tailgate power on and off events as shared parameterless constants, created once when
 * the class loads and reachable through the public fields or getters; a pause event is also built
 * but kept private.
 */
package app.analytics;

import tracking.AnalyticsEvent;

/**
 * Tailgate analytics events.
 *
 * Covers tailgate power controls.
 */
public final class TailgateCommands {

    public static final TailgateCommands instance = new TailgateCommands();

    // Power events

    public static final AnalyticsEvent powerOnEvent   = new AnalyticsEvent("tailgate_power_on", null, 2, null);
    public static final AnalyticsEvent powerOffEvent = new AnalyticsEvent("tailgate_power_off",null,2, null);

    // Simple events

     private static final AnalyticsEvent pauseEvent    = new AnalyticsEvent("tailgate_pause",null,2, null);

    private TailgateCommands(){

    }

    public final AnalyticsEvent getPowerOnEvent() {
        return powerOnEvent;
    }

    public final AnalyticsEvent getPowerOffEvent() {
        return powerOffEvent;
    }
}
