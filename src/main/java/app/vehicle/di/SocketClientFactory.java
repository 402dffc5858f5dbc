/*
 * Builds the singleton VehicleStateSource as a SessionInteractor, gathering nine dependencies from
 * the Koin scope. It is the widest node in this module's graph: resolving it pulls in the session,
 * configuration, keep-alive, Wi-Fi and vehicle-state singletons and, through them, the
 * SessionClient SeatApi and the InVehicleApiContext thread. VehicleSessionManagerFactory requests
 * it.
 */
package app.vehicle.di;

import app.devicename.DeviceNameSynchronizer;

import app.storage.VehicleRegistry;

import app.vehicle.configuration.ConfigurationApi;

import app.vehiclestatus.VehicleState;

import app.wifi.RouterInfo;
import app.wifi.WifiConnector;

import incar.keepalive.KeepAliveMonitor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import session.SessionApi;
import session.SessionInteractor;
import session.VehicleStateSource;

final class SocketClientFactory extends Lambda<VehicleStateSource> implements Function2<Scope, ParametersHolder, VehicleStateSource> {
    public static final SocketClientFactory INSTANCE = new SocketClientFactory();

    SocketClientFactory() {
        super(2);
    }

    /**
     * Runs on the first lookup of VehicleStateSource. Koin caches the result, so later lookups
     * return the same interactor and never resolve these arguments again.
     */
    @Override
    public final VehicleStateSource invoke(Scope $this$single, ParametersHolder it) {
        // The WifiConnector passed below is the same singleton AuthenticationInteractor receives,
        // so authentication and the session share one connector. VehicleRegistry,
        // DeviceNameSynchronizer and RouterInfo are not defined in VehicleModuleDefinition; if any
        // of them is missing, the whole construction fails and no interactor is cached.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Lookups run in argument order, so the first missing binding decides which error Koin
        // reports. The CoroutineScope is the unqualified one, which means this interactor shares
        // the InVehicleApiContext thread with SessionService, VehicleStatusService and
        // ConfigurationRepository. SessionApi, ConfigurationApi, KeepAliveMonitor, WifiConnector and
        // VehicleState are the singletons registered in VehicleModuleDefinition.
        return new SessionInteractor(
                (CoroutineScope) $this$single.get(
                        Reflection.getOrCreateKotlinClass(CoroutineScope.class),
                        null,
                        null
                ),
                (SessionApi) $this$single.get(
                        Reflection.getOrCreateKotlinClass(SessionApi.class),
                        null,
                        null
                ),
                (ConfigurationApi) $this$single.get(
                        Reflection.getOrCreateKotlinClass(ConfigurationApi.class),
                        null,
                        null
                ),
                (VehicleRegistry) $this$single.get(
                        Reflection.getOrCreateKotlinClass(VehicleRegistry.class),
                        null,
                        null
                ),
                (DeviceNameSynchronizer) $this$single.get(
                        Reflection.getOrCreateKotlinClass(DeviceNameSynchronizer.class),
                        null,
                        null
                ),
                (KeepAliveMonitor) $this$single.get(
                        Reflection.getOrCreateKotlinClass(KeepAliveMonitor.class),
                        null,
                        null
                ),
                (RouterInfo) $this$single.get(
                        Reflection.getOrCreateKotlinClass(RouterInfo.class),
                        null,
                        null
                ),
                (WifiConnector) $this$single.get(
                        Reflection.getOrCreateKotlinClass(WifiConnector.class),
                        null,
                        null
                ),
                (VehicleState) $this$single.get(
                        Reflection.getOrCreateKotlinClass(VehicleState.class),
                        null,
                        null
                )
        );
    }
}
