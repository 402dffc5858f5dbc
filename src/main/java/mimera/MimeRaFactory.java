/*
 * Koin factory lambda that builds a new ClimatisedSeatInteractor as the MimeRaRepository on each
 * call. It resolves VehicleStateSource, VehicleState and ClimatisedSeatRepository from the scope.
 * The Default AvailabilityMapper and CentreRestMapper objects are passed directly rather than
 * looked up.
 */
package mimera;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import mimera.mapper.AvailabilityMapper;
import mimera.mapper.CentreRestMapper;
import session.VehicleStateSource;
import app.vehiclestatus.VehicleState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MimeRaFactory extends Lambda<MimeRaRepository> implements Function2<Scope, ParametersHolder, MimeRaRepository> {
    public static final MimeRaFactory INSTANCE = new MimeRaFactory();

    MimeRaFactory() {
        super(2);
    }

    @Override
    public final MimeRaRepository invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order must match the ClimatisedSeatInteractor constructor. Because the mappers
        // are fixed objects, replacing one means editing this line, not adding a binding.
        return new ClimatisedSeatInteractor((VehicleStateSource) factory.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null), (VehicleState) factory.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null), (ClimatisedSeatRepository) factory.get(Reflection.getOrCreateKotlinClass(ClimatisedSeatRepository.class), null, null), AvailabilityMapper.Default.INSTANCE, CentreRestMapper.Default.INSTANCE);
    }
}
