/*
 * Builds profile analytics events named with the profile_ prefix, all through static methods that
 * return a new event on every call, including the parameterless create_new event. Most events
 * identify the profile by its integer id. The four sync methods share one name, profile_sync, and
 * are told apart by their success and error_reason parameters.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import jlr.api.incar.model.Seat;

import app.profile.model.AvatarType;
import tracking.AnalyticsEvent;
import tracking.EventParams;

/**
 * Profile management analytics events.
 *
 * Covers profiles: creation, editing, seat and avatar assignment, removal and sync.
 */
public final class ProfileCommands {

    private static final String PROFILE = "profile_";

    public static final ProfileCommands instance = new ProfileCommands();
    /**
     * Completes the event name: the sync methods prepend PROFILE, giving profile_sync.
     */
    private static final String SYNC = "sync";

    private ProfileCommands(){

    }

    public static AnalyticsEvent launchEditEvent( int profileId) {
        return new AnalyticsEvent(PROFILE + "launch_edit", EventParams.of(new Pair[]{TuplesKt.to("profile_id", profileId)}));
    }

    public static AnalyticsEvent updateNameEvent( int profileId) {
        return new AnalyticsEvent(PROFILE + "update_name", EventParams.of(new Pair[]{TuplesKt.to("profile_id", profileId)}));
    }

    public static AnalyticsEvent assignSeatEvent( int profileId, Seat newSeat) {
        // The seat is recorded by its getFriendly text; a null seat throws here, unlike
        // SettingsCommands.seatSelectionChangedEvent, which substitutes none.
        return new AnalyticsEvent(PROFILE + "assign_seat", EventParams.of(new Pair[]{TuplesKt.to("profile_id", profileId), TuplesKt.to("new_seat", newSeat.getFriendly())}));
    }

    public static AnalyticsEvent updateAvatarEvent( int profileId,  AvatarType avatar) {
        // The avatar is recorded by its getLabel text, next to the profile id.
        return new AnalyticsEvent(PROFILE + "update_avatar", EventParams.of(new Pair[]{TuplesKt.to("profile_id", profileId), TuplesKt.to("new_avatar", avatar.getLabel())}));

    }

    public static AnalyticsEvent createNewEvent() {
        return new AnalyticsEvent(PROFILE + "create_new", null, 2, null);
    }

    public static AnalyticsEvent removeEvent( int profileId) {
        return new AnalyticsEvent(PROFILE + "remove", EventParams.of(new Pair[]{TuplesKt.to("profile_id", profileId)}));

    }

    public static AnalyticsEvent syncSuccessEvent() {
        return new AnalyticsEvent(PROFILE + SYNC, EventParams.of(new Pair[]{TuplesKt.to("success", true)}));
    }

    public static AnalyticsEvent syncNotLinkedEvent() {
        return new AnalyticsEvent(PROFILE + SYNC, EventParams.of(new Pair[]{TuplesKt.to("success", false), TuplesKt.to("error_reason", "not_linked")}));
    }

    public static AnalyticsEvent syncIncorrectCredentialsEvent( int retries) {
        // Only this failure also records retries: syncIncorrectCredentialsEvent(3) gives
        // profile_sync with success false, retries 3 and error_reason incorrect_credentials.
        return new AnalyticsEvent(PROFILE + SYNC, EventParams.of(new Pair[]{TuplesKt.to("success", false), TuplesKt.to("retries", retries), TuplesKt.to("error_reason", "incorrect_credentials")}));

    }

    public static AnalyticsEvent syncOtherErrorEvent() {
        return new AnalyticsEvent(PROFILE + SYNC, EventParams.of(new Pair[]{TuplesKt.to("success", false), TuplesKt.to("error_reason", "other_reason")}));
    }
}
