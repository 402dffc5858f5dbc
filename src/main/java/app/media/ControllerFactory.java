package app.media;

import app.vehiclestatus.VehicleState;
import bb.m0_2;
import cc.ParametersHolder;
import fc.Scope;
import app.function.Function2;
import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;
import session.VehicleStateSource;

final class ControllerFactory extends Lambda<MediaController> implements Function2<Scope, ParametersHolder, MediaController> {
   public static final ControllerFactory INSTANCE;

   ControllerFactory() {
      super(2);
   }

   @Override
   public final MediaController invoke(Scope $this$factory, ParametersHolder it) {
      Intrinsics.e($this$factory, "$this$factory");
      Intrinsics.e(it, "it");
      // Resolves m0_2, VehicleStateSource, VehicleState and MediaService from the scope. Each call
      // builds a fresh MediaInteractor, because ModuleConfig registers this factory with
      // Kind.Factory.
      return new MediaInteractor((m0_2) $this$factory.c(Reflection.b(m0_2.class), null, null), (VehicleStateSource) $this$factory.c(Reflection.b(VehicleStateSource.class), null, null), (VehicleState) $this$factory.c(Reflection.b(VehicleState.class), null, null), (MediaService) $this$factory.c(Reflection.b(MediaService.class), null, null));
   }

   static {
      INSTANCE = new ControllerFactory();
   }
}
