/*
 * Koin factory lambda that builds the ProfileRepository singleton as a ProfilesInteractor. It
 * resolves four beans from the calling scope: a CoroutineScope, the ProfileService that
 * ClientDefinition supplies, a VehicleStateSource and a VehicleState.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;

import app.incar.settings.ProfileService;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import profiles.ProfilesInteractor;
import profiles.ProfileRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import session.VehicleStateSource;

import app.vehiclestatus.VehicleState;

final class ServiceDefinition extends Lambda<ProfileRepository> implements Function2<Scope, ParametersHolder, ProfileRepository> {
    public static final ServiceDefinition instance = new ServiceDefinition();

    ServiceDefinition() {
        super(2);
    }

    @Override
    public final ProfileRepository invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get uses no qualifier and no parameters; if any of the four types is not
        // registered, Koin throws and no interactor is built.
        CoroutineScope coroutineScope = (CoroutineScope) single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
        // ProfileService is itself a lazy singleton, so this call may run ClientDefinition first.
        ProfileService profileService = (ProfileService) single.get(Reflection.getOrCreateKotlinClass(ProfileService.class), null, null);
        VehicleStateSource vehicleStateSource = (VehicleStateSource) single.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null);
        return new ProfilesInteractor(coroutineScope, profileService, vehicleStateSource, (VehicleState) single.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null));
    }
}
