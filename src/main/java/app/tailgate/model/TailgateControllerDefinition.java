/*
 * Koin singleton lambda that supplies the tailgate controller as a TailgateRepositoryImpl. It is
 * built from the coroutine scope registered in Koin and the session client that VehicleModules
 * provides for the resolving scope.
 */
package app.tailgate.model;

import app.vehicle.di.VehicleModules;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class TailgateControllerDefinition extends Lambda<TailgateController>
        implements Function2<Scope, ParametersHolder, TailgateController> {

    public static final TailgateControllerDefinition INSTANCE = new TailgateControllerDefinition();

    TailgateControllerDefinition() {
        super(2);
    }

    @Override
    public final TailgateController invoke(final Scope single, final ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Registered as a Singleton in TailgateModuleDefinition, so this runs once and the same
        // controller, with its coroutine scope, is shared by every consumer, including the
        // tailgate store.
        return new TailgateRepositoryImpl(single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), VehicleModules.getSessionClient(single));
    }
}
