package com.prireto.incar.controller.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.SheetHeaderBinding;

import app.function.a_2;

import ra.l_2;
import ra.m_2;

/**
 * Produces the sheet header binding for the view passed in. That view is cast to ViewGroup, so it
 * must be one.
 */
public final class BindingInflater extends m_2 implements a_2 {
    final View view;

    public BindingInflater(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final c1.a_2 d() {
        LayoutInflater inflater = LayoutInflater.from(this.view.getContext());
        l_2.d(inflater, "from(context)");
        return SheetHeaderBinding.inflate(inflater, (ViewGroup) this.view);
    }
}
