/*
 * Builds a PerfManager from providers that the factory classes create out of a PerfModule. The
 * required call order is builder(), then appModule(module), then build(). The constructor runs
 * initialize once; it creates one provider per dependency and passes them, in
 * PerfManagerFactory.create's argument order, to that factory, wrapping the result with
 * ScopedProvider.of. getPerfManager obtains the PerfManager through that wrapped provider on each
 * call.
 */
package app.perf.di;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.c_2;

import c5.Lazy;

import d5.TransportFactory;

import di.internal.Preconditions;
import di.internal.ScopedProvider;

import f8.Provider;

import app.perf.wiring.PerfManager;
import app.perf.wiring.PerfManagerFactory;

import app.perf.module.ConfigResolverFactory;
import app.perf.module.FirebaseAppFactory;
import app.perf.module.GaugeManagerFactory;
import app.perf.module.PerfModule;
import app.perf.module.RemoteConfigManagerFactory;
import app.perf.module.RemoteConfigProviderFactory;
import app.perf.module.SessionProviderFactory;
import app.perf.module.TransportFactoryFactory;

import s1.SessionProvider;

public final class DaggerPerfComponent implements PerfComponent {
    private Provider<com.google.firebase.a_2> firebaseAppProvider;
    private Provider<GaugeManager> gaugeManager;
    /**
     * Despite its name, holds the Lazy<SessionProvider> provider from SessionProviderFactory.
     */
    private Provider<Lazy<SessionProvider>> networkConfigProvider;
    /**
     * Provider from ConfigResolverFactory.
     */
    private Provider<com.google.firebase.perf.config.a_2> perfConfigProvider;
    private Provider<PerfManager> perfManagerProvider;
    private Provider<Lazy<c_2>> remoteConfigProvider;
    private Provider<RemoteConfigManager> remoteConfigManagerProvider;
    /**
     * Despite its name, holds the TransportFactory provider from TransportFactoryFactory.
     */
    private Provider<TransportFactory> settingsProvider;

    public static final class PerfComponentBuilder {
        private PerfModule appModule;

        private PerfComponentBuilder() {
        }

        public PerfComponent build() {
            // appModule must be called first; build hands this.appModule, which is null otherwise,
            // to Preconditions.checkBuilderRequirement and then to the constructor.
            Preconditions.checkBuilderRequirement(this.appModule, PerfModule.class);
            return new DaggerPerfComponent(this.appModule);
        }

        public PerfComponentBuilder appModule(PerfModule perfModule) {
            this.appModule = Preconditions.checkNotNull(perfModule);
            return this;
        }
    }

    private DaggerPerfComponent(PerfModule perfModule) {
        initialize(perfModule);
    }

    public static PerfComponentBuilder builder() {
        return new PerfComponentBuilder();
    }

    private void initialize(PerfModule perfModule) {
        // The local variable and firebaseAppProvider are the same provider; it goes in as the
        // first argument of PerfManagerFactory.create.
        Provider<com.google.firebase.a_2> provider = FirebaseAppFactory.create(perfModule);
        this.firebaseAppProvider = provider;
        this.remoteConfigProvider = RemoteConfigProviderFactory.create(perfModule);
        this.settingsProvider = TransportFactoryFactory.create(perfModule);
        this.networkConfigProvider = SessionProviderFactory.create(perfModule);
        this.remoteConfigManagerProvider = RemoteConfigManagerFactory.create(perfModule);
        this.perfConfigProvider = ConfigResolverFactory.create(perfModule);
        this.gaugeManager = GaugeManagerFactory.create(perfModule);
        // The gauge provider is cast back to GaugeManagerFactory for PerfManagerFactory.create;
        // any other Provider class returned by GaugeManagerFactory.create would throw
        // ClassCastException here.
        GaugeManagerFactory gaugeManagerFactoryCreate = (GaugeManagerFactory) this.gaugeManager;
        this.perfManagerProvider = ScopedProvider.of(PerfManagerFactory.create(provider, this.remoteConfigProvider, this.settingsProvider, this.networkConfigProvider, this.remoteConfigManagerProvider, this.perfConfigProvider, gaugeManagerFactoryCreate));
    }

    @Override
    public PerfManager getPerfManager() {
        return this.perfManagerProvider.get();
    }
}
