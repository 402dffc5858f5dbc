/*
 * Koin definition body for the UuidStore singleton. It resolves the SharedPreferences registered
 * under the "EncryptedPrefs" qualifier and wraps them in a DeviceUuidStore.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ClimateStoreFactory extends Lambda<UuidStore> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UuidStore> {
    public static final ClimateStoreFactory INSTANCE = new ClimateStoreFactory();

    ClimateStoreFactory() {
        super(2);
    }

    @Override
    public final UuidStore invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        org.koin.core.qualifier.StringQualifier stringQualifier = org.koin.core.qualifier.QualifierKt.named("EncryptedPrefs");
        // The named qualifier picks the encrypted definition instead of the unqualified plain-text
        // SharedPreferences, which has the same type.
        return new DeviceUuidStore((SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), stringQualifier, null));
    }
}
