package app.wifi;

import android.net.ConnectivityManager;

import app.android.ScopeContext;
import app.function.BinaryFunction;
import app.koin.parameter.ParametersHolder;
import app.koin.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectivityManagerFactory
        extends Lambda<ConnectivityManager> implements BinaryFunction<Scope, ParametersHolder, ConnectivityManager> {
    public static final ConnectivityManagerFactory instance = new ConnectivityManagerFactory();

    ConnectivityManagerFactory() {
        super(2);
    }

    @Override
    public final ConnectivityManager create(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Built from the Android context held by the scope; the parameters holder is null-checked
        // but otherwise ignored.
        return NetworkUtilsKt.getConnectivityManager(ScopeContext.getAndroidContext(single));
    }
}
