/*
 * Koin factory that builds a FrontSeatAwayViewModel from the scope's Analytics and
 * SeatStateUseCase. SeatModuleConfig registers its INSTANCE for that class, and call parameters
 * get nothing beyond a null check.
 */
package climate.seat;

import app.seat.frontseataway.SeatStateUseCase;

import com.prireto.incar.controller.feature.frontseataway.FrontSeatAwayViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FrontSeatAwayViewModelFactory
        extends Lambda<FrontSeatAwayViewModel>
        implements Function2<Scope, ParametersHolder, FrontSeatAwayViewModel> {
    public static final FrontSeatAwayViewModelFactory INSTANCE = new FrontSeatAwayViewModelFactory();

    FrontSeatAwayViewModelFactory() {
        // Arity 2: invoke takes the scope and the parameter holder.
        super(2);
    }

    @Override
    public final FrontSeatAwayViewModel invoke(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Analytics comes first, then SeatStateUseCase. Both are looked up by class with no
        // qualifier, so only the unqualified definitions in the scope are used.
        return new FrontSeatAwayViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(analytics.Analytics.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(SeatStateUseCase.class), null, null))
        );
    }
}
