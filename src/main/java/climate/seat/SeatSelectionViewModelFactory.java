package climate.seat;

import entertainment.valvobex.SeatStatusSource;

import jlr.api.incar.model.Seat;

import app.feature.rse.ValvoBexViewModel;

import app.function.p_2;

import fc.Scope;

import cc.ParametersHolder;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a ValvoBexViewModel for one seat and returns a new instance on every call.
 */
final class SeatSelectionViewModelFactory
        extends Lambda<ValvoBexViewModel>
        implements p_2<Scope, ParametersHolder, ValvoBexViewModel> {
    public static final SeatSelectionViewModelFactory INSTANCE = new SeatSelectionViewModelFactory();

    SeatSelectionViewModelFactory() {
        super(2);
    }

    @Override
    public final ValvoBexViewModel k(final Scope $this$viewModel, ParametersHolder $dstr$seat) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e($dstr$seat, "$dstr$seat");
        // The seat must be the first parameter the caller passes. SeatStatusSource is resolved
        // from the scope by type.
        Seat seat = $dstr$seat.a(0, Reflection.b(Seat.class));
        return new ValvoBexViewModel(
                ($this$viewModel.c(Reflection.b(SeatStatusSource.class), null, null)),
                seat
        );
    }
}
