/*
 * Koin definition body for the VehicleRegistry singleton. It resolves the encrypted
 * SharedPreferences through the "EncryptedPrefs" qualifier and passes them, with a new Gson, to
 * PrefsVehicleRegistry.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class VehicleRegistryFactory extends Lambda<VehicleRegistry> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, VehicleRegistry> {
    public static final VehicleRegistryFactory INSTANCE = new VehicleRegistryFactory();

    VehicleRegistryFactory() {
        super(2);
    }

    @Override
    public final VehicleRegistry invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        org.koin.core.qualifier.StringQualifier stringQualifier = org.koin.core.qualifier.QualifierKt.named("EncryptedPrefs");
        // A fresh Gson with default settings goes to each registry built here; its serialization
        // must stay consistent, because the stored JSON strings are read back with it.
        return new PrefsVehicleRegistry((SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), stringQualifier, null), new com.google.gson.Gson());
    }
}
