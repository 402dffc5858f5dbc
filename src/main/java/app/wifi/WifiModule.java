/*
 * Builds the Wi-Fi Koin module once, when the class loads, and exposes it.
 */
package app.wifi;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class WifiModule {
    private static final Module wifiModule
            = ModuleDSLKt.module(false, WifiModuleDefinition.instance);

    public static final Module getModule() {
        return wifiModule;
    }
}
