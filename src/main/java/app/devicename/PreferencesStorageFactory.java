package app.devicename;

import android.content.SharedPreferences;

import cc.ParametersHolder;
import fc.Scope;

import app.function.Function2;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds the SharedPreferences-backed DeviceNameStorage.
 */
final class PreferencesStorageFactory extends Lambda<DeviceNameStorage> implements Function2<Scope, ParametersHolder, DeviceNameStorage> {

  public static final PreferencesStorageFactory INSTANCE = new PreferencesStorageFactory();

  PreferencesStorageFactory() {
    super(2);
  }

  @Override
  public final DeviceNameStorage invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.e(instanceContext, "$this$single");
    Intrinsics.e(parametersHolder, "it");
    // SharedPreferences comes from the scope, not from here. The name lands in whichever
    // preferences that binding supplies, under the fixed key in
    // SharedPreferencesDeviceNameStorage.
    return new SharedPreferencesDeviceNameStorage((SharedPreferences) instanceContext.c(Reflection.b(SharedPreferences.class), null, null));
  }
}
