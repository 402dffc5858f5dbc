/*
 * A two-valued onboarding mode, either `Peek` or `Full`.
 */
package com.prireto.incar.controller.onboarding;

public enum OnboardingMode {
    Peek,
    Full
}
