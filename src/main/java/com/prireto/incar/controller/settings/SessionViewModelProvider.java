package com.prireto.incar.controller.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

import session.SessionViewModel;

/**
 * Same deferred lookup for SessionViewModel. SettingsFragment passes the fragment itself with null
 * qualifier and parameters, and the lookup runs only on the first getValue().
 */
public final class SessionViewModelProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final dc.a_2 qualifier;
    final Function0 parameters;

    public SessionViewModelProvider(Fragment fragment, dc.a_2 qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        Fragment fragment = this.fragment;
        dc.a_2 qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return qb.a_2.a(fragment, qualifier,
                Reflection.getOrCreateKotlinClass(SessionViewModel.class), parameters);
    }
}
