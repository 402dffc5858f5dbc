/*
 * Koin definition lambda that builds the onboarding view model on each request by pulling four
 * collaborators out of the resolving scope. Its single INSTANCE is handed to the bean definition
 * in ModuleDefinition.
 */
package app.connection.state;

import analytics.Analytics;

import app.incar.connection.AuthenticationRepository;
import app.settings.UserPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import session.VehicleStateSource;

final class ConnectionViewModelDefinition extends Lambda<OnboardingViewModel>
        implements Function2<Scope, ParametersHolder, OnboardingViewModel> {

    public static final ConnectionViewModelDefinition INSTANCE = new ConnectionViewModelDefinition();

    ConnectionViewModelDefinition() {
        super(2);
    }

    @Override
    public final OnboardingViewModel invoke(final Scope viewModel, final ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // the last two constructor parameters take their default values
        return new OnboardingViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), viewModel.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), viewModel.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null), viewModel.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null));
    }
}
