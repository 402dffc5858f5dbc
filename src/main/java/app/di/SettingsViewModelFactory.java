/*
 * Koin view-model lambda that assembles a SettingsViewModel from nine dependencies found in the
 * calling scope plus one LicenceCatalog made on the spot. Three of the lookups return the user,
 * seat and theme preference singletons from ServicesModule, so every settings view model shares
 * those stores with the other view models. ServicesModule registers the lambda as a factory, so
 * each request builds a new view model.
 */
package app.di;

import analytics.Analytics;

import com.prireto.incar.controller.settings.SettingsViewModel;

import app.incar.connection.AuthenticationRepository;

import app.devicename.DeviceNameSynchronizer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.licence.LicenceCatalog;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import profiles.ProfileRepository;

import session.VehicleStateSource;

import app.settings.SeatRepository;
import app.settings.ThemeRepository;
import app.settings.UserPreferences;

import app.vehicleselection.VehicleSelectionMapper;

final class SettingsViewModelFactory extends Lambda<SettingsViewModel> implements Function2<Scope, ParametersHolder, SettingsViewModel> {
    public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

    SettingsViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SettingsViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Arguments are resolved left to right, and if any type has no definition the get throws
        // and no view model is made. LicenceCatalog is created with new rather than looked up, so
        // each view model gets its own catalog.
        return new SettingsViewModel((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (SeatRepository) scope.get(Reflection.getOrCreateKotlinClass(SeatRepository.class), null, null), (ThemeRepository) scope.get(Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, null), (AuthenticationRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, null), (VehicleStateSource) scope.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null), (ProfileRepository) scope.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (DeviceNameSynchronizer) scope.get(Reflection.getOrCreateKotlinClass(DeviceNameSynchronizer.class), null, null), (VehicleSelectionMapper) scope.get(Reflection.getOrCreateKotlinClass(VehicleSelectionMapper.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), new LicenceCatalog());
    }
}
