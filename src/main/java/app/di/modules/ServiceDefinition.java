package app.di.modules;

import app.function.BinaryFunction;

import app.incar.settings.ProfileService;

import coroutines.CoroutineScope;

import parameters.ParametersHolder;

import profiles.ProfilesInteractor;
import profiles.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

import scope.Scope;

import session.VehicleStateSource;

import app.vehiclestatus.VehicleState;

/**
 * Factory for the ProfileRepository singleton, which is backed by a ProfilesInteractor.
 */
final class ServiceDefinition extends Lambda<ProfileRepository> implements BinaryFunction<Scope, ParametersHolder, ProfileRepository> {
    public static final ServiceDefinition instance = new ServiceDefinition();

    ServiceDefinition() {
        super(2);
    }

    @Override
    public final ProfileRepository apply(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Every dependency is looked up in the same scope with no qualifier or parameters, so each
        // must be resolvable there.
        CoroutineScope coroutineScope = (CoroutineScope) single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
        ProfileService profileService = (ProfileService) single.get(Reflection.getOrCreateKotlinClass(ProfileService.class), null, null);
        VehicleStateSource vehicleStateSource = (VehicleStateSource) single.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null);
        return new ProfilesInteractor(coroutineScope, profileService, vehicleStateSource, (VehicleState) single.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null));
    }
}
