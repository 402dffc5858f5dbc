package climate.seat;

import jlr.api.incar.model.Seat;

import app.massage.ui.MassageViewModel;

import massage.domain.MassageContract;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a MassageViewModel for one seat and returns a new instance on every call.
 */
final class SeatHeatingViewModelFactory
        extends Lambda<MassageViewModel>
        implements p_2<Scope, ParametersHolder, MassageViewModel> {
    public static final SeatHeatingViewModelFactory INSTANCE = new SeatHeatingViewModelFactory();

    SeatHeatingViewModelFactory() {
        super(2);
    }

    @Override
    public final MassageViewModel k(final Scope $this$viewModel, ParametersHolder $dstr$seat) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e($dstr$seat, "$dstr$seat");
        // The seat comes from parameter index 0, so callers must pass it first. The other two
        // arguments are resolved from the scope by type, with no qualifier.
        Seat seat = $dstr$seat.a(0, Reflection.b(Seat.class));
        return new MassageViewModel(
                ($this$viewModel.c(Reflection.b(MassageContract.class), null, null)),
                ($this$viewModel.c(Reflection.b(analytics.Analytics.class), null, null)),
                seat
        );
    }
}
