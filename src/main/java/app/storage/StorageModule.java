package app.storage;

/**
 * <p>
 * <code>StorageModule</code>
 * <p>
 * <i>Definition module supporting shared preferences</i>
 */
public final class StorageModule {

    /**
     * Built once at class load. Every getModule call returns this same instance.
     */
    private static final bc.a_2 module = hc.b_2.b(false, StorageModuleConfig.INSTANCE, 1, null);

    public static final bc.a_2 getModule() {
        return module;
    }
}
