/*
 * Builds one Koin module at class load from MimeRaModuleDefinition; getModule always returns that
 * same module.
 */
package mimera;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class MimeRaModule {
    private static final Module module = ModuleDSLKt.module(false, MimeRaModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
