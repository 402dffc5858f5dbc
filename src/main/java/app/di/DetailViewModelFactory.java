/*
 * Koin view-model lambda that builds an EditVehicleViewModel. Four dependencies come from the
 * calling scope: VehicleStateSource, AuthenticationRepository, VehicleSelectionMapper and
 * Analytics. A String comes from the caller's parameters. ServicesModule registers it as a
 * factory, so each request runs this lambda again with that request's own parameters.
 */
package app.di;

import analytics.Analytics;

import app.incar.connection.AuthenticationRepository;

import editvehicle.EditVehicleViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import session.VehicleStateSource;

import app.vehicleselection.VehicleSelectionMapper;

final class DetailViewModelFactory extends Lambda<EditVehicleViewModel> implements Function2<Scope, ParametersHolder, EditVehicleViewModel> {
    public static final DetailViewModelFactory INSTANCE = new DetailViewModelFactory();

    DetailViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final EditVehicleViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "$dstr$id");
        // The caller must pass the String as the first parameter. The lookup fails when nothing is
        // at index 0, and the cast fails when that value is not a String.
        String str = (String) parametersHolder.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        // The parameter goes last in the constructor, after the four scope lookups.
        return new EditVehicleViewModel((VehicleStateSource) scope.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null), (AuthenticationRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null), (VehicleSelectionMapper) scope.get(Reflection.getOrCreateKotlinClass(VehicleSelectionMapper.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), str);
    }
}
