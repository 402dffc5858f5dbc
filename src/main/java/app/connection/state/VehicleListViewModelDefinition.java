/*
 * Koin definition lambda that builds the vehicle selection view model from four collaborators
 * resolved in the calling scope: the authentication repository, the vehicle state source, the
 * vehicle selection mapper and analytics.
 */
package app.connection.state;

import analytics.Analytics;

import app.incar.connection.AuthenticationRepository;
import app.vehicleselection.VehicleSelectionMapper;

import com.prireto.incar.controller.vehicles.VehicleSelectionViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import session.VehicleStateSource;

final class VehicleListViewModelDefinition extends Lambda<VehicleSelectionViewModel>
        implements Function2<Scope, ParametersHolder, VehicleSelectionViewModel> {

    public static final VehicleListViewModelDefinition INSTANCE = new VehicleListViewModelDefinition();

    VehicleListViewModelDefinition() {
        super(2);
    }

    @Override
    public final VehicleSelectionViewModel invoke(final Scope viewModel, final ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Lookups use only the class, with no qualifier or parameters. The mapper comes from the
        // factory in ModuleDefinition, so each view model receives a newly built mapper rather
        // than a shared one.
        return new VehicleSelectionViewModel(viewModel.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null), viewModel.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null), viewModel.get(Reflection.getOrCreateKotlinClass(VehicleSelectionMapper.class), null, null), viewModel.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
