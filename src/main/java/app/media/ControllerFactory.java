/*
 * Koin definition function that builds the MediaController. Given the resolving Scope, it looks up
 * four dependencies and wraps them in a MediaInteractor. ModuleConfig hands INSTANCE to a
 * BeanDefinition, so Koin calls invoke when MediaController is first requested. The MediaService
 * it pulls in is the one SingleServiceFactory builds.
 */
package app.media;

import app.vehiclestatus.VehicleState;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import session.VehicleStateSource;

final class ControllerFactory extends Lambda<MediaController> implements Function2<Scope, ParametersHolder, MediaController> {
   /**
    * Stateless shared instance created in the static block, so the registration in ModuleConfig
    * always uses this one function object.
    */
   public static final ControllerFactory INSTANCE;

   ControllerFactory() {
      super(2);
   }

   @Override
   public final MediaController invoke(Scope $this$factory, ParametersHolder it) {
      // The ParametersHolder is only null-checked. No injected parameters reach the interactor,
      // and each of the lookups below passes no qualifier.
      Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
      Intrinsics.checkNotNullParameter(it, "it");
      // Resolves the CoroutineScope, VehicleStateSource, VehicleState and MediaService from the scope.
      // ModuleConfig registers this with Kind.Singleton, so it runs once.
      return new MediaInteractor((CoroutineScope) $this$factory.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (VehicleStateSource) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null), (VehicleState) $this$factory.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null), (MediaService) $this$factory.get(Reflection.getOrCreateKotlinClass(MediaService.class), null, null));
   }

   static {
      INSTANCE = new ControllerFactory();
   }
}
