/*
 * Each get() asks the PerfModule for a RemoteConfigManager, which it obtains from
 * RemoteConfigManager.getInstance(), and returns what b_2.c gives back when handed that value with
 * a non-null @Provides message. create simply wraps the constructor.
 */
package app.perf.module;

import com.google.firebase.perf.config.RemoteConfigManager;

import di.internal.b_2;

public final class RemoteConfigManagerFactory implements f8.a_2 {
  private final PerfModule module;

  public RemoteConfigManagerFactory(PerfModule module) {
    this.module = module;
  }

  public static RemoteConfigManagerFactory create(PerfModule module) {
    return new RemoteConfigManagerFactory(module);
  }

  public static RemoteConfigManager proxyProvideRemoteConfigManager(PerfModule instance) {
    return b_2.c(instance.provideRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigManager get() {
    return proxyProvideRemoteConfigManager(module);
  }
}
