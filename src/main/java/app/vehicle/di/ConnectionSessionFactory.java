/*
 * Builds the singleton ConfigurationApi as a ConfigurationRepository from the unqualified
 * CoroutineScope and the "SessionClient" SeatApi.
 */
package app.vehicle.di;

import app.vehicle.configuration.ConfigurationApi;
import app.vehicle.configuration.ConfigurationRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class ConnectionSessionFactory extends Lambda<ConfigurationApi> implements Function2<Scope, ParametersHolder, ConfigurationApi> {
    public static final ConnectionSessionFactory INSTANCE = new ConnectionSessionFactory();

    ConnectionSessionFactory() {
        super(2);
    }

    @Override
    public final ConfigurationApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified CoroutineScope resolves to the InVehicleApiContext singleton, so
        // repository work runs on that one thread. The SeatApi comes through
        // VehicleModules.getSessionClient, the same lookup SessionService and VehicleStatusService
        // use.
        return new ConfigurationRepository(
                (CoroutineScope) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                VehicleModules.getSessionClient($this$single)
        );
    }
}
