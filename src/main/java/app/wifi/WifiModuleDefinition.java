/*
 * Defines the Wi-Fi Koin module. When invoked, it registers three root-scope singletons, each
 * backed by the factory object for its type. All three follow the same steps: create the
 * definition, derive its index key, wrap it and save the mapping.
 */
package app.wifi;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.module.Module;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WifiModuleDefinition extends Lambda implements Function1 {
    public static final WifiModuleDefinition instance = new WifiModuleDefinition();

    WifiModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        // Lets the module builder call this as a one-argument function; the argument must be a
        // Module.
        this.define((Module) module);
        return Unit.INSTANCE;
    }

    // Registers singletons for RouterInfo, ConnectivityManager and WifiManager.
    public final void define(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // The factory only runs when the instance is first requested, so RouterInfo can be
        // registered before WifiManager.
        Function2 factory = RouterInfoFactory.instance;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion qualifierFactory = ScopeRegistry.Companion;
        BeanDefinition definition = new BeanDefinition
                (qualifierFactory.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RouterInfo.class), null, factory, kind, CollectionsKt.emptyList());
        String id = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifierFactory.getRootScopeQualifier());
        // SingleInstanceFactory keeps the first created instance, so each type is built at most
        // once per Koin container.
        SingleInstanceFactory listener = new SingleInstanceFactory(definition);
        // The false flag means this call does not ask to override a mapping that already exists
        // for the key.
        module.saveMapping(id, listener, false);
        // Eager creation applies only when the module was built as created-at-start; WifiModule
        // passes false.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(listener);
        }

        new Pair(module, listener);
        factory = ConnectivityManagerFactory.instance;
        definition = new BeanDefinition(qualifierFactory.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, factory, kind, CollectionsKt.emptyList());
        id = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifierFactory.getRootScopeQualifier());
        listener = new SingleInstanceFactory(definition);
        module.saveMapping(id, listener, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(listener);
        }

        new Pair(module, listener);
        factory = WifiManagerFactory.instance;
        definition = new BeanDefinition(qualifierFactory.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WifiManager.class), null, factory, kind, CollectionsKt.emptyList());
        id = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifierFactory.getRootScopeQualifier());
        listener = new SingleInstanceFactory(definition);
        module.saveMapping(id, listener, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(listener);
        }

        new Pair(module, listener);
    }
}
