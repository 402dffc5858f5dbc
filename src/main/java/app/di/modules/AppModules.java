package app.di.modules;

import app.registry.DefinitionRegistry;

import dsl.ModuleDsl;

public final class AppModules {
    /**
     * Built once when the class loads. ModuleDefinition supplies the registrations.
     */
    private static final DefinitionRegistry module = ModuleDsl.module(false, ModuleDefinition.instance, 1, null);

    public static final DefinitionRegistry getModule() {
        return module;
    }
}
