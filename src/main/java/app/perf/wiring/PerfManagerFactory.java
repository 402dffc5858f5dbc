/*
 * Provider that builds a ClimateDataSource from seven injected providers. The constructor, or
 * create, stores the providers. get resolves each one and passes the results to the static
 * newInstance, which calls the ClimateDataSource constructor. Nothing is cached, so every get call
 * builds a new instance and calls all seven providers again.
 */
package app.perf.wiring;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import inject.Provider;

import providers.ComponentProvider;

import sessions.SessionManager;

import transport.TransportFactory;

public final class PerfManagerFactory implements Provider {
    /**
     * The providers are kept rather than their values, so each dependency is resolved only when
     * get runs.
     */
    private final Provider<com.google.firebase.a_2> firebaseApp;
    private final Provider<RemoteConfigManager> remoteConfigManager;
    private final Provider<com.google.firebase.perf.config.a_2> perfConfig;
    private final Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider;
    private final Provider<GaugeManager> gaugeManager;
    private final Provider<SessionManager> sessionManager;
    private final Provider<ComponentProvider<TransportFactory>> transportFactory;

    /**
     * The parameter order differs from the order of the field declarations; each value is assigned
     * by name. Nothing is checked for null, so a null provider only fails later, inside get.
     */
    public PerfManagerFactory(Provider<com.google.firebase.a_2> firebaseApp, Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider, Provider<SessionManager> sessionManager, Provider<ComponentProvider<TransportFactory>> transportFactory, Provider<RemoteConfigManager> remoteConfigManager, Provider<com.google.firebase.perf.config.a_2> perfConfig, Provider<GaugeManager> gaugeManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sessionManager = sessionManager;
        this.transportFactory = transportFactory;
        this.remoteConfigManager = remoteConfigManager;
        this.perfConfig = perfConfig;
        this.gaugeManager = gaugeManager;
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static PerfManagerFactory create(Provider<com.google.firebase.a_2> firebaseApp, Provider<ComponentProvider<com.google.firebase.remoteconfig.c_2>> remoteConfigProvider, Provider<SessionManager> sessionManager, Provider<ComponentProvider<TransportFactory>> transportFactory, Provider<RemoteConfigManager> remoteConfigManager, Provider<com.google.firebase.perf.config.a_2> perfConfig, Provider<GaugeManager> gaugeManager) {
        return new PerfManagerFactory(firebaseApp, remoteConfigProvider, sessionManager, transportFactory, remoteConfigManager, perfConfig, gaugeManager);
    }

    /**
     * Builds directly from values that are already resolved, so a caller can skip the providers.
     */
    public static ClimateDataSource newInstance(com.google.firebase.a_2 firebaseApp, ComponentProvider<com.google.firebase.remoteconfig.c_2> remoteConfigProvider, SessionManager sessionManager, ComponentProvider<TransportFactory> transportFactory, RemoteConfigManager remoteConfigManager, com.google.firebase.perf.config.a_2 perfConfig, GaugeManager gaugeManager) {
        return new ClimateDataSource(firebaseApp, remoteConfigProvider, sessionManager, transportFactory, remoteConfigManager, perfConfig, gaugeManager);
    }

    @Override
    public ClimateDataSource get() {
        // The providers are called in parameter order, from firebaseApp to gaugeManager, so a
        // provider that throws stops the later ones from being called.
        return newInstance(this.firebaseApp.get(), this.remoteConfigProvider.get(), this.sessionManager.get(), this.transportFactory.get(), this.remoteConfigManager.get(), this.perfConfig.get(), this.gaugeManager.get());
    }
}
