package com.prireto.incar.controller.demo;

import android.os.Bundle;

import com.prireto.landrover.incar.controller.R;

import utils.LiveDataExt;

public final class DemoActivity extends e.b_2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, in the same order as MainActivity.
        LiveDataExt.prepare(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }
}
