/*
 * Builds the SeatApi bound under the AuthClient qualifier as a WifiVehicleClient. invoke asks the
 * Koin scope for a CoroutineScope, a TcpConnection and a UuidStore, each with no qualifier or
 * parameters, and passes them in that order to the constructor.
 */
package beltavex;

import app.socket.WifiVehicleClient;
import app.storage.UuidStore;
import app.tls.TcpConnection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AuthClientFactory extends Lambda<SeatApi> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SeatApi> {
    /**
     * Shared instance that ModuleDefinition passes as the factory of the AuthClient singleton
     * definition.
     */
    public static final AuthClientFactory INSTANCE = new AuthClientFactory();

    AuthClientFactory() {
        super(2);
    }

    @Override
    public final SeatApi invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
        // A null scope or parameters holder fails here, before any lookup.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WifiVehicleClient(
                (CoroutineScope) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                (TcpConnection) $this$single.get(Reflection.getOrCreateKotlinClass(TcpConnection.class), null, null),
                (UuidStore) $this$single.get(Reflection.getOrCreateKotlinClass(UuidStore.class), null, null)
        );
    }
}
