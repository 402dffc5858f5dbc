/*
 * Koin factory for ValvoBexViewModel that combines the scope's SeatStatusSource with a Seat
 * supplied by the caller. SeatModuleConfig registers it for that class.
 */
package climate.seat;

import entertainment.valvobex.SeatStatusSource;

import jlr.api.incar.model.Seat;

import app.feature.rse.ValvoBexViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a ValvoBexViewModel for one seat and returns a new instance on every call.
 */
final class SeatSelectionViewModelFactory
        extends Lambda<ValvoBexViewModel>
        implements Function2<Scope, ParametersHolder, ValvoBexViewModel> {
    public static final SeatSelectionViewModelFactory INSTANCE = new SeatSelectionViewModelFactory();

    SeatSelectionViewModelFactory() {
        super(2);
    }

    @Override
    public final ValvoBexViewModel invoke(final Scope $this$viewModel, ParametersHolder $dstr$seat) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // Both the scope and the parameter holder must be non-null, and here the holder is
        // actually read.
        Intrinsics.checkNotNullParameter($dstr$seat, "$dstr$seat");
        // The Seat must be the first parameter of the request; without it elementAt fails and no
        // view model is built.
        Seat seat = $dstr$seat.elementAt(0, Reflection.getOrCreateKotlinClass(Seat.class));
        return new ValvoBexViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatStatusSource.class), null, null)),
                seat
        );
    }
}
