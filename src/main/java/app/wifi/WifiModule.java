package app.wifi;

import app.koin.dsl.ModuleFactory;
import app.registry.DefinitionRegistry;

public final class WifiModule {
    /**
     * Built once when the class loads; every getModule call returns this one registry.
     */
    private static final DefinitionRegistry wifiModule
            = ModuleFactory.createModule(false, WifiModuleDefinition.instance, 1, null);

    public static final DefinitionRegistry getModule() {
        return wifiModule;
    }
}
