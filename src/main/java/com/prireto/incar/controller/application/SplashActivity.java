/*
 * Forwarding screen: on creation it starts OnboardingActivity and finishes itself, so it never
 * stays on the back stack.
 */
package com.prireto.incar.controller.application;

import android.content.Intent;
import android.os.Bundle;

import com.prireto.incar.controller.onboarding.OnboardingActivity;

public final class SplashActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, OnboardingActivity.class));
        finish();
    }
}
