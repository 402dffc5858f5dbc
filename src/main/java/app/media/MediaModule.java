package app.media;

import app.registry.Module;

public final class MediaModule {
   private static final Module module;

   public static final Module getModule() {
      return module;
   }

   static {
      // Built once at class load from ModuleConfig; getModule returns this same instance every
      // time.
      module = hc.b_2.b(false, ModuleConfig.INSTANCE, 1, null);
   }
}
