/*
 * Registers two root-scoped singletons in a Koin module: ProfileRepository, built by
 * ServiceDefinition, and ProfileService, built by ClientDefinition. AppModules passes the single
 * instance to the module builder, which calls invoke with the new module. invoke forwards to
 * registerDefinitions and returns Unit. Each registration takes the same steps: bean definition,
 * index key, single-instance factory, mapping, then the eager list when enabled.
 */
package app.di.modules;

import kotlin.jvm.functions.Function1;

import app.incar.settings.ProfileService;

import org.koin.core.module.Module;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import profiles.ProfileRepository;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.registry.ScopeRegistry;

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void registerDefinitions(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ServiceDefinition instance = ServiceDefinition.instance;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion qualifier = ScopeRegistry.Companion;
        Qualifier primaryType = qualifier.getRootScopeQualifier();
        List secondaryTypes = CollectionsKt.emptyList();
        // No qualifier and an empty list of secondary types, so the bean can only be looked up as
        // ProfileRepository itself.
        BeanDefinition beanDefinition = new BeanDefinition(primaryType, Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, instance, kind, secondaryTypes);
        // The key combines the primary type, the null qualifier and the root scope qualifier, the
        // same parts a plain get of ProfileRepository uses.
        String extractedQualifier = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier.getRootScopeQualifier());
        // The single-instance factory creates the value on first request and returns that same
        // value afterwards, so ServiceDefinition runs at most once per container.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(beanDefinition);
        // The override flag is false, so a second bean under the same key is refused rather than
        // replacing this one.
        module.saveMapping(extractedQualifier, instanceFactory, false);
        // AppModules builds this module with createdAtStart false, so this branch does not add
        // anything for it.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(instanceFactory);
        }
        new Pair(module, instanceFactory);
        // ServiceDefinition resolves ProfileService when it runs, so both beans must be in the
        // same container. Neither is eager, so the order of registration does not matter.
        ClientDefinition instance2 = ClientDefinition.instance;
        Qualifier primaryType2 = qualifier.getRootScopeQualifier();
        List secondaryTypes2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(primaryType2, Reflection.getOrCreateKotlinClass(ProfileService.class), null, instance2, kind, secondaryTypes2);
        String extractedQualifier2 = BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier.getRootScopeQualifier());
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(beanDefinition2);
        module.saveMapping(extractedQualifier2, instanceFactory2, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(instanceFactory2);
        }
        new Pair(module, instanceFactory2);
    }

    @Override
    public Object invoke(Object obj) {
        registerDefinitions((Module) obj);
        return Unit.INSTANCE;
    }
}
