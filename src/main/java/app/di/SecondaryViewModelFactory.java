/*
 * Koin view-model lambda that builds a ProfilesViewModel from VehicleStateSource,
 * ProfileRepository, ProfileItemMapper and Analytics found in the calling scope. It is registered
 * as a factory, so each request makes a new view model.
 */
package app.di;

import analytics.Analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import profile.seat.ProfileItemMapper;
import profile.seat.ProfilesViewModel;

import profiles.ProfileRepository;

import session.VehicleStateSource;

final class SecondaryViewModelFactory extends Lambda<ProfilesViewModel> implements Function2<Scope, ParametersHolder, ProfilesViewModel> {
    public static final SecondaryViewModelFactory INSTANCE = new SecondaryViewModelFactory();

    SecondaryViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProfilesViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // ProfileItemMapper is itself a factory definition, so every ProfilesViewModel built here
        // receives its own new mapper rather than a shared one.
        return new ProfilesViewModel((VehicleStateSource) scope.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null), (ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (ProfileItemMapper) scope.get(Reflection.getOrCreateKotlinClass(ProfileItemMapper.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
