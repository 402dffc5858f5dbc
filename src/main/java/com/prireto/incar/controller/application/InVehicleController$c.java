package com.prireto.incar.controller.application;

import android.content.ComponentCallbacks;

import app.function.a_2;

import ra.m_2;
import ra.s_2;

import app.settings.ThemeRepository;

/**
 * Supplier behind vehicleManager. It looks up a ThemeRepository through $this_inject.
 */
public final class InVehicleController$c extends m_2 implements a_2 {
    final /* synthetic */ ComponentCallbacks $this_inject;
    final /* synthetic */ dc.a_2 $qualifier;
    final /* synthetic */ a_2 $parameters;

    public InVehicleController$c(ComponentCallbacks componentCallbacks, dc.a_2 qualifier, a_2 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object d() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // InVehicleController passes null for both qualifier and parameters, so the class is the
        // only key given.
        return lb.a_2.a(componentCallbacks).c(s_2.b(ThemeRepository.class), this.$qualifier, this.$parameters);
    }
}
