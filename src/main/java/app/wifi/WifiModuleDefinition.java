package app.wifi;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.base.ParamPair;
import app.base.Unit;
import app.function.BinaryFunction;
import app.function.UnaryFunction;
import app.koin.definition.BeanDefinition;
import app.koin.definition.DefinitionIds;
import app.koin.definition.Kind;
import app.koin.listener.Listener;
import app.koin.qualifier.QualifierFactory;
import app.registry.DefinitionRegistry;
import app.util.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body: receives the registry and registers the three wifi definitions.
 */
final class WifiModuleDefinition extends Lambda implements UnaryFunction {
    public static final WifiModuleDefinition instance = new WifiModuleDefinition();

    WifiModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object module) {
        this.define((DefinitionRegistry) module);
        return Unit.INSTANCE;
    }

    // Registers singletons for RouterInfo, ConnectivityManager and WifiManager.
    public final void define(DefinitionRegistry module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        BinaryFunction factory = RouterInfoFactory.instance;
        // All three definitions use the Singleton kind with the root qualifier, so each type
        // resolves to one shared instance.
        Kind kind = Kind.Singleton;
        QualifierFactory.Companion qualifierFactory = QualifierFactory.companion;
        BeanDefinition definition = new BeanDefinition
                (qualifierFactory.getRootQualifier(), Reflection.getOrCreateKotlinClass(RouterInfo.class), null, factory, kind, CollectionsKt.emptyList());
        // The id depends only on the primary type and the root qualifier, so two definitions of
        // the same type here would share an id.
        String id = DefinitionIds.createId(definition.getPrimaryType(), null, qualifierFactory.getRootQualifier());
        Listener listener = new Listener(definition);
        DefinitionRegistry.register$default(module, id, listener, false, 4, null);
        // Only when the registry allows overrides is the listener also queued in its pending list.
        if (module.isAllowOverride()) {
            module.getPending().add(listener);
        }

        new ParamPair(module, listener);
        factory = ConnectivityManagerFactory.instance;
        definition = new BeanDefinition(qualifierFactory.getRootQualifier(), Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, factory, kind, CollectionsKt.emptyList());
        id = DefinitionIds.createId(definition.getPrimaryType(), null, qualifierFactory.getRootQualifier());
        listener = new Listener(definition);
        DefinitionRegistry.register$default(module, id, listener, false, 4, null);
        if (module.isAllowOverride()) {
            module.getPending().add(listener);
        }

        new ParamPair(module, listener);
        // WifiManager is registered here because RouterInfoFactory looks it up from the scope.
        factory = WifiManagerFactory.instance;
        definition = new BeanDefinition(qualifierFactory.getRootQualifier(), Reflection.getOrCreateKotlinClass(WifiManager.class), null, factory, kind, CollectionsKt.emptyList());
        id = DefinitionIds.createId(definition.getPrimaryType(), null, qualifierFactory.getRootQualifier());
        listener = new Listener(definition);
        DefinitionRegistry.register$default(module, id, listener, false, 4, null);
        if (module.isAllowOverride()) {
            module.getPending().add(listener);
        }

        new ParamPair(module, listener);
    }
}
