package app.di.modules;

import app.function.BinaryFunction;

import app.incar.settings.ProfileService;
import app.incar.settings.ProfilesRepository;

import app.vehicle.di.VehicleModules;

import coroutines.CoroutineScope;

import parameters.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

import scope.Scope;

/**
 * Factory for the ProfileService singleton, whose concrete type is ProfilesRepository.
 */
final class ClientDefinition extends Lambda<ProfileService> implements BinaryFunction<Scope, ParametersHolder, ProfileService> {
    public static final ClientDefinition instance = new ClientDefinition();

    ClientDefinition() {
        super(2);
    }

    @Override
    public final ProfileService apply(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The session client is taken through VehicleModules using the same scope, not by a direct
        // get.
        return new ProfilesRepository((CoroutineScope) single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), VehicleModules.getSessionClient(single));
    }
}
