package climate.seat;

import app.core.DispatcherProvider;

import session.VehicleStateSource;

import com.prireto.incar.controller.feature.home.MainViewModel;

import fc.Scope;

import cc.ParametersHolder;

import app.function.p_2;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Builds a MainViewModel from a DispatcherProvider and a VehicleStateSource, both resolved from
 * the scope by type. The parameters holder is ignored.
 */
final class HomeViewModelFactory
        extends Lambda<MainViewModel>
        implements p_2<Scope, ParametersHolder, MainViewModel> {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    HomeViewModelFactory() {
        super(2);
    }

    @Override
    public final MainViewModel k(final Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.e($this$viewModel, "$this$viewModel");
        Intrinsics.e(it, "it");
        return new MainViewModel(
                ($this$viewModel.c(Reflection.b(DispatcherProvider.class), null, null)),
                ($this$viewModel.c(Reflection.b(VehicleStateSource.class), null, null))
        );
    }
}
