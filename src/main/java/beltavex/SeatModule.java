package beltavex;

/**
 * Module holding the qualified [SeatApi] singletons.
 */
public final class SeatModule {
    /**
     * Built once when the class loads, and getModule always returns this same instance.
     */
    private static final bc.a_2 module = hc.b_2.b(false, ModuleDefinition.INSTANCE, 1, null);

    public static final bc.a_2 getModule() {
        return module;
    }
}
