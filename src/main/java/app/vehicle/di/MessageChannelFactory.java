/*
 * Builds the singleton VehicleState as a VehicleStatusService from the unqualified CoroutineScope
 * and the "SessionClient" SeatApi.
 */
package app.vehicle.di;

import app.vehiclestatus.VehicleState;
import app.vehiclestatus.VehicleStatusService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class MessageChannelFactory extends Lambda<VehicleState> implements Function2<Scope, ParametersHolder, VehicleState> {
    public static final MessageChannelFactory INSTANCE = new MessageChannelFactory();

    MessageChannelFactory() {
        super(2);
    }

    @Override
    public final VehicleState invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates the arguments left to right, so the scope is resolved before the SeatApi;
        // if both are absent, Koin reports the CoroutineScope first. The scope is the
        // InVehicleApiContext singleton, so status work shares that thread with the session and
        // configuration services.
        return new VehicleStatusService(
                (CoroutineScope) $this$single.get(
                        Reflection.getOrCreateKotlinClass(CoroutineScope.class),
                        null,
                        null
                ),
                VehicleModules.getSessionClient($this$single)
        );
    }
}
