/*
 * Koin single-definition factory that builds a WifiRouterInfo around a WifiManager resolved from
 * the same scope.
 */
package app.wifi;

import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class RouterInfoFactory extends Lambda<RouterInfo> implements Function2<Scope, ParametersHolder, RouterInfo> {
    public static final RouterInfoFactory instance = new RouterInfoFactory();

    RouterInfoFactory() {
        super(2);
    }

    @Override
    public final RouterInfo invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves WifiManager with no qualifier and no parameters, so a WifiManager definition
        // must exist in the scope when this runs.
        return new WifiRouterInfo((WifiManager) single.get(Reflection.getOrCreateKotlinClass(WifiManager.class), null, null));
    }
}
