/*
 * Holds the Koin module, built once when the class loads, from ModuleDefinition with
 * createdAtStart false.
 */
package beltavex;

/**
 * Module holding the qualified [SeatApi] singletons.
 */
public final class SeatModule {
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}
