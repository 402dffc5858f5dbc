package app.media;

import app.vehicle.di.VehicleModules;
import bb.m0_2;
import cc.ParametersHolder;
import fc.Scope;
import app.function.Function2;
import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

final class SingleServiceFactory extends Lambda<MediaService> implements Function2<Scope, ParametersHolder, MediaService> {
   public static final SingleServiceFactory INSTANCE;

   SingleServiceFactory() {
      super(2);
   }

   @Override
   public final MediaService invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.e($this$single, "$this$single");
      Intrinsics.e(it, "it");
      // Builds a MediaRepository from the scope's m0_2 and the session client. ModuleConfig
      // registers this with Kind.Singleton.
      return new MediaRepository((m0_2) $this$single.c(Reflection.b(m0_2.class), null, null), VehicleModules.getSessionClient($this$single));
   }

   static {
      INSTANCE = new SingleServiceFactory();
   }
}
