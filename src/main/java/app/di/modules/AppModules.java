/*
 * Exposes one shared Koin module, built once when the class loads from the registrations in
 * ModuleDefinition, with createdAtStart passed as false.
 */
package app.di.modules;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public final class AppModules {
    private static final Module module = ModuleDSLKt.module(false, ModuleDefinition.instance);

    public static final Module getModule() {
        return module;
    }
}
