/*
 * Koin factory that builds a MainViewModel from the scope's DispatcherProvider and
 * VehicleStateSource. SeatModuleConfig registers its INSTANCE as the MainViewModel definition,
 * separate from the HomeViewModel one.
 */
package climate.seat;

import app.core.DispatcherProvider;

import session.VehicleStateSource;

import com.prireto.incar.controller.feature.home.MainViewModel;

import org.koin.core.scope.Scope;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class HomeViewModelFactory
        extends Lambda<MainViewModel>
        implements Function2<Scope, ParametersHolder, MainViewModel> {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    HomeViewModelFactory() {
        super(2);
    }

    @Override
    public final MainViewModel invoke(final Scope $this$viewModel, ParametersHolder it) {
        // Throws on a null scope or holder before anything is resolved; the holder's contents are
        // not used.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // DispatcherProvider must come before VehicleStateSource to match the constructor order.
        return new MainViewModel(
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null)),
                ($this$viewModel.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null))
        );
    }
}
