/*
 * Builds the connection and vehicle selection Koin module once when the class loads, with
 * createdAtStart false, and returns that same instance on every call.
 */
package app.connection.state;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class VehicleModule {
    private static final Module module = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
