package climate.seat;

import app.theme2.TailgateBottomSheetViewModel;

import app.tailgate.model.TailgateStore;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a TailgateBottomSheetViewModel. Both of its dependencies come from the scope by type, and
 * call parameters are ignored.
 */
final class SeatAdjustViewModelFactory
        extends Lambda<TailgateBottomSheetViewModel>
        implements p_2<Scope, ParametersHolder, TailgateBottomSheetViewModel> {
    public static final SeatAdjustViewModelFactory INSTANCE = new SeatAdjustViewModelFactory();

    SeatAdjustViewModelFactory() {
        super(2);
    }

    @Override
    public final TailgateBottomSheetViewModel k(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new TailgateBottomSheetViewModel(
                ($this$viewModel.c(Reflection.b(TailgateStore.class), null, null)),
                ($this$viewModel.c(Reflection.b(analytics.Analytics.class), null, null))
        );
    }
}
