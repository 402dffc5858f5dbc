/*
 * Builds the tailgate Koin module once when the class loads, with createdAtStart false, and
 * returns that same instance on every call.
 */
package app.tailgate.model;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class TailgateModule {
    private static final Module module = ModuleDSLKt.module(false, TailgateModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
