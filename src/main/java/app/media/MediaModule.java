/*
 * Exposes the Koin module for media, built once at class load from ModuleConfig with eager
 * creation turned off.
 */
package app.media;

import org.koin.core.module.Module;

public final class MediaModule {
   private static final Module module;

   public static final Module getModule() {
      return module;
   }

   static {
      module = org.koin.dsl.ModuleDSLKt.module(false, ModuleConfig.INSTANCE);
   }
}
