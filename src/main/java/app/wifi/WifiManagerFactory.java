/*
 * Koin single-definition factory that gets a WifiManager from the scope's Android context.
 */
package app.wifi;

import android.net.wifi.WifiManager;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WifiManagerFactory extends Lambda<WifiManager> implements Function2<Scope, ParametersHolder, WifiManager> {
    public static final WifiManagerFactory instance = new WifiManagerFactory();

    WifiManagerFactory() {
        super(2);
    }

    @Override
    public final WifiManager invoke(Scope single, ParametersHolder it) {
        // The parameter holder is only null-checked; nothing in it is used.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return NetworkUtilsKt.getWifiManager(ModuleExtKt.androidContext(single));
    }
}
