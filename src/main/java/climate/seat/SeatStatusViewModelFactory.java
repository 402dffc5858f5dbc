/*
 * Koin factory for MimeRaViewModel. It combines MimeRaRepository and Analytics from the scope with
 * a TemperatureFormatter created on the spot.
 */
package climate.seat;

import mimera.MimeRaRepository;

import prideto.MimeRaViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a MimeRaViewModel. No call parameters are read.
 */
final class SeatStatusViewModelFactory
        extends Lambda<MimeRaViewModel>
        implements Function2<Scope, ParametersHolder, MimeRaViewModel> {
    /**
     * Stateless shared instance registered by SeatModuleConfig.
     */
    public static final SeatStatusViewModelFactory INSTANCE = new SeatStatusViewModelFactory();

    SeatStatusViewModelFactory() {
        super(2);
    }

    @Override
    public final MimeRaViewModel invoke(final Scope $this$viewModel, ParametersHolder it) {
        // Throws on a null scope or holder before any lookup.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The formatter is not resolved from the scope. Each view model gets its own new
        // TemperatureFormatter, so no DecimalFormat is shared between view models.
        return new MimeRaViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(MimeRaRepository.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(analytics.Analytics.class), null, null)),
                new TemperatureFormatter()
        );
    }
}
