/*
 * Deferred lookup of the ThemeRepository instance from Koin. The constructor captures the Android
 * component, a qualifier and a parameter supplier. invoke asks the Koin container reached through
 * that component for the type, so it only succeeds once Koin has been started. InVehicleController
 * wraps it in a lazy, so the lookup runs on first access.
 */
package com.prireto.incar.controller.application;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.settings.ThemeRepository;

public final class InVehicleController$c extends Lambda implements Function0 {
    final /* synthetic */ ComponentCallbacks $this_inject;
    final /* synthetic */ org.koin.core.qualifier.Qualifier $qualifier;
    final /* synthetic */ Function0 $parameters;

    public InVehicleController$c(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // With both extras null, Koin returns the default, unqualified ThemeRepository definition.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ThemeRepository.class), this.$qualifier, this.$parameters);
    }
}
