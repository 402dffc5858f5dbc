/*
 * Koin lambda that builds the SeatRepository as a SeatPreferencesStore over the SharedPreferences
 * found in the calling scope. ServicesModule registers it as a singleton, so the cached store is
 * reused on later lookups.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.settings.SeatPreferencesStore;
import app.settings.SeatRepository;

final class DeviceSettingsFactory extends Lambda<SeatRepository> implements Function2<Scope, ParametersHolder, SeatRepository> {
    public static final DeviceSettingsFactory INSTANCE = new DeviceSettingsFactory();

    DeviceSettingsFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SeatRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The parameters are ignored. The get throws if the Koin context holds no
        // SharedPreferences definition, and then no store is made.
        return new SeatPreferencesStore((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
