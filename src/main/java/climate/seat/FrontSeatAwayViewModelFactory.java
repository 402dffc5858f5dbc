package climate.seat;

import app.seat.frontseataway.SeatStateUseCase;

import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayViewModel;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a FrontSeatAwayViewModel from two dependencies resolved from the scope by type. Call
 * parameters are ignored, and each call returns a new instance.
 */
final class FrontSeatAwayViewModelFactory
        extends Lambda<FrontSeatAwayViewModel>
        implements p_2<Scope, ParametersHolder, FrontSeatAwayViewModel> {
    public static final FrontSeatAwayViewModelFactory INSTANCE = new FrontSeatAwayViewModelFactory();

    FrontSeatAwayViewModelFactory() {
        super(2);
    }

    @Override
    public final FrontSeatAwayViewModel k(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new FrontSeatAwayViewModel(
                ($this$viewModel.c(Reflection.b(analytics.Analytics.class), null, null)),
                ($this$viewModel.c(Reflection.b(SeatStateUseCase.class), null, null))
        );
    }
}
