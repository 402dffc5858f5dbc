/*
 * Builds the singleton AuthenticationRepository as an AuthenticationInteractor from four Koin
 * lookups, resolved in argument order.
 */
package app.vehicle.di;

import app.incar.connection.AuthDataSource;
import app.incar.connection.AuthenticationInteractor;
import app.incar.connection.AuthenticationRepository;

import app.storage.VehicleRegistry;

import app.wifi.RouterInfo;
import app.wifi.WifiConnector;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class SessionProcessorFactory extends Lambda<AuthenticationRepository> implements Function2<Scope, ParametersHolder, AuthenticationRepository> {
    public static final SessionProcessorFactory INSTANCE = new SessionProcessorFactory();

    SessionProcessorFactory() {
        super(2);
    }

    @Override
    public final AuthenticationRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // AuthDataSource and WifiConnector are singletons from this module (AuthSessionFactory and
        // NetworkMonitorFactory). Resolving this therefore also builds the "AuthClient" auth
        // service, and picks the Wi-Fi connector, if either does not exist yet. RouterInfo and
        // VehicleRegistry have no definition in VehicleModuleDefinition and resolve only through
        // other loaded modules.
        return new AuthenticationInteractor(
                (AuthDataSource) $this$single.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null),
                (RouterInfo) $this$single.get(Reflection.getOrCreateKotlinClass(RouterInfo.class), null, null),
                (WifiConnector) $this$single.get(Reflection.getOrCreateKotlinClass(WifiConnector.class), null, null),
                (VehicleRegistry) $this$single.get(Reflection.getOrCreateKotlinClass(VehicleRegistry.class), null, null)
        );
    }
}
