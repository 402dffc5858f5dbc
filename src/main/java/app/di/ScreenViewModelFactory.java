/*
 * Koin view-model lambda that builds a ProfileOptionsViewModel from ProfileRepository,
 * SeatRepository and Analytics taken from the calling scope. SeatRepository is the singleton seat
 * store from ServicesModule, so this view model shares it with SettingsViewModel. The lambda is
 * registered as a factory.
 */
package app.di;

import analytics.Analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import profile.seat.ProfileOptionsViewModel;

import profiles.ProfileRepository;

import app.settings.SeatRepository;

final class ScreenViewModelFactory extends Lambda<ProfileOptionsViewModel> implements Function2<Scope, ParametersHolder, ProfileOptionsViewModel> {
    public static final ScreenViewModelFactory INSTANCE = new ScreenViewModelFactory();

    ScreenViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProfileOptionsViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The parameters are not read. Each of the three lookups throws if its type has no
        // definition in the Koin context.
        return new ProfileOptionsViewModel((ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (SeatRepository) scope.get(Reflection.getOrCreateKotlinClass(SeatRepository.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
