package app.wifi;

import android.net.wifi.WifiManager;

import app.android.ScopeContext;
import app.function.BinaryFunction;
import app.koin.parameter.ParametersHolder;
import app.koin.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WifiManagerFactory extends Lambda<WifiManager> implements BinaryFunction<Scope, ParametersHolder, WifiManager> {
    public static final WifiManagerFactory instance = new WifiManagerFactory();

    WifiManagerFactory() {
        super(2);
    }

    @Override
    public final WifiManager create(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Built from the scope's Android context; the parameters holder is checked for null and
        // otherwise unused.
        return NetworkUtilsKt.getWifiManager(ScopeContext.getAndroidContext(single));
    }
}
