/*
 * Demo screen that installs the LiveDataExt hook before the base onCreate runs, then inflates the
 * activity_demo layout.
 */
package com.prireto.incar.controller.demo;

import android.os.Bundle;

import com.prireto.landrover.incar.controller.R;

import extensions.LiveDataExt;

public final class DemoActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LiveDataExt.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }
}
