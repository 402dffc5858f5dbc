/*
 * Koin view-model lambda that builds an EditProfileViewModel from the ProfileRepository and
 * Analytics found in the calling scope. ServicesModule registers it as a factory, so each request
 * builds a new view model.
 */
package app.di;

import analytics.Analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import profile.seat.EditProfileViewModel;

import profiles.ProfileRepository;

final class TertiaryViewModelFactory extends Lambda<EditProfileViewModel> implements Function2<Scope, ParametersHolder, EditProfileViewModel> {
    public static final TertiaryViewModelFactory INSTANCE = new TertiaryViewModelFactory();

    TertiaryViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final EditProfileViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The parameters holder is ignored. Both lookups throw if the Koin context has no
        // definition for their type, and then nothing is built.
        return new EditProfileViewModel((ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
