/*
 * Koin lambda that builds the ThemeRepository as a ThemePreferencesStore backed by the
 * SharedPreferences from the calling scope. ServicesModule registers it as a singleton, so every
 * consumer shares one store.
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.settings.ThemePreferencesStore;
import app.settings.ThemeRepository;

final class PreferencesDataSourceFactory extends Lambda<ThemeRepository> implements Function2<Scope, ParametersHolder, ThemeRepository> {
    public static final PreferencesDataSourceFactory INSTANCE = new PreferencesDataSourceFactory();

    PreferencesDataSourceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ThemeRepository invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Only the SharedPreferences lookup is used. It throws when no definition for that type is
        // present in the Koin context.
        return new ThemePreferencesStore((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
