package com.prireto.incar.controller.application;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import analytics.AnalyticsModule;

import app.connection.state.VehicleModule;

import app.di.AppModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import network.NetworkModule;

import kotlin.jvm.internal.Lambda;

import climate.seat.SeatModuleHolder;

import services.AppServices;

import app.sessionstop.CoreModule;
import app.sessionstop.SessionStoppedBehaviour;

import app.settings.ThemeRepository;

import org.koin.core.KoinApplication;

import utils.KoinDefaults;

/**
 * Application entry point. onCreate fixes the start-up order, and every injected value here is
 * read only after Koin has started.
 */
public final class InVehicleController extends Application implements LifecycleObserver {
    private final Lazy sessionService;
    private final Lazy vehicleManager;

    /**
     * Both fields use SYNCHRONIZED mode with a supplier that asks for one type. getValue is first
     * called in onCreate, after setupKoin.
     */
    public InVehicleController() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        sessionService = LazyKt.lazy(mode, new InVehicleController$b(this, null, null));
        vehicleManager = LazyKt.lazy(mode, new InVehicleController$c(this, null, null));
    }

    private final SessionStoppedBehaviour getSessionService() {
        return (SessionStoppedBehaviour) sessionService.getValue();
    }

    private final ThemeRepository getVehicleManager() {
        return (ThemeRepository) vehicleManager.getValue();
    }

    private final void startSession() {
        getSessionService().register();
    }

    private final void initAppServices() {
        AppServices.INSTANCE.init(this);
    }

    private final void setupKoin() {
        // Koin start-up block: logger defaults, Android context and the app's modules
        final class KoinSetup extends Lambda implements kotlin.jvm.functions.Function1<KoinApplication, Unit> {
            KoinSetup() {
                super(1);
            }

            public final void apply(KoinApplication koinApplication) {
                KoinDefaults.setupDefaults(koinApplication, null, 1, null);
                org.koin.android.ext.koin.KoinExtKt.androidContext(koinApplication, InVehicleController.this);
                // The two injected fields need a SessionStoppedBehaviour and a ThemeRepository.
                // Each must be declared in one of these modules, or the lookup in onCreate has
                // nothing to return.
                koinApplication.modules(kotlin.collections.CollectionsKt.listOf(new org.koin.core.module.Module[]{
                        NetworkModule.getModule(),
                        CoreModule.getModule(),
                        AppModule.getModule(),
                        AnalyticsModule.getModule(),
                        VehicleModule.getModule(),
                        SeatModuleHolder.getSeatModule()
                }));
            }

            @Override
            public Unit invoke(KoinApplication o) {
                // Forwards the argument to apply.
                apply(o);
                return Unit.INSTANCE;
            }
        }
        org.koin.core.context.DefaultContextExtKt.startKoin(new KoinSetup());
    }

    private final void configureStartup() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        configureStartup();
        // Koin starts here. initAppServices, startSession and applyTheme come after it because
        // they read injected or configured state.
        setupKoin();
        initAppServices();
        startSession();
        // This is the first read of vehicleManager, so ThemeRepository is resolved at this point.
        getVehicleManager().applyTheme();
    }
}
