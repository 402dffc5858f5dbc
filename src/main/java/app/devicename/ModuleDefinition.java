/*
 * Koin module body that registers four root-scope singletons: DeviceNameSynchronizer from
 * DeviceNameFactory, DeviceNameProvider from SettingsResolverFactory, DeviceNameStorage from
 * PreferencesStorageFactory, and DeviceNameRepository from RepositoryFactory. The module builder
 * in DeviceNameModuleKt calls invoke with the new Module, and invoke forwards it to define. Each
 * registration repeats the same steps: build a BeanDefinition, derive its index key, wrap it in a
 * SingleInstanceFactory, save the mapping, and queue it for eager creation when the module is
 * flagged createdAtStart. The factories look up their dependencies by type only when an instance
 * is first built, so the order of registration does not matter for resolution.
 */
package app.devicename;

import org.koin.core.module.Module;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ModuleDefinition extends Lambda implements Function1 {

  public static final ModuleDefinition INSTANCE = new ModuleDefinition();

  ModuleDefinition() {
    // Arity 1, because invoke takes the single Module argument.
    super(1);
  }

  // Registers each binding as a singleton in the root scope.
  public final void define(Module definitionRegistry) {
    Intrinsics.checkNotNullParameter(definitionRegistry, "$this$module");
    DeviceNameFactory definition = DeviceNameFactory.INSTANCE;
    // Singleton kind means one shared instance per Koin application for every definition here.
    Kind singleton = Kind.Singleton;
    org.koin.core.registry.ScopeRegistry.Companion companion = org.koin.core.registry.ScopeRegistry.Companion;
    org.koin.core.qualifier.StringQualifier rootScope = companion.getRootScopeQualifier();
    // With no secondary types, each definition is found only under its primary type. For example,
    // the synchronizer resolves as DeviceNameSynchronizer and not as DeviceNameInteractor.
    List typeList = CollectionsKt.emptyList();
    BeanDefinition beanDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(DeviceNameSynchronizer.class), null, definition, singleton, typeList);
    // The key combines the primary type, a null qualifier and the root scope qualifier. Another
    // unqualified root binding of the same type would produce the same key.
    String indexKey = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
    org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(beanDefinition);
    // Override is disallowed, so saving a second mapping under an existing key fails instead of
    // replacing the first.
    definitionRegistry.saveMapping(indexKey, factory, false);
    // Eager factories are instantiated when the Koin application starts; all others are built on
    // first lookup.
    if (definitionRegistry.get_createdAtStart()) {
      definitionRegistry.getEagerInstances().add(factory);
    }
    new Pair(definitionRegistry, factory);
    SettingsResolverFactory definition2 = SettingsResolverFactory.INSTANCE;
    org.koin.core.qualifier.StringQualifier rootScope2 = companion.getRootScopeQualifier();
    List typeList2 = CollectionsKt.emptyList();
    BeanDefinition beanDefinition2 = new BeanDefinition(rootScope2, Reflection.getOrCreateKotlinClass(DeviceNameProvider.class), null, definition2, singleton, typeList2);
    String indexKey2 = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, companion.getRootScopeQualifier());
    org.koin.core.instance.SingleInstanceFactory factory2 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition2);
    definitionRegistry.saveMapping(indexKey2, factory2, false);
    if (definitionRegistry.get_createdAtStart()) {
      definitionRegistry.getEagerInstances().add(factory2);
    }
    new Pair(definitionRegistry, factory2);
    PreferencesStorageFactory definition3 = PreferencesStorageFactory.INSTANCE;
    org.koin.core.qualifier.StringQualifier rootScope3 = companion.getRootScopeQualifier();
    List typeList3 = CollectionsKt.emptyList();
    BeanDefinition beanDefinition3 = new BeanDefinition(rootScope3, Reflection.getOrCreateKotlinClass(DeviceNameStorage.class), null, definition3, singleton, typeList3);
    String indexKey3 = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, companion.getRootScopeQualifier());
    org.koin.core.instance.SingleInstanceFactory factory3 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition3);
    definitionRegistry.saveMapping(indexKey3, factory3, false);
    if (definitionRegistry.get_createdAtStart()) {
      definitionRegistry.getEagerInstances().add(factory3);
    }
    new Pair(definitionRegistry, factory3);
    RepositoryFactory definition4 = RepositoryFactory.INSTANCE;
    org.koin.core.qualifier.StringQualifier rootScope4 = companion.getRootScopeQualifier();
    List typeList4 = CollectionsKt.emptyList();
    BeanDefinition beanDefinition4 = new BeanDefinition(rootScope4, Reflection.getOrCreateKotlinClass(DeviceNameRepository.class), null, definition4, singleton, typeList4);
    String indexKey4 = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, companion.getRootScopeQualifier());
    org.koin.core.instance.SingleInstanceFactory factory4 = new org.koin.core.instance.SingleInstanceFactory(beanDefinition4);
    definitionRegistry.saveMapping(indexKey4, factory4, false);
    if (definitionRegistry.get_createdAtStart()) {
      definitionRegistry.getEagerInstances().add(factory4);
    }
    new Pair(definitionRegistry, factory4);
  }

  @Override
  public Object invoke(Object obj) {
    // The raw Function1 signature means any argument other than a Module fails this cast with
    // ClassCastException.
    define((Module) obj);
    return Unit.INSTANCE;
  }
}
