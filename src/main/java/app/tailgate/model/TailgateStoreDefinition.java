/*
 * Koin singleton lambda that supplies the tailgate store as a TailgateInteractor built from four
 * collaborators: the coroutine scope, the vehicle state source, the vehicle state and the tailgate
 * controller.
 */
package app.tailgate.model;

import app.vehiclestatus.VehicleState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import session.VehicleStateSource;

final class TailgateStoreDefinition extends Lambda<TailgateStore>
        implements Function2<Scope, ParametersHolder, TailgateStore> {

    public static final TailgateStoreDefinition INSTANCE = new TailgateStoreDefinition();

    TailgateStoreDefinition() {
        super(2);
    }

    @Override
    public final TailgateStore invoke(final Scope single, final ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The controller comes from the singleton registered beside this one in
        // TailgateModuleDefinition, so the store and every other consumer share one controller.
        // All lookups use only the class.
        return new TailgateInteractor(single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), single.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null), single.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null), single.get(Reflection.getOrCreateKotlinClass(TailgateController.class), null, null));
    }
}
