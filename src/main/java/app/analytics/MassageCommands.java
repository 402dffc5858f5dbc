/*
 * Builds massage analytics events named with the massage_ prefix. Power on and off are shared
 * parameterless constants, while intensity, zone and program events are built on each call with
 * one parameter each.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import massage.MassageProgram;
import massage.MassageZone;
import tracking.AnalyticsEvent;
import tracking.EventParams;

/**
 * Massage analytics events.
 *
 * Covers massage power, intensity, zones and programs.
 */

public final class MassageCommands {

    private static final String MASSAGE = "massage_";
    public static final MassageCommands instance = new MassageCommands();

    // Power events

    public static final AnalyticsEvent powerOnEvent   = new AnalyticsEvent(MASSAGE + "power_on", null, 2, null);
    public static final AnalyticsEvent powerOffEvent = new AnalyticsEvent(MASSAGE + "power_off",null,2, null);

    private MassageCommands(){

    }

    // Parameterized events
    public final AnalyticsEvent intensityEvent( int intensity) {
        // The intensity is recorded as given, with no range check.
        return new AnalyticsEvent(MASSAGE + "intensity", EventParams.of(new Pair[]{TuplesKt.to("intensity", intensity)}));

    }

    public final AnalyticsEvent zoneEvent( MassageZone massageZone) {
        // Zone and program events record the enum's getValue result, not its constant name; a null
        // argument throws before any event is built.
        return new AnalyticsEvent(MASSAGE + "zone", EventParams.of(new Pair[]{TuplesKt.to("zone", massageZone.getValue())}));

    }

    public final AnalyticsEvent programEvent( MassageProgram massageProgram) {
        return new AnalyticsEvent(MASSAGE + "program", EventParams.of(new Pair[]{TuplesKt.to("program", massageProgram.getValue())}));

    }

    public final AnalyticsEvent getPowerOffEvent() {
        return powerOffEvent;
    }

    public final AnalyticsEvent getPowerOnEvent() {
        return powerOnEvent;
    }
}
