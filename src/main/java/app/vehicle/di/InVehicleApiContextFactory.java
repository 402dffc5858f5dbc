/*
 * Creates the unqualified CoroutineScope singleton, backed by one dedicated named thread.
 */
package app.vehicle.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class InVehicleApiContextFactory extends Lambda<CoroutineScope> implements Function2<Scope, ParametersHolder, CoroutineScope> {
    public static final InVehicleApiContextFactory INSTANCE = new InVehicleApiContextFactory();

    InVehicleApiContextFactory() {
        super(2);
    }

    @Override
    public final CoroutineScope invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // newSingleThreadContext allocates a new one-thread dispatcher on each call, but the
        // singleton binding runs this once. SessionService, VehicleStatusService,
        // ConfigurationRepository, AuthenticationService and SessionInteractor therefore all queue
        // their work on that one thread.
        return CoroutineScopeKt.CoroutineScope(ThreadPoolDispatcherKt.newSingleThreadContext("InVehicleApiContext"));
    }
}
