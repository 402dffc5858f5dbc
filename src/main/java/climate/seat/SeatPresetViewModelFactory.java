package climate.seat;

import jlr.api.incar.model.Seat;

import feature.seatmovement.SeatMovementViewModel;

import app.seat.movement.SeatMovementController;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a SeatMovementViewModel for one seat and returns a new instance on every call.
 */
final class SeatPresetViewModelFactory
        extends Lambda<SeatMovementViewModel>
        implements p_2<Scope, ParametersHolder, SeatMovementViewModel> {
    public static final SeatPresetViewModelFactory INSTANCE = new SeatPresetViewModelFactory();

    SeatPresetViewModelFactory() {
        super(2);
    }

    @Override
    public final SeatMovementViewModel k(final Scope $this$viewModel, ParametersHolder $dstr$seat) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e($dstr$seat, "$dstr$seat");
        // The seat must be passed as the first parameter. It sits between the two scope-resolved
        // dependencies in the constructor call.
        Seat seat = $dstr$seat.a(0, Reflection.b(Seat.class));
        return new SeatMovementViewModel(
                ($this$viewModel.c(Reflection.b(SeatMovementController.class), null, null)),
                seat,
                ($this$viewModel.c(Reflection.b(analytics.Analytics.class), null, null))
        );
    }
}
