/*
 * Chooses the WifiConnector implementation by Android release when Koin first resolves it. On API
 * 29 and later the result is a WifiConnectorImpl over ConnectivityManager; on earlier releases it
 * is a WifiConfigurationConnector over WifiManager and ConnectivityManager. Because the binding is
 * a singleton, the branch runs once per process, and its result is fixed for the process lifetime.
 */
package app.vehicle.di;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.wifi.OnePlusCompatibilityCheck;
import app.wifi.WifiConfigurationConnector;
import app.wifi.WifiConnector;
import app.wifi.WifiConnectorImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class NetworkMonitorFactory extends Lambda<WifiConnector> implements Function2<Scope, ParametersHolder, WifiConnector> {
    public static final NetworkMonitorFactory INSTANCE = new NetworkMonitorFactory();

    NetworkMonitorFactory() {
        super(2);
    }

    @Override
    public final WifiConnector invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        // Example: a device on API 28 takes the else branch and needs both WifiManager and
        // ConnectivityManager bound, while a device on API 29 needs only ConnectivityManager.
        Intrinsics.checkNotNullParameter(it, "it");
        // API 29 and above use a different connector than older releases
        if (Build.VERSION.SDK_INT >= 29) {
            // The newer connector needs no WifiManager. Its OnePlusCompatibilityCheck is built
            // here with new rather than resolved from Koin, so that check is not shared through
            // the container.
            return new WifiConnectorImpl(
                    (ConnectivityManager) $this$single.get(
                            Reflection.getOrCreateKotlinClass(ConnectivityManager.class),
                            null,
                            null
                    ),
                    new OnePlusCompatibilityCheck()
            );
        } else {
            // The timeout takes its declared default.
            return new WifiConfigurationConnector(
                    (WifiManager) $this$single.get(
                            Reflection.getOrCreateKotlinClass(WifiManager.class),
                            null,
                            null
                    ),
                    (ConnectivityManager) $this$single.get(
                            Reflection.getOrCreateKotlinClass(ConnectivityManager.class),
                            null,
                            null
                    )
            );
        }
    }
}
