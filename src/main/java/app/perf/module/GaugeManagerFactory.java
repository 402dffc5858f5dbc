/*
 * Each get() asks the PerfModule for a GaugeManager, which comes from GaugeManager.getInstance(),
 * and returns it after b_2.c with a non-null @Provides message. Nothing is cached here.
 */
package app.perf.module;

import com.google.firebase.perf.session.gauges.GaugeManager;

import di.internal.b_2;

public final class GaugeManagerFactory implements f8.a_2 {
  private final PerfModule module;

  public GaugeManagerFactory(PerfModule module) {
    this.module = module;
  }

  public static GaugeManagerFactory create(PerfModule module) {
    return new GaugeManagerFactory(module);
  }

  public static GaugeManager proxyProvideGaugeManager(PerfModule instance) {
    return b_2.c(instance.provideGaugeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GaugeManager get() {
    return proxyProvideGaugeManager(module);
  }
}
