package app.di.modules;

import app.function.UnaryFunction;

import app.incar.settings.ProfileService;

import app.registry.DefinitionRegistry;

import collections.ListUtils;

import definition.BeanDefinition;
import definition.DefinitionKeys;
import definition.Kind;

import factories.Listener;

import java.util.List;

import lang.ParamPair;
import kotlin.Unit;

import profiles.ProfileRepository;

import qualifiers.Qualifier;

import kotlin.jvm.internal.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

import scopes.ScopeRegistry;

/**
 * Module body that registers ProfileRepository and ProfileService as root-scope singletons.
 */
final class ModuleDefinition extends Lambda implements UnaryFunction {
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void registerDefinitions(DefinitionRegistry module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ServiceDefinition instance = ServiceDefinition.instance;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion qualifier = ScopeRegistry.Companion;
        Qualifier primaryType = qualifier.getRootScopeQualifier();
        List secondaryTypes = ListUtils.emptyList();
        BeanDefinition beanDefinition = new BeanDefinition(primaryType, Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, instance, kind, secondaryTypes);
        // The key is built from type, no name and root scope, so another definition of the same
        // type produces the same key.
        String extractedQualifier = DefinitionKeys.indexKey(beanDefinition.getPrimaryType(), null, qualifier.getRootScopeQualifier());
        Listener instanceFactory = new Listener(beanDefinition);
        DefinitionRegistry.saveMapping(module, extractedQualifier, instanceFactory, false, 4, null);
        // When overrides are allowed, the factory is also queued in pending.
        if (module.isAllowOverride()) {
            module.getPending().add(instanceFactory);
        }
        new ParamPair(module, instanceFactory);
        // Same steps as above, for ProfileService, which ProfileRepository's factory looks up.
        ClientDefinition instance2 = ClientDefinition.instance;
        Qualifier primaryType2 = qualifier.getRootScopeQualifier();
        List secondaryTypes2 = ListUtils.emptyList();
        BeanDefinition beanDefinition2 = new BeanDefinition(primaryType2, Reflection.getOrCreateKotlinClass(ProfileService.class), null, instance2, kind, secondaryTypes2);
        String extractedQualifier2 = DefinitionKeys.indexKey(beanDefinition2.getPrimaryType(), null, qualifier.getRootScopeQualifier());
        Listener instanceFactory2 = new Listener(beanDefinition2);
        DefinitionRegistry.saveMapping(module, extractedQualifier2, instanceFactory2, false, 4, null);
        if (module.isAllowOverride()) {
            module.getPending().add(instanceFactory2);
        }
        new ParamPair(module, instanceFactory2);
    }

    @Override
    public Object apply(Object obj) {
        // Receives the registry being built, and the result is always Unit.
        registerDefinitions((DefinitionRegistry) obj);
        return Unit.INSTANCE;
    }
}
