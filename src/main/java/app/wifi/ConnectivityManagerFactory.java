/*
 * Koin single-definition factory that produces a ConnectivityManager from the scope's Android
 * context. WifiModuleDefinition registers the shared instance.
 */
package app.wifi;

import android.net.ConnectivityManager;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectivityManagerFactory
        extends Lambda<ConnectivityManager> implements Function2<Scope, ParametersHolder, ConnectivityManager> {
    public static final ConnectivityManagerFactory instance = new ConnectivityManagerFactory();

    ConnectivityManagerFactory() {
        super(2);
    }

    @Override
    public final ConnectivityManager invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return NetworkUtilsKt.getConnectivityManager(ModuleExtKt.androidContext(single));
    }
}
