/*
 * Each get() returns the session provider stored in the PerfModule, passed through b_2.c with a
 * non-null @Provides message. create only wraps the constructor.
 */
package app.perf.module;

import di.internal.b_2;

public final class SessionProviderFactory implements f8.a_2 {
  private final PerfModule module;

  public SessionProviderFactory(PerfModule module) {
    this.module = module;
  }

  public static SessionProviderFactory create(PerfModule module) {
    return new SessionProviderFactory(module);
  }

  public static c5.b_2<s1.g_2> proxyProvideSessionProvider(PerfModule instance) {
    return b_2.c(instance.provideSessionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public c5.b_2<s1.g_2> get() {
    return proxyProvideSessionProvider(module);
  }
}
