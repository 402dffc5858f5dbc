/*
 * Each get() asks the PerfModule for its config resolver afresh and returns what b_2.c gives back
 * for that value together with a non-null @Provides message. Calling create is the same as calling
 * the constructor.
 */
package app.perf.module;

import di.internal.b_2;

public final class ConfigResolverFactory implements f8.a_2 {
  private final PerfModule module;

  public ConfigResolverFactory(PerfModule module) {
    this.module = module;
  }

  public static ConfigResolverFactory create(PerfModule module) {
    return new ConfigResolverFactory(module);
  }

  public static com.google.firebase.perf.config.a_2 proxyProvideConfigResolver(PerfModule instance) {
    return b_2.c(instance.provideConfigResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.firebase.perf.config.a_2 get() {
    return proxyProvideConfigResolver(module);
  }
}
