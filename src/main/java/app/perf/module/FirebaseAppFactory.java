/*
 * Each get() takes the app held by the PerfModule, passes it with a non-null @Provides message
 * through b_2.c and returns the result. create simply calls the constructor.
 */
package app.perf.module;

import di.internal.b_2;

public final class FirebaseAppFactory implements f8.a_2 {
  private final PerfModule module;

  public FirebaseAppFactory(PerfModule module) {
    this.module = module;
  }

  public static FirebaseAppFactory create(PerfModule module) {
    return new FirebaseAppFactory(module);
  }

  public static com.google.firebase.a_2 proxyProvideFirebaseApp(PerfModule instance) {
    return b_2.c(instance.provideFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.firebase.a_2 get() {
    return proxyProvideFirebaseApp(module);
  }
}
