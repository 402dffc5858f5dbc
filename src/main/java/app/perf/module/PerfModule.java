/*
 * Holds the values that this package's factories hand out. The app, transport factory, remote
 * config provider and session provider are fixed at construction and returned unchanged. The
 * config resolver, gauge manager and remote config manager are fetched from static accessors on
 * every call, so this class keeps no copy of them.
 */
package app.perf.module;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

public class PerfModule {
  private final com.google.firebase.a_2 firebaseApp;
  private final d5.d_2 transportFactory;
  private final c5.b_2<com.google.firebase.remoteconfig.c_2> remoteConfigProvider;
  private final c5.b_2<s1.g_2> sessionProvider;

  public PerfModule(
      com.google.firebase.a_2 firebaseApp,
      d5.d_2 transportFactory,
      c5.b_2<com.google.firebase.remoteconfig.c_2> remoteConfigProvider,
      c5.b_2<s1.g_2> sessionProvider) {
    this.firebaseApp = firebaseApp;
    this.transportFactory = transportFactory;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionProvider = sessionProvider;
  }

    com.google.firebase.perf.config.a_2 provideConfigResolver() {
    return com.google.firebase.perf.config.a_2.f();
  }

  com.google.firebase.a_2 provideFirebaseApp() {
    return firebaseApp;
  }

  d5.d_2 provideTransportFactory() {
    return transportFactory;
  }

  GaugeManager provideGaugeManager() {
    return GaugeManager.getInstance();
  }

  c5.b_2<com.google.firebase.remoteconfig.c_2> provideRemoteConfigProvider() {
    return remoteConfigProvider;
  }

  RemoteConfigManager provideRemoteConfigManager() {
    return RemoteConfigManager.getInstance();
  }

  c5.b_2<s1.g_2> provideSessionProvider() {
    return sessionProvider;
  }
}
