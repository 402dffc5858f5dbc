/*
 * Creates a ConnectivityHelper around the platform ConnectivityManager; VehicleModuleDefinition
 * registers it as a factory, so every lookup runs invoke again and returns a fresh helper.
 */
package app.vehicle.di;

import android.net.ConnectivityManager;

import app.wifi.ConnectivityHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class ConnectivityManagerFactory extends Lambda<ConnectivityHelper> implements Function2<Scope, ParametersHolder, ConnectivityHelper> {
    public static final ConnectivityManagerFactory INSTANCE = new ConnectivityManagerFactory();

    ConnectivityManagerFactory() {
        super(2);
    }

    @Override
    public final ConnectivityHelper invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");

        // VehicleModuleDefinition has no ConnectivityManager binding, so this resolves only
        // through another loaded module; if none supplies it, Koin throws on each
        // ConnectivityHelper lookup.
        return new ConnectivityHelper(
                (ConnectivityManager) $this$factory.get(
                        Reflection.getOrCreateKotlinClass(ConnectivityManager.class),
                        null,
                        null
                )
        );
    }
}
