/*
 * Koin definition lambda for the DeviceNameProvider singleton. It takes the ContentResolver from
 * the Android context attached to the Koin application and passes it to
 * SettingsDeviceNameProvider. androidContext throws when Koin was started without an Android
 * context, so this binding resolves only after that context is set.
 */
package app.devicename;

import android.content.ContentResolver;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SettingsResolverFactory extends Lambda<DeviceNameProvider> implements Function2<Scope, ParametersHolder, DeviceNameProvider> {

  public static final SettingsResolverFactory INSTANCE = new SettingsResolverFactory();

  SettingsResolverFactory() {
    super(2);
  }

  @Override
  public final DeviceNameProvider invoke(Scope instanceContext, ParametersHolder parametersHolder) {
    Intrinsics.checkNotNullParameter(instanceContext, "$this$single");
    Intrinsics.checkNotNullParameter(parametersHolder, "it");
    ContentResolver contentResolver = org.koin.android.ext.koin.ModuleExtKt.androidContext(instanceContext).getContentResolver();
    // A null resolver fails here, with the expression named in the message, and does not reach the
    // provider's own parameter check.
    Intrinsics.checkNotNullExpressionValue(contentResolver, "androidContext().contentResolver");
    return new SettingsDeviceNameProvider(contentResolver);
  }
}
