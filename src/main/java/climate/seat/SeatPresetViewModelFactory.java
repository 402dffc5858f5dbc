/*
 * Koin factory that builds a SeatMovementViewModel for one seat. The Seat is the first call
 * parameter, while SeatMovementController and Analytics come from the scope. SeatModuleConfig
 * registers its INSTANCE for SeatMovementViewModel.
 */
package climate.seat;

import jlr.api.incar.model.Seat;

import feature.seatmovement.SeatMovementViewModel;

import app.seat.movement.SeatMovementController;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SeatPresetViewModelFactory
        extends Lambda<SeatMovementViewModel>
        implements Function2<Scope, ParametersHolder, SeatMovementViewModel> {
    public static final SeatPresetViewModelFactory INSTANCE = new SeatPresetViewModelFactory();

    SeatPresetViewModelFactory() {
        super(2);
    }

    @Override
    public final SeatMovementViewModel invoke(final Scope $this$viewModel, ParametersHolder $dstr$seat) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter($dstr$seat, "$dstr$seat");
        // Index 0 must hold a Seat; a request without parameters fails at this lookup before any
        // service is resolved.
        Seat seat = $dstr$seat.elementAt(0, Reflection.getOrCreateKotlinClass(Seat.class));
        // Here the seat sits between the two services, unlike the MassageViewModel factory, where
        // it comes last.
        return new SeatMovementViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatMovementController.class), null, null)),
                seat,
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(analytics.Analytics.class), null, null))
        );
    }
}
