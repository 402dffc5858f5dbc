package com.prireto.incar.controller.settings.subscreens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.function.a_2;

import ra.m_2;
import ra.s_2;

import com.prireto.incar.controller.settings.SettingsViewModel;

/**
 * @class com.prireto.incar.controller.settings.subscreens.SaveSeatViewModelProvider
 */
public final class SaveSeatViewModelProvider extends m_2 implements a_2 {
    /**
     * Captured at construction and passed on unchanged each time the view model is resolved.
     */
    final Fragment val$fragment;
    final dc.a_2 val$qualifier;
    final a_2 val$parameters;

    public SaveSeatViewModelProvider(final Fragment fragment, final dc.a_2 qualifier, final a_2 parameters) {
        super(0);
        this.val$fragment = fragment;
        this.val$qualifier = qualifier;
        this.val$parameters = parameters;
    }

    @Override
    public final ViewModel d() {
        return qb.a_2.a(this.val$fragment, this.val$qualifier, s_2.b(SettingsViewModel.class), this.val$parameters);
    }
}
