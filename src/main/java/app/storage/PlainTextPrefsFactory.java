/*
 * Koin definition body for the unqualified SharedPreferences. It opens a preferences file named
 * after the app package plus ".plain_text", in mode 0, which is Context.MODE_PRIVATE.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PlainTextPrefsFactory extends Lambda<SharedPreferences> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SharedPreferences> {
    public static final PlainTextPrefsFactory INSTANCE = new PlainTextPrefsFactory();

    PlainTextPrefsFactory() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(org.koin.core.scope.Scope $this$single, org.koin.core.parameter.ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // For a package "app.cabin" the file name is "app.cabin.plain_text".
        return org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single).getSharedPreferences(Intrinsics.stringPlus(org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single).getPackageName(), ".plain_text"), 0);
    }
}
