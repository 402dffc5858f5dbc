/*
 * Koin factory lambda that builds the ProfileService singleton as a ProfilesRepository, using a
 * CoroutineScope from the container and a session client from VehicleModules.
 */
package app.di.modules;

import kotlin.jvm.functions.Function2;

import app.incar.settings.ProfileService;
import app.incar.settings.ProfilesRepository;

import app.vehicle.di.VehicleModules;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

final class ClientDefinition extends Lambda<ProfileService> implements Function2<Scope, ParametersHolder, ProfileService> {
    /**
     * Single shared instance, which ModuleDefinition hands to the ProfileService bean definition.
     */
    public static final ClientDefinition instance = new ClientDefinition();

    ClientDefinition() {
        super(2);
    }

    @Override
    public final ProfileService invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProfilesRepository((CoroutineScope) single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), VehicleModules.getSessionClient(single));
    }
}
