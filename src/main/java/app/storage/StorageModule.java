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
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, StorageModuleConfig.INSTANCE);

    public static final org.koin.core.module.Module getModule() {
        return module;
    }
}
