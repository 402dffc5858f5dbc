/*
 * Koin factory that builds a TailgateBottomSheetViewModel from the scope's TailgateStore and
 * Analytics, registered by SeatModuleConfig under that class.
 */
package climate.seat;

import app.theme2.TailgateBottomSheetViewModel;

import app.tailgate.model.TailgateStore;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SeatAdjustViewModelFactory
        extends Lambda<TailgateBottomSheetViewModel>
        implements Function2<Scope, ParametersHolder, TailgateBottomSheetViewModel> {
    /**
     * Shared instance with no state, used as the definition's factory.
     */
    public static final SeatAdjustViewModelFactory INSTANCE = new SeatAdjustViewModelFactory();

    SeatAdjustViewModelFactory() {
        super(2);
    }

    @Override
    public final TailgateBottomSheetViewModel invoke(final Scope $this$viewModel, ParametersHolder it) {
        // Both arguments are null-checked; nothing from the holder is used.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // TailgateStore comes first and Analytics second, matching the constructor; the lookups
        // run in argument order.
        return new TailgateBottomSheetViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(TailgateStore.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(analytics.Analytics.class), null, null))
        );
    }
}
