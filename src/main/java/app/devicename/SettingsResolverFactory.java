package app.devicename;

import android.content.ContentResolver;

import cc.ParametersHolder;
import fc.Scope;

import app.function.Function2;

import ra.Intrinsics;
import ra.Lambda;

/**
 * Builds the settings-backed DeviceNameProvider.
 */
final class SettingsResolverFactory extends Lambda<DeviceNameProvider> implements Function2<Scope, ParametersHolder, DeviceNameProvider> {

  public static final SettingsResolverFactory INSTANCE = new SettingsResolverFactory();

  SettingsResolverFactory() {
    super(2);
  }

  @Override
  public final DeviceNameProvider invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.e(instanceContext, "$this$single");
    Intrinsics.e(parametersHolder, "it");
    // The resolver is taken once, when the singleton is first built. The provider then keeps it
    // for all its settings reads.
    ContentResolver contentResolver = mb.b_2.b(instanceContext).getContentResolver();
    Intrinsics.d(contentResolver, "androidContext().contentResolver");
    return new SettingsDeviceNameProvider(contentResolver);
  }
}
