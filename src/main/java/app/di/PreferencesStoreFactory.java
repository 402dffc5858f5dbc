/*
 * Koin lambda that builds UserPreferences as a UserPreferencesStore, wired to the
 * SharedPreferences and Analytics found in the calling scope. ServicesModule registers it as a
 * singleton, so the first lookup creates it and later lookups reuse it.
 */
package app.di;

import analytics.Analytics;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.settings.UserPreferences;
import app.settings.UserPreferencesStore;

final class PreferencesStoreFactory extends Lambda<UserPreferences> implements Function2<Scope, ParametersHolder, UserPreferences> {
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

    PreferencesStoreFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final UserPreferences invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Resolves SharedPreferences first, then Analytics. If either type has no definition, the
        // get throws and no store is created.
        return new UserPreferencesStore((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
    }
}
