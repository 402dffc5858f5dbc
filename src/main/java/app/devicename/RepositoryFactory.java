package app.devicename;

import app.vehicle.di.VehicleModules;

import cc.ParametersHolder;
import fc.Scope;

import app.function.Function2;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

final class RepositoryFactory extends Lambda<DeviceNameRepository> implements Function2<Scope, ParametersHolder, DeviceNameRepository> {

  public static final RepositoryFactory INSTANCE = new RepositoryFactory();

  RepositoryFactory() {
    super(2);
  }

  @Override
  public final DeviceNameRepository invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.e(instanceContext, "$this$single");
    Intrinsics.e(parametersHolder, "it");
    // Needs a bb.m0_2 binding and the session client from VehicleModules. ModuleDefinition binds
    // neither of them.
    return new DeviceNameRepositoryImpl((bb.m0_2) instanceContext.c(Reflection.b(bb.m0_2.class), null, null), VehicleModules.getSessionClient(instanceContext));
  }
}
