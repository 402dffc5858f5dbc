package mimera;

import bb.m0_2;
import cc.ParametersHolder;
import app.vehicle.di.VehicleModules;
import fc.Scope;
import app.function.Function2;
import session.VehicleStateSource;
import app.vehiclestatus.VehicleState;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

final class ClimatisedSeatFactory extends Lambda<ClimatisedSeatRepository> implements Function2<Scope, ParametersHolder, ClimatisedSeatRepository> {
    public static final ClimatisedSeatFactory INSTANCE = new ClimatisedSeatFactory();

    ClimatisedSeatFactory() {
        super(2);
    }

    @Override
    public final ClimatisedSeatRepository invoke(Scope single, ParametersHolder it) {
        Intrinsics.e(single, "$this$single");
        Intrinsics.e(it, "it");
        return new ClimatisedSeatRepositoryImpl((m0_2) single.c(Reflection.b(m0_2.class), null, null), VehicleModules.getSessionClient(single), (VehicleState) single.c(Reflection.b(VehicleState.class), null, null), (VehicleStateSource) single.c(Reflection.b(VehicleStateSource.class), null, null));
    }
}
