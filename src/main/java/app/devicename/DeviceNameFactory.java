/*
 * Koin definition lambda for the DeviceNameSynchronizer singleton. When that type is first
 * resolved, invoke pulls a VehicleRegistry, DeviceNameRepository, DeviceNameProvider and
 * DeviceNameStorage from the same scope and passes them to a DeviceNameInteractor.
 * ModuleDefinition registers INSTANCE and binds the last three types; it does not bind
 * VehicleRegistry.
 */
package app.devicename;

import app.storage.VehicleRegistry;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class DeviceNameFactory extends Lambda<DeviceNameSynchronizer>
    implements Function2<Scope, ParametersHolder, DeviceNameSynchronizer> {
  public static final DeviceNameFactory INSTANCE = new DeviceNameFactory();

  DeviceNameFactory() {
    // The arity 2 matches the two parameters of invoke.
    super(2);
  }

  @Override
  public final DeviceNameSynchronizer invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.checkNotNullParameter(instanceContext, "$this$single");
    Intrinsics.checkNotNullParameter(parametersHolder, "it");
    // The constructor expects registry, repository, provider and storage in that order. Each Koin
    // get throws if no definition for its type can be resolved.
    return new DeviceNameInteractor((VehicleRegistry) instanceContext.get(Reflection.getOrCreateKotlinClass(VehicleRegistry.class), null, null), (DeviceNameRepository) instanceContext.get(Reflection.getOrCreateKotlinClass(DeviceNameRepository.class), null, null), (DeviceNameProvider) instanceContext.get(Reflection.getOrCreateKotlinClass(DeviceNameProvider.class), null, null), (DeviceNameStorage) instanceContext.get(Reflection.getOrCreateKotlinClass(DeviceNameStorage.class), null, null));
  }
}
