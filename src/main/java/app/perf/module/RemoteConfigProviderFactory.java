/*
 * Each get() returns the remote config provider that the PerfModule was constructed with, after
 * passing it through b_2.c with a non-null @Provides message. The module is read on every call,
 * and create only wraps the constructor.
 */
package app.perf.module;

import di.internal.b_2;

public final class RemoteConfigProviderFactory implements f8.a_2 {
  private final PerfModule module;

  public RemoteConfigProviderFactory(PerfModule module) {
    this.module = module;
  }

  public static RemoteConfigProviderFactory create(PerfModule module) {
    return new RemoteConfigProviderFactory(module);
  }

  public static c5.b_2<com.google.firebase.remoteconfig.c_2> proxyProvideRemoteConfigProvider(PerfModule instance) {
    return b_2.c(instance.provideRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public c5.b_2<com.google.firebase.remoteconfig.c_2> get() {
    return proxyProvideRemoteConfigProvider(module);
  }
}
