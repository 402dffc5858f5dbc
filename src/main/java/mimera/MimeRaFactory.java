package mimera;

import cc.ParametersHolder;
import fc.Scope;
import app.function.Function2;
import session.VehicleStateSource;
import app.vehiclestatus.VehicleState;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

final class MimeRaFactory extends Lambda<MimeRaRepository> implements Function2<Scope, ParametersHolder, MimeRaRepository> {
    public static final MimeRaFactory INSTANCE = new MimeRaFactory();

    MimeRaFactory() {
        super(2);
    }

    @Override
    public final MimeRaRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.e(factory, "$this$factory");
        Intrinsics.e(it, "it");
        return new ClimatisedSeatInteractor((VehicleStateSource) factory.c(Reflection.b(VehicleStateSource.class), null, null), (VehicleState) factory.c(Reflection.b(VehicleState.class), null, null), (ClimatisedSeatRepository) factory.c(Reflection.b(ClimatisedSeatRepository.class), null, null), null, null, 24, null);
    }
}
