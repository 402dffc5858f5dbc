/*
 * Exposes the one Koin module that ServicesModule fills, built with eager creation turned off.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModuleKt {

    private static final Module appModule = ModuleDSLKt.module(false, ServicesModule.INSTANCE);

    public static final Module getAppModule() {
        return appModule;
    }
}
