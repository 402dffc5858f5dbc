/*
 * Koin definition lambda for the DeviceNameStorage singleton. It fetches SharedPreferences from
 * the resolving scope and wraps it in SharedPreferencesDeviceNameStorage. ModuleDefinition does
 * not bind SharedPreferences, so another loaded module has to, or the lookup throws.
 */
package app.devicename;

import android.content.SharedPreferences;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PreferencesStorageFactory extends Lambda<DeviceNameStorage> implements Function2<Scope, ParametersHolder, DeviceNameStorage> {

  public static final PreferencesStorageFactory INSTANCE = new PreferencesStorageFactory();

  PreferencesStorageFactory() {
    super(2);
  }

  @Override
  public final DeviceNameStorage invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.checkNotNullParameter(instanceContext, "$this$single");
    Intrinsics.checkNotNullParameter(parametersHolder, "it");
    // The lookup happens only on first resolution, so a missing binding shows up then and not when
    // the module loads.
    return new SharedPreferencesDeviceNameStorage((SharedPreferences) instanceContext.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
  }
}
