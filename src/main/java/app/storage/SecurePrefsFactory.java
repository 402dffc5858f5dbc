/*
 * Koin definition body for the SharedPreferences named "EncryptedPrefs". It opens an
 * EncryptedSharedPreferences file named after the package plus ".secure", using a master key
 * obtained with the AES256_GCM spec. Key names are encrypted with AES256-SIV, which is
 * deterministic, so the same name always maps to the same stored key; values use AES256-GCM. The
 * checked exceptions from key creation or file opening cannot pass through invoke, so they are
 * rethrown unchecked.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SecurePrefsFactory extends Lambda<SharedPreferences> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SharedPreferences> {
    public static final SecurePrefsFactory INSTANCE = new SecurePrefsFactory();

    SecurePrefsFactory() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
        return androidx.security.crypto.EncryptedSharedPreferences.create(Intrinsics.stringPlus(org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single).getPackageName(), ".secure"), androidx.security.crypto.MasterKeys.getOrCreate(androidx.security.crypto.MasterKeys.AES256_GCM_SPEC), org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single), androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (java.security.GeneralSecurityException | java.io.IOException e) {
            // Keeps the original exception as the cause.
            throw new IllegalStateException("The encrypted preferences cannot be opened", e);
        }
    }
}
