package climate.seat;

import mimera.MimeRaRepository;

import prideto.MimeRaViewModel;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a MimeRaViewModel. No call parameters are read.
 */
final class SeatStatusViewModelFactory
        extends Lambda<MimeRaViewModel>
        implements p_2<Scope, ParametersHolder, MimeRaViewModel> {
    public static final SeatStatusViewModelFactory INSTANCE = new SeatStatusViewModelFactory();

    SeatStatusViewModelFactory() {
        super(2);
    }

    @Override
    public final MimeRaViewModel k(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        // Each view model gets its own TemperatureFormatter rather than one from the scope, so its
        // DecimalFormat is never shared between view models.
        return new MimeRaViewModel(
                ($this$viewModel.c(Reflection.b(MimeRaRepository.class), null, null)),
                ($this$viewModel.c(Reflection.b(analytics.Analytics.class), null, null)),
                new TemperatureFormatter()
        );
    }
}
