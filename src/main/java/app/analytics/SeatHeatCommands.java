/*
 * Builds seat heating analytics events named with the seat_heat_ prefix. Power on and off are
 * shared parameterless constants, reachable by field or getter. Intensity and element toggle
 * events are built on each call by static methods.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import tracking.AnalyticsEvent;
import tracking.EventParams;

/**
 * Seat heating analytics events.
 *
 * Covers seat heating power, element toggling and intensity.
 */
public final class SeatHeatCommands {

    /**
     * Each constant carries the snake_case text recorded as the seat_element parameter, so
     * toggleOnEvent(CalfRest) yields seat_heat_toggle_on with seat_element calf_rest.
     */
    public enum SeatElement {
        Backrest("backrest"),
        CentreArmRest("centre_arm_rest"),
        DoorArmRest("door_arm_rest"),
        BottomCushion("bottom_cushion"),
        CalfRest("calf_rest"),
        FootRest("foot_rest");

        private final String value;

        SeatElement(String toValue) {
            this.value = toValue;
        }

        public final String getValue() {
            return value;
        }
    }

    private static final String SEAT_HEAT = "seat_heat_";
    public static final SeatHeatCommands instance = new SeatHeatCommands();

    public static final  AnalyticsEvent powerOnEvent   = new AnalyticsEvent(SEAT_HEAT + "power_on",null,2, null);
    public static final AnalyticsEvent powerOffEvent = new AnalyticsEvent(SEAT_HEAT + "power_off", null,2, null);

    private SeatHeatCommands(){

    }

    public static AnalyticsEvent intensityEvent( String intensity) {
        // The intensity is a string and is recorded unchanged.
        return new AnalyticsEvent(SEAT_HEAT + "intensity",EventParams.of(new Pair[]{TuplesKt.to("intensity", intensity)}));
    }

    public static AnalyticsEvent toggleOnEvent( SeatElement element) {
        return new AnalyticsEvent(SEAT_HEAT + "toggle_on",EventParams.of(new Pair[]{TuplesKt.to("seat_element", element.getValue())}));
    }

    /**
     * Differs from toggleOnEvent only in the event name; both record the same seat_element value.
     */
    public static AnalyticsEvent toggleOffEvent( SeatElement element) {
        return new AnalyticsEvent(SEAT_HEAT + "toggle_off", EventParams.of(new Pair[]{TuplesKt.to("seat_element", element.getValue())}));

    }

    public final AnalyticsEvent getPowerOffEvent() {
        return powerOffEvent;
    }

    public final AnalyticsEvent getPowerOnEvent() {
        return powerOnEvent;
    }

}
