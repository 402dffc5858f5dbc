/*
 * Provides the keep-alive data source that TimeoutPolicyFactory wraps; its one input comes through
 * VehicleModules.getSessionClient.
 */
package app.vehicle.di;

import incar.keepalive.KeepAliveSource;
import incar.keepalive.KeepAliveService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

/**
 * Supplies KeepAliveSource as a KeepAliveService. It uses the SeatApi named "SessionClient",
 * the same client the session services use.
 */
final class TimeSourceFactory extends Lambda<KeepAliveSource> implements Function2<Scope, ParametersHolder, KeepAliveSource> {
    public static final TimeSourceFactory INSTANCE = new TimeSourceFactory();

    TimeSourceFactory() {
        super(2);
    }

    @Override
    public final KeepAliveSource invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Unlike the session and status services, this takes no CoroutineScope, so this module
        // does not tie it to the InVehicleApiContext thread. As a singleton, one instance serves
        // the KeepAliveInteractor.
        return new KeepAliveService(
                VehicleModules.getSessionClient($this$single)
        );
    }
}
