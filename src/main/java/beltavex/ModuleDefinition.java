/*
 * Fills a Koin module with three SeatApi singleton definitions, one per string qualifier. define
 * repeats the same steps for each: it builds a BeanDefinition in the root scope with SeatApi as
 * the primary type and no secondary types, derives its index key from type, qualifier and root
 * scope, and wraps it in a SingleInstanceFactory. It then saves the factory under that key and
 * adds it to the eager instances when the module is created at start. invoke casts its argument to
 * Module and calls define.
 */
package beltavex;

import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers one [SeatApi] singleton for each of the "AuthClient", "SessionClient" and "AnyClient" qualifiers.
 */
final class ModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared instance passed to SeatModule's module call.
     */
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void define(org.koin.core.module.Module $this$module) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // All three definitions share the SeatApi type and the root scope, so the qualifier alone
        // keeps their index keys distinct.
        org.koin.core.qualifier.StringQualifier authQualifier = org.koin.core.qualifier.QualifierKt.named("AuthClient");
        AuthClientFactory authFactory = AuthClientFactory.INSTANCE;
        // The Singleton kind, paired with SingleInstanceFactory, means each qualifier yields one
        // client that is built once and then reused.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
        org.koin.core.registry.ScopeRegistry.Companion scopeRegistry = org.koin.core.registry.ScopeRegistry.Companion;
        org.koin.core.qualifier.StringQualifier scopeQualifier = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition authDefinition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(SeatApi.class), authQualifier, authFactory, kind, secondaryTypes);
        String key = org.koin.core.definition.BeanDefinitionKt.indexKey(authDefinition.getPrimaryType(), authQualifier, scopeRegistry.getRootScopeQualifier());
        org.koin.core.instance.SingleInstanceFactory _definition = new org.koin.core.instance.SingleInstanceFactory<>(authDefinition);
        // The false flag disallows overriding, so a key that is already mapped in this module
        // raises an override error instead of being replaced.
        $this$module.saveMapping(key, _definition, false);
        // Eager registration happens only when the module was declared with createdAtStart.
        // SeatModule passes false, so these clients are not created at start.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(_definition);
        }
        new Pair<>($this$module, _definition);
        // The same steps are repeated for the SessionClient qualifier and its factory.
        org.koin.core.qualifier.StringQualifier sessionQualifier = org.koin.core.qualifier.QualifierKt.named("SessionClient");
        SessionClientFactory sessionFactory = SessionClientFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier scopeQualifier2 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes2 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition sessionDefinition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier2, Reflection.getOrCreateKotlinClass(SeatApi.class), sessionQualifier, sessionFactory, kind, secondaryTypes2);
        String key2 = org.koin.core.definition.BeanDefinitionKt.indexKey(sessionDefinition.getPrimaryType(), sessionQualifier, scopeRegistry.getRootScopeQualifier());
        org.koin.core.instance.SingleInstanceFactory _definition2 = new org.koin.core.instance.SingleInstanceFactory<>(sessionDefinition);
        $this$module.saveMapping(key2, _definition2, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(_definition2);
        }
        new Pair<>($this$module, _definition2);
        // Third and last definition, for the AnyClient qualifier.
        org.koin.core.qualifier.StringQualifier anyQualifier = org.koin.core.qualifier.QualifierKt.named("AnyClient");
        AnyClientFactory anyFactory = AnyClientFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier scopeQualifier3 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes3 = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition anyDefinition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier3, Reflection.getOrCreateKotlinClass(SeatApi.class), anyQualifier, anyFactory, kind, secondaryTypes3);
        String key3 = org.koin.core.definition.BeanDefinitionKt.indexKey(anyDefinition.getPrimaryType(), anyQualifier, scopeRegistry.getRootScopeQualifier());
        org.koin.core.instance.SingleInstanceFactory _definition3 = new org.koin.core.instance.SingleInstanceFactory<>(anyDefinition);
        $this$module.saveMapping(key3, _definition3, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(_definition3);
        }
        new Pair<>($this$module, _definition3);
    }

    @Override
    public Object invoke(Object o) {
        // Koin calls this with the module being built. A non-Module argument fails with a
        // ClassCastException.
        define((org.koin.core.module.Module) o);
        return Unit.INSTANCE;
    }
}
