package com.prireto.incar.controller.application;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import analytics.AnalyticsModule;

import app.connection.state.VehicleModule;

import app.di.AppModule;

import fa.g_2;
import fa.i_2;
import fa.l_2;
import fa.w_2;

import network.NetworkModule;

import ra.m_2;

import seat.SeatModule;

import services.AppServices;

import app.sessionstop.CoreModule;
import app.sessionstop.SessionStoppedBehaviour;

import app.settings.ThemeRepository;

import app.koin.b_2;

import utils.KoinDefaults;

/**
 * Application entry point. onCreate fixes the start-up order, and every injected value here is
 * read only after Koin has started.
 */
public final class InVehicleController extends Application implements LifecycleObserver {
    private final g_2 sessionService;
    private final g_2 vehicleManager;

    /**
     * Both fields use SYNCHRONIZED mode with a supplier that asks for one type. getValue is first
     * called in onCreate, after setupKoin.
     */
    public InVehicleController() {
        l_2 mode = l_2.SYNCHRONIZED;
        sessionService = i_2.a(mode, new InVehicleController$b(this, null, null));
        vehicleManager = i_2.a(mode, new InVehicleController$c(this, null, null));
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
        final class KoinSetup extends m_2 implements qa.l_2 {
            KoinSetup() {
                super(1);
            }

            public final void apply(b_2 koinApplication) {
                KoinDefaults.setupDefaults(koinApplication, null, 1, null);
                mb.a_2.a(koinApplication, InVehicleController.this);
                // The two injected fields need a SessionStoppedBehaviour and a ThemeRepository.
                // Each must be declared in one of these modules, or the lookup in onCreate has
                // nothing to return.
                koinApplication.e(ga.l_2.f(new bc.a_2[]{
                        NetworkModule.getModule(),
                        CoreModule.getModule(),
                        AppModule.getModule(),
                        AnalyticsModule.getModule(),
                        VehicleModule.getModule(),
                        SeatModule.getSeatModule()
                }));
            }

            @Override
            public Object m(Object o) {
                // Casts the argument to b_2 and forwards it to apply.
                apply((b_2) o);
                return w_2.a;
            }
        }
        wb.a_2.a(new KoinSetup());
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
