/*
 * Fills a Koin module with two root-scope singletons: the tailgate store and the tailgate
 * controller. Each is wrapped in a BeanDefinition, keyed by class and root scope qualifier, and
 * stored as a SingleInstanceFactory, so the first request builds the object and later ones reuse
 * it. Each is also added to the eager list when the module is created at start. TailgateModule
 * runs this through the Function1 entry point.
 */
package app.tailgate.model;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

final class TailgateModuleDefinition extends Lambda implements Function1 {

    public static final TailgateModuleDefinition INSTANCE = new TailgateModuleDefinition();

    TailgateModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(final Object p1) {
        define((Module) p1);
        return Unit.INSTANCE;
    }

    public final void define(final Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        final TailgateStoreDefinition tailgateStoreDefinition = TailgateStoreDefinition.INSTANCE;
        BeanDefinition beanDefinitionStore = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TailgateStore.class), null, tailgateStoreDefinition, Kind.Singleton, CollectionsKt.emptyList());
        String keyStore = BeanDefinitionKt.indexKey(beanDefinitionStore.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
        SingleInstanceFactory instanceFactoryStore = new SingleInstanceFactory(beanDefinitionStore);
        // Passing false refuses to overwrite an existing mapping under the same key, so
        // registering either type twice in the root scope fails.
        module.saveMapping(keyStore, instanceFactoryStore, false);
        // singletons of a module created at start are instantiated eagerly
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(instanceFactoryStore);
        }
        new Pair(module, instanceFactoryStore);
        // The store's lambda resolves the controller, yet registering the store first is fine.
        // Singletons are built on first request, and by then both mappings exist.
        final TailgateControllerDefinition tailgateControllerDefinition = TailgateControllerDefinition.INSTANCE;
        BeanDefinition beanDefinitionController = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TailgateController.class), null, tailgateControllerDefinition, Kind.Singleton, CollectionsKt.emptyList());
        String keyController = BeanDefinitionKt.indexKey(beanDefinitionController.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
        SingleInstanceFactory instanceFactoryController = new SingleInstanceFactory(beanDefinitionController);
        module.saveMapping(keyController, instanceFactoryController, false);
        // TailgateModule builds this module with createdAtStart false, so on that path neither
        // eager branch adds anything.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(instanceFactoryController);
        }
        new Pair(module, instanceFactoryController);
    }
}
