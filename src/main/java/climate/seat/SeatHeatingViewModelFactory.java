/*
 * Koin factory that builds a MassageViewModel for one seat. The Seat comes from the first call
 * parameter, while MassageContract and Analytics come from the scope. Anyone requesting a
 * MassageViewModel must therefore pass the seat along with the request.
 */
package climate.seat;

import jlr.api.incar.model.Seat;

import app.massage.ui.MassageViewModel;

import massage.domain.MassageContract;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SeatHeatingViewModelFactory
        extends Lambda<MassageViewModel>
        implements Function2<Scope, ParametersHolder, MassageViewModel> {
    public static final SeatHeatingViewModelFactory INSTANCE = new SeatHeatingViewModelFactory();

    SeatHeatingViewModelFactory() {
        super(2);
    }

    @Override
    public final MassageViewModel invoke(final Scope $this$viewModel, ParametersHolder $dstr$seat) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$seat, "$dstr$seat");
        // Reads index 0 as a Seat; the lookup fails when the caller passes no parameters, before
        // any service is resolved.
        Seat seat = $dstr$seat.elementAt(0, Reflection.getOrCreateKotlinClass(Seat.class));
        // Here the seat is the last constructor argument, after the two scope services.
        return new MassageViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(MassageContract.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(analytics.Analytics.class), null, null)),
                seat
        );
    }
}
