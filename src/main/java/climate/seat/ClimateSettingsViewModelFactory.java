/*
 * Koin factory that builds a BrisaLixViewModel for SeatModuleConfig, resolving Analytics and
 * ClimateDependencies from the calling scope.
 */
package climate.seat;

import app.brisalix.BrisaLixViewModel;

import app.climate.di.ClimateDependencies;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a BrisaLixViewModel from two scope dependencies resolved by type without a qualifier.
 * No call parameters are read.
 */
final class ClimateSettingsViewModelFactory
        extends Lambda<BrisaLixViewModel>
        implements Function2<Scope, ParametersHolder, BrisaLixViewModel> {
    /**
     * Shared stateless instance registered as the BrisaLixViewModel definition.
     */
    public static final ClimateSettingsViewModelFactory INSTANCE = new ClimateSettingsViewModelFactory();

    ClimateSettingsViewModelFactory() {
        super(2);
    }

    @Override
    public final BrisaLixViewModel invoke(final Scope $this$viewModel, ParametersHolder it) {
        // A null scope or holder fails here, before either lookup; the holder itself is never
        // read.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Analytics comes first and ClimateDependencies second, matching the constructor. If the
        // scope has no definition for either, the lookup fails and no view model is built.
        return new BrisaLixViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(analytics.Analytics.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(ClimateDependencies.class), null, null))
        );
    }
}
