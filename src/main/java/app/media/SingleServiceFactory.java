/*
 * Koin definition function for MediaService. It resolves the CoroutineScope from the scope and
 * gets the session client through VehicleModules, then builds a MediaRepository from both.
 * ModuleConfig registers INSTANCE as a singleton, so this runs at most once per Koin context.
 * ControllerFactory receives that same repository.
 */
package app.media;

import app.vehicle.di.VehicleModules;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleServiceFactory extends Lambda<MediaService> implements Function2<Scope, ParametersHolder, MediaService> {
   public static final SingleServiceFactory INSTANCE;

   SingleServiceFactory() {
      super(2);
   }

   @Override
   public final MediaService invoke(Scope $this$single, ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$single, "$this$single");
      Intrinsics.checkNotNullParameter(it, "it");
      return new MediaRepository((CoroutineScope) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), VehicleModules.getSessionClient($this$single));
   }

   static {
      INSTANCE = new SingleServiceFactory();
   }
}
