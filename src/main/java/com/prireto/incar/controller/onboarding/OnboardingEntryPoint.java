/*
 * Reasons onboarding was opened; `OnboardingActivity` shows a dialog for each one except
 * `CancelledByUser`.
 */
package com.prireto.incar.controller.onboarding;

public enum OnboardingEntryPoint {
    DeviceDeleted,
    StoppedByIVI,
    ConnectionError,
    WifiError,
    CancelledByUser
}
