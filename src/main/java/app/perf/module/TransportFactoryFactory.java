/*
 * Each get() returns the transport factory stored in the PerfModule, passed through b_2.c with a
 * non-null @Provides message. create only wraps the constructor.
 */
package app.perf.module;

import di.internal.b_2;

public final class TransportFactoryFactory implements f8.a_2 {
  private final PerfModule module;

  public TransportFactoryFactory(PerfModule module) {
    this.module = module;
  }

  public static TransportFactoryFactory create(PerfModule module) {
    return new TransportFactoryFactory(module);
  }

  public static d5.d_2 proxyProvideTransportFactory(PerfModule instance) {
    return b_2.c(instance.provideTransportFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public d5.d_2 get() {
    return proxyProvideTransportFactory(module);
  }
}
