/*
 * Koin definition lambda for the DeviceNameRepository singleton, registered by ModuleDefinition.
 * On first resolution, invoke resolves a CoroutineScope from the calling scope and gets a session
 * client through VehicleModules, then passes both to DeviceNameRepositoryImpl. Because the lookups
 * are deferred until then, a missing binding fails at that first request and not at module load.
 */
package app.devicename;

import app.vehicle.di.VehicleModules;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class RepositoryFactory extends Lambda<DeviceNameRepository> implements Function2<Scope, ParametersHolder, DeviceNameRepository> {

  public static final RepositoryFactory INSTANCE = new RepositoryFactory();

  RepositoryFactory() {
    super(2);
  }

  @Override
  public final DeviceNameRepository invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.checkNotNullParameter(instanceContext, "$this$single");
    Intrinsics.checkNotNullParameter(parametersHolder, "it");
    // Needs a kotlinx.coroutines.CoroutineScope binding and the session client from VehicleModules. ModuleDefinition binds
    // neither of them.
    return new DeviceNameRepositoryImpl((kotlinx.coroutines.CoroutineScope) instanceContext.get(Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineScope.class), null, null), VehicleModules.getSessionClient(instanceContext));
  }
}
