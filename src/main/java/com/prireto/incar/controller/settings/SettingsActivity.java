/*
 * Shows the settings layout through the base activity, installing the LiveData extension on this
 * activity before the base onCreate runs.
 */
package com.prireto.incar.controller.settings;

import android.os.Bundle;

import base.BaseActivity;

import extensions.LiveDataExt;

import com.prireto.landrover.incar.controller.R;

public final class SettingsActivity extends BaseActivity {
    public SettingsActivity() {
        super(R.layout.activity_settings);
    }

    @Override
    protected void onCreate( Bundle state ) {
        LiveDataExt.install(this);
        super.onCreate(state);
    }
}
