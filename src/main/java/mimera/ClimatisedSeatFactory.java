/*
 * Koin definition lambda that builds the shared ClimatisedSeatRepository. It resolves a
 * CoroutineScope, a VehicleState and a VehicleStateSource from the given scope and takes the
 * session client from VehicleModules. It then hands all four, in that order, to
 * ClimatisedSeatRepositoryImpl.
 */
package mimera;

import kotlinx.coroutines.CoroutineScope;
import org.koin.core.parameter.ParametersHolder;
import app.vehicle.di.VehicleModules;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import session.VehicleStateSource;
import app.vehiclestatus.VehicleState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ClimatisedSeatFactory extends Lambda<ClimatisedSeatRepository> implements Function2<Scope, ParametersHolder, ClimatisedSeatRepository> {
    public static final ClimatisedSeatFactory INSTANCE = new ClimatisedSeatFactory();

    ClimatisedSeatFactory() {
        super(2);
    }

    @Override
    public final ClimatisedSeatRepository invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get passes no qualifier and no parameters, so it needs an unqualified binding for
        // that type in the scope, or resolution fails.
        return new ClimatisedSeatRepositoryImpl((CoroutineScope) single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), VehicleModules.getSessionClient(single), (VehicleState) single.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null), (VehicleStateSource) single.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null));
    }
}
