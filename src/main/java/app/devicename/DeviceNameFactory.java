package app.devicename;

import app.storage.VehicleRegistry;

import cc.ParametersHolder;
import fc.Scope;

import app.function.Function2;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Singleton factory for DeviceNameSynchronizer. The instance it returns is a DeviceNameInteractor.
 */
final class DeviceNameFactory extends Lambda<DeviceNameSynchronizer>
    implements Function2<Scope, ParametersHolder, DeviceNameSynchronizer> {
  public static final DeviceNameFactory INSTANCE = new DeviceNameFactory();

  DeviceNameFactory() {
    super(2);
  }

  @Override
  public final DeviceNameSynchronizer invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.e(instanceContext, "$this$single");
    Intrinsics.e(parametersHolder, "it");
    // All four dependencies are looked up by type, with no qualifier or parameters.
    // VehicleRegistry is not bound in ModuleDefinition, so its binding must come from another
    // module in the same scope.
    return new DeviceNameInteractor((VehicleRegistry) instanceContext.c(Reflection.b(VehicleRegistry.class), null, null), (DeviceNameRepository) instanceContext.c(Reflection.b(DeviceNameRepository.class), null, null), (DeviceNameProvider) instanceContext.c(Reflection.b(DeviceNameProvider.class), null, null), (DeviceNameStorage) instanceContext.c(Reflection.b(DeviceNameStorage.class), null, null));
  }
}
