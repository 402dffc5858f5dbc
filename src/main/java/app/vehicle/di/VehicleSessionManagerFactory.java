/*
 * Builds the singleton VehicleSessionManager, the root of this module's graph, from eight Koin
 * lookups resolved left to right. Only AuthenticationRepository and VehicleStateSource are defined
 * in VehicleModuleDefinition. MassageRepository, MimeRaRepository, ClimateDependencies,
 * TailgateStore, SeatStateUseCase and SeatStatusSource resolve only through other loaded modules.
 */
package app.vehicle.di;

import app.climate.di.ClimateDependencies;

import app.incar.connection.AuthenticationRepository;

import app.seat.frontseataway.SeatStateUseCase;

import app.tailgate.model.TailgateStore;

import app.vehicle.manager.VehicleSessionManager;

import entertainment.valvobex.SeatStatusSource;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import massage.domain.MassageRepository;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import mimera.MimeRaRepository;

import session.VehicleStateSource;

final class VehicleSessionManagerFactory extends Lambda<VehicleSessionManager> implements Function2<Scope, ParametersHolder, VehicleSessionManager> {
    public static final VehicleSessionManagerFactory INSTANCE = new VehicleSessionManagerFactory();

    VehicleSessionManagerFactory() {
        super(2);
    }

    @Override
    public final VehicleSessionManager invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The first lookup triggers the full chain. AuthenticationRepository builds the auth
        // service and Wi-Fi connector, then VehicleStateSource builds the session, configuration,
        // keep-alive and status singletons. If a later lookup fails, the singletons already built
        // stay cached, but this manager is not created.
        return new VehicleSessionManager(
                (AuthenticationRepository) $this$single.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null),
                (VehicleStateSource) $this$single.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null),
                (MassageRepository) $this$single.get(Reflection.getOrCreateKotlinClass(MassageRepository.class), null, null),
                (MimeRaRepository) $this$single.get(Reflection.getOrCreateKotlinClass(MimeRaRepository.class), null, null),
                (ClimateDependencies) $this$single.get(Reflection.getOrCreateKotlinClass(ClimateDependencies.class), null, null),
                (TailgateStore) $this$single.get(Reflection.getOrCreateKotlinClass(TailgateStore.class), null, null),
                (SeatStateUseCase) $this$single.get(Reflection.getOrCreateKotlinClass(SeatStateUseCase.class), null, null),
                (SeatStatusSource) $this$single.get(Reflection.getOrCreateKotlinClass(SeatStatusSource.class), null, null)
        );
    }
}
