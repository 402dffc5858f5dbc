package mimera;

import app.registry.Module;
import hc.ModuleDSLKt;

public final class MimeRaModule {
    /**
     * Built once at class load. Every getModule call returns this same instance.
     */
    private static final Module module = ModuleDSLKt.b(false, MimeRaModuleDefinition.INSTANCE, 1, null);

    public static final Module getModule() {
        return module;
    }
}
