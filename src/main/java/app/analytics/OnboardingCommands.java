/*
 * Builds analytics events for the onboarding flow, named with the onboarding_ prefix.
 * Parameterless events and the scan success event are created once as constants and handed out by
 * getters, so every caller shares them. Permission, scan failure, vehicle selection and reconnect
 * events are built on each call. The private constructor keeps instance the only instance.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.TuplesKt;

import tracking.AnalyticsEvent;
import tracking.EventParams;

/**
 * Onboarding analytics events.
 *
 * Covers the initial setup flow: hotspot and WiFi settings, QR code scanning, reconnection and
 * vehicle selection.
 */
public final class OnboardingCommands {
    private static final String ONBOARDING         = "onboarding_";

    public static final OnboardingCommands instance = new OnboardingCommands();
    private static final AnalyticsEvent firstRunEvent = new AnalyticsEvent(ONBOARDING + "first_run",null,2, null);
    /**
     * Also returned by getLoadingEvent; it has no getter under its own name.
     */
    private static final AnalyticsEvent openWIFISettingsEvent = new AnalyticsEvent(ONBOARDING + "open_wifi_settings", null, 2, null);
    private static final AnalyticsEvent hotspotEnabledEvent = new AnalyticsEvent(ONBOARDING + "hotspot_enabled", null, 2, null);
    private static final AnalyticsEvent openQrScannerEvent = new AnalyticsEvent(ONBOARDING + "open_qr_scanner", null, 2, null);
    private static final AnalyticsEvent qrScanMaxAttemptsEvent = new AnalyticsEvent(ONBOARDING + "qr_code_scan_max_attempts",null,2, null);
    private static final AnalyticsEvent qrScanConnectedEvent = new AnalyticsEvent(ONBOARDING + "qr_code_scan_connected",null,2, null);
    /**
     * Success and failure share the qr_code_scan name and differ in the success parameter; the
     * failure built by qrScanFailedEvent adds an error_reason, so a consumer must read the
     * parameters to tell them apart.
     */
    private static final AnalyticsEvent qrScanSuccessEvent = new AnalyticsEvent(ONBOARDING + "qr_code_scan", EventParams.of(new Pair[]{TuplesKt.to("success", true)}));
    private static final AnalyticsEvent vehicleSelectionAddNewEvent = new AnalyticsEvent(ONBOARDING + "vehicle_selection_add_new",null,2, null);

    private OnboardingCommands(){

    }

    public final AnalyticsEvent cameraPermissionEvent( boolean granted) {
        return new AnalyticsEvent(ONBOARDING + "camera_permission", EventParams.of(new Pair[]{TuplesKt.to("permission_granted", granted)}));
    }

    public final AnalyticsEvent qrScanFailedEvent( String errorReason) {
        return new AnalyticsEvent(ONBOARDING + "qr_code_scan", EventParams.of(new Pair[]{TuplesKt.to("success", false), TuplesKt.to("error_reason", errorReason)}));
    }

    /**
     * The count is recorded as given; zero passes through like any other value.
     */
    public final AnalyticsEvent vehicleSelectionEvent( int vehicleCount) {
        return new AnalyticsEvent(ONBOARDING + "vehicle_selection", EventParams.of(new Pair[]{TuplesKt.to("vehicle_count", vehicleCount)}));

    }

    public final AnalyticsEvent reconnectAttemptEvent( boolean success, boolean isAuto,  String error) {
        // Records success, auto_reconnect and error_reason in that order, e.g.
        // reconnectAttemptEvent(false, true, "timeout") gives success false, auto_reconnect true,
        // error_reason timeout; the error text is passed as given even when success is true.
        return new AnalyticsEvent(ONBOARDING + "reconnect_attempt", EventParams.of(new Pair[]{TuplesKt.to("success", success), TuplesKt.to("auto_reconnect", isAuto), TuplesKt.to("error_reason", error)}));
    }

    public final AnalyticsEvent getFirstRunEvent() {
        return firstRunEvent;
    }

    public final AnalyticsEvent getHotspotEnabledEvent() {
        return hotspotEnabledEvent;
    }

    public final AnalyticsEvent getQrScanConnectedEvent() {
        return qrScanConnectedEvent;
    }

    public final AnalyticsEvent getQrScanMaxAttemptsEvent() {
        return qrScanMaxAttemptsEvent;
    }

    /**
     * The event that the setup screen's loading state tracks: the phone's Wi-Fi settings being opened to join the
     * vehicle's hotspot.
     */
    public final AnalyticsEvent getLoadingEvent() {
        return openWIFISettingsEvent;
    }

    public final AnalyticsEvent getOpenQrScannerEvent() {
        return openQrScannerEvent;
    }

    public final AnalyticsEvent getQrScanSuccessEvent() {
        return qrScanSuccessEvent;
    }

    public final AnalyticsEvent getVehicleSelectionAddNewEvent() {
        return vehicleSelectionAddNewEvent;
    }
}
