/*
 * Holds one parameterless front_seat_away event, created once and shared through both the public
 * field and getAwayEvent.
 */
package app.analytics;

import tracking.AnalyticsEvent;

/**
 * Front seat analytics events.
 */
public final class FrontSeatCommands {

    public static final FrontSeatCommands instance = new FrontSeatCommands();

    public static final AnalyticsEvent awayEvent = new AnalyticsEvent("front_seat_away", null, 2, null);

    private FrontSeatCommands(){

    }

    public final AnalyticsEvent getAwayEvent() {
        return awayEvent;
    }
}
