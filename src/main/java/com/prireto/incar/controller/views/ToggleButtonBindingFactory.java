/*
 * Supplies a function that inflates the toggle button layout binding, using an inflater from the
 * given view's context and that view as the parent; the button view wraps it in a lazy, so this
 * runs at most once per view.
 */
package com.prireto.incar.controller.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.binding.ToggleButtonBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleButtonBindingFactory extends Lambda implements Function0 {
    final View view;

    public ToggleButtonBindingFactory(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ViewBinding invoke() {
        return ToggleButtonBinding.inflate(
                LayoutInflater.from(view.getContext()),
                (ViewGroup) view
        );
    }
}
