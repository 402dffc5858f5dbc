/*
 * Supplies a function that inflates the setting row layout binding, using an inflater from the
 * given view's context and that view as the parent; the row wraps it in a lazy, so this runs at
 * most once per view.
 */
package com.prireto.incar.controller.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.binding.SettingItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingItemBindingFactory extends Lambda implements Function0 {
    final View view;

    public SettingItemBindingFactory(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ViewBinding invoke() {
        return SettingItemBinding.inflate(
                LayoutInflater.from(view.getContext()),
                (ViewGroup) view
        );
    }
}
