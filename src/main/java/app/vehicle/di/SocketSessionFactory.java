/*
 * Builds the singleton SessionApi as a SessionService over the unqualified CoroutineScope and the
 * "SessionClient" SeatApi.
 */
package app.vehicle.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import session.SessionApi;
import session.SessionService;

final class SocketSessionFactory extends Lambda<SessionApi> implements Function2<Scope, ParametersHolder, SessionApi> {
    public static final SocketSessionFactory INSTANCE = new SocketSessionFactory();

    SocketSessionFactory() {
        super(2);
    }

    @Override
    public final SessionApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // SessionInteractor in SocketClientFactory asks for SessionApi; since both are singletons,
        // it holds this one SessionService. Its SeatApi comes from the same getSessionClient
        // lookup that VehicleStatusService, ConfigurationRepository and KeepAliveService use.
        return new SessionService(
                (CoroutineScope) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                VehicleModules.getSessionClient($this$single)
        );
    }
}
