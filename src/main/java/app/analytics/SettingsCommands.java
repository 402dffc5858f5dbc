/*
 * Builds settings analytics events named with the settings_ prefix. Parameterless events are
 * public constants created once and reachable directly or through matching getters, so every
 * caller gets the same object. Theme and seat selection events are built on each call by static
 * methods that turn their argument into a text parameter, with fallbacks for unmatched or missing
 * input. The private constructor keeps instance the only instance.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import jlr.api.incar.model.Seat;
import jlr.style.DayNightMode;

import tracking.AnalyticsEvent;
import tracking.EventParams;

/**
 * Settings analytics events.
 *
 * Covers the settings pages: seat selection, credentials, theme and general settings.
 */
public final class SettingsCommands {
    
    private static final String PREFIX = "settings_";
    public static final SettingsCommands instance = new SettingsCommands();

    public static final AnalyticsEvent seatSelectionOpenedEvent = new AnalyticsEvent( PREFIX + "seat_selection_opened",null,2, null);
    public static final AnalyticsEvent saveSeatEvent = new AnalyticsEvent(PREFIX + "save_seat", null, 2, null);

    public static final AnalyticsEvent restoreSeatEvent = new AnalyticsEvent(PREFIX + "restore_seat", null, 2, null);

    public static final AnalyticsEvent updateCredentialsEvent = new AnalyticsEvent(PREFIX + "update_credentials", null, 2, null);
    public static final AnalyticsEvent removeVehicleEvent = new AnalyticsEvent(PREFIX + "remove_vehicle", null, 2, null);
    public static final AnalyticsEvent termsConditionsViewedEvent = new AnalyticsEvent(PREFIX + "terms_conditions_viewed", null, 2, null);
    public static final AnalyticsEvent privacyPolicyViewedEvent = new AnalyticsEvent(PREFIX + "privacy_policy_viewed", null, 2, null);
    public static final AnalyticsEvent ossLicencesViewedEvent = new AnalyticsEvent(PREFIX + "oss_licences_viewed",null,2, null);
    public static final AnalyticsEvent deviceNameUpdatedEvent = new AnalyticsEvent(PREFIX + "device_name_updated", null, 2, null);
    public static final AnalyticsEvent editVehicleNameEvent = new AnalyticsEvent(PREFIX + "edit_vehicle_name", null, 2, null);
    private SettingsCommands(){

    }

    public static AnalyticsEvent themeUpdatedEvent( DayNightMode dayNightMode) {
        String theme;

        // Day gives Light, Night gives Dark and any other constant gives System, so
        // themeUpdatedEvent(Night) yields settings_theme_updated with new_theme Dark; a null mode
        // throws at the switch.
        switch (dayNightMode) {
            case Day:
                theme = "Light";
                break;
            case Night:
                theme = "Dark";
                break;
            default:
                theme = "System";
                break;
        }
        // The event name is the same for every theme; only new_theme changes.
        return new AnalyticsEvent(PREFIX + "theme_updated",EventParams.of(new Pair[]{TuplesKt.to("new_theme", theme)}));
    }

    public static AnalyticsEvent seatSelectionChangedEvent( Seat newSeat) {
        // Starts at none and is replaced only when both the seat and its getFriendly text are
        // non-null, so a null seat and a seat with no friendly text both record new_seat none.
        String seatName = "none";
        if (newSeat != null) {
            String friendly = newSeat.getFriendly();
            if (friendly != null) {
                seatName = friendly;
            }
        }
        return new AnalyticsEvent(PREFIX + "seat_selection_changed", EventParams.of(new Pair[]{TuplesKt.to("new_seat", seatName)}));
    }

    /**
     * Each getter below returns the constant field of the same name, so calling it is the same as
     * reading the field directly.
     */
    public final AnalyticsEvent getDeviceNameUpdatedEvent() {
        return deviceNameUpdatedEvent;
    }

    public final AnalyticsEvent getEditVehicleNameEvent() {
        return editVehicleNameEvent;
    }

    public final AnalyticsEvent getOssLicencesViewedEvent() {
        return ossLicencesViewedEvent;
    }

    public final AnalyticsEvent getPrivacyPolicyViewedEvent() {
        return privacyPolicyViewedEvent;
    }

    public final AnalyticsEvent getRemoveVehicleEvent() {
        return removeVehicleEvent;
    }

    public final AnalyticsEvent getRestoreSeatEvent() {
        return restoreSeatEvent;
    }

    public final AnalyticsEvent getSaveSeatEvent() {
        return saveSeatEvent;
    }

    public final AnalyticsEvent getSeatSelectionOpenedEvent() {
        return seatSelectionOpenedEvent;
    }

    public final AnalyticsEvent getTermsConditionsViewedEvent() {
        return termsConditionsViewedEvent;
    }

    public final AnalyticsEvent getUpdateCredentialsEvent() {
        return updateCredentialsEvent;
    }
}
