/*
 * Supplies the body of the Koin module in StorageModule. Called with that module, it registers
 * four singletons in the root scope: the unqualified SharedPreferences, VehicleRegistry,
 * UuidStore, and the SharedPreferences named "EncryptedPrefs". Each registration follows the same
 * steps: build a BeanDefinition, derive its index key from type, qualifier and scope, wrap it in a
 * SingleInstanceFactory, save the mapping, and queue it as eager if the module is created at
 * start. Registration only stores factories, so VehicleRegistry and UuidStore are declared before
 * the encrypted preferences they resolve when first requested.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Kind;

/**
 * Raw Function1; invoke casts its argument to Module and forwards it to defineModule.
 */
final class StorageModuleConfig extends Lambda implements Function1 {
    public static final StorageModuleConfig INSTANCE = new StorageModuleConfig();

    StorageModuleConfig() {
        super(1);
    }

    public final void defineModule(org.koin.core.module.Module $this$module) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$module, "$this$module");

        // Single definition for SharedPreferences (default qualifier)
        PlainTextPrefsFactory definition = PlainTextPrefsFactory.INSTANCE;
        // This one Kind is reused for all four definitions, making each a singleton.
        Kind kind = Kind.Singleton;
        org.koin.core.registry.ScopeRegistry.Companion configuration = org.koin.core.registry.ScopeRegistry.Companion;
        org.koin.core.qualifier.StringQualifier scopeQualifier = configuration.getRootScopeQualifier();
        // No secondary types, so each definition is found only by its primary type and qualifier.
        List extraTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, definition, kind, extraTypes);
        // The null qualifier gives this key; the encrypted SharedPreferences has the same type but
        // gets a different key from its qualifier.
        String key = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, configuration.getRootScopeQualifier());
        org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition);
        // false disallows override, so a second mapping under the same key fails instead of
        // replacing this one.
        $this$module.saveMapping(key, factory, false);
        // StorageModule builds the module with false, so there this branch does not add the
        // factory to the eager list.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(factory);
        }
        // The Pair is what a DSL single call yields; nothing uses it here.
        new Pair<>($this$module, factory);

        // Single definition for VehicleRegistry (default qualifier)
        VehicleRegistryFactory registryDefinition = VehicleRegistryFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier registryScopeQualifier = configuration.getRootScopeQualifier();
        List registryExtraTypes = kotlin.collections.CollectionsKt.emptyList();
        // VehicleRegistryFactory builds this singleton the first time VehicleRegistry is
        // requested.
        org.koin.core.definition.BeanDefinition registryBeanDefinition = new org.koin.core.definition.BeanDefinition<>(registryScopeQualifier, Reflection.getOrCreateKotlinClass(VehicleRegistry.class), null, registryDefinition, kind, registryExtraTypes);
        String registryKey = org.koin.core.definition.BeanDefinitionKt.indexKey(registryBeanDefinition.getPrimaryType(), null, configuration.getRootScopeQualifier());
        org.koin.core.instance.SingleInstanceFactory registryFactory = new org.koin.core.instance.SingleInstanceFactory<>(registryBeanDefinition);
        $this$module.saveMapping(registryKey, registryFactory, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(registryFactory);
        }
        new Pair<>($this$module, registryFactory);

        // Single definition for UuidStore (default qualifier)
        ClimateStoreFactory uuidDefinition = ClimateStoreFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier uuidScopeQualifier = configuration.getRootScopeQualifier();
        List uuidExtraTypes = kotlin.collections.CollectionsKt.emptyList();
        // ClimateStoreFactory builds the UuidStore singleton.
        org.koin.core.definition.BeanDefinition uuidBeanDefinition = new org.koin.core.definition.BeanDefinition<>(uuidScopeQualifier, Reflection.getOrCreateKotlinClass(UuidStore.class), null, uuidDefinition, kind, uuidExtraTypes);
        String uuidKey = org.koin.core.definition.BeanDefinitionKt.indexKey(uuidBeanDefinition.getPrimaryType(), null, configuration.getRootScopeQualifier());
        org.koin.core.instance.SingleInstanceFactory uuidFactory = new org.koin.core.instance.SingleInstanceFactory<>(uuidBeanDefinition);
        $this$module.saveMapping(uuidKey, uuidFactory, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(uuidFactory);
        }
        new Pair<>($this$module, uuidFactory);

        // Single definition for SharedPreferences (named "EncryptedPrefs")
        org.koin.core.qualifier.StringQualifier stringQualifier = org.koin.core.qualifier.QualifierKt.named("EncryptedPrefs");
        SecurePrefsFactory secureDefinition = SecurePrefsFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier secureScopeQualifier = configuration.getRootScopeQualifier();
        List secureExtraTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition secureBeanDefinition = new org.koin.core.definition.BeanDefinition<>(secureScopeQualifier, Reflection.getOrCreateKotlinClass(SharedPreferences.class), stringQualifier, secureDefinition, kind, secureExtraTypes);
        // Including the qualifier keeps this key apart from the plain-text SharedPreferences key.
        String secureKey = org.koin.core.definition.BeanDefinitionKt.indexKey(secureBeanDefinition.getPrimaryType(), stringQualifier, configuration.getRootScopeQualifier());
        org.koin.core.instance.SingleInstanceFactory secureFactory = new org.koin.core.instance.SingleInstanceFactory<>(secureBeanDefinition);
        $this$module.saveMapping(secureKey, secureFactory, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(secureFactory);
        }
        new Pair<>($this$module, secureFactory);
    }

    @Override
    public Object invoke(Object o) {
        defineModule((org.koin.core.module.Module) o);
        // Returns Unit to satisfy the Kotlin lambda contract.
        return Unit.INSTANCE;
    }
}
