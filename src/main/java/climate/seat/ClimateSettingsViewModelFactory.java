package climate.seat;

import app.brisalix.BrisaLixViewModel;

import app.climate.di.ClimateDependencies;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a BrisaLixViewModel from two scope dependencies resolved by type without a qualifier.
 * No call parameters are read.
 */
final class ClimateSettingsViewModelFactory
        extends Lambda<BrisaLixViewModel>
        implements p_2<Scope, ParametersHolder, BrisaLixViewModel> {
    public static final ClimateSettingsViewModelFactory INSTANCE = new ClimateSettingsViewModelFactory();

    ClimateSettingsViewModelFactory() {
        super(2);
    }

    @Override
    public final BrisaLixViewModel k(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new BrisaLixViewModel(
                ($this$viewModel.c(Reflection.b(analytics.Analytics.class), null, null)),
                ($this$viewModel.c(Reflection.b(ClimateDependencies.class), null, null))
        );
    }
}
