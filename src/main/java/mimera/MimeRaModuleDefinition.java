/*
 * Fills a Koin module with this package's repository bindings, the factory first and then the
 * singleton. Each binding is a BeanDefinition in the root scope with no qualifier and no secondary
 * types. It is wrapped in the matching instance factory and saved under the key derived from its
 * primary type. invoke is the entry point Koin calls as the module's setup block.
 */
package mimera;

import org.koin.core.module.Module;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

/**
 * Registers two bindings. MimeRaRepository is a factory, so each lookup builds a new
 * ClimatisedSeatInteractor. ClimatisedSeatRepository is a singleton shared by every lookup,
 * including those interactors.
 */
final class MimeRaModuleDefinition extends Lambda implements Function1 {
    public static final MimeRaModuleDefinition INSTANCE = new MimeRaModuleDefinition();

    MimeRaModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Factory binding for MimeRaRepository
        MimeRaFactory mimeRaFactory = MimeRaFactory.INSTANCE;
        org.koin.core.qualifier.Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        List types = CollectionsKt.emptyList();
        // With no qualifier and an empty secondary type list, only an unqualified lookup of
        // MimeRaRepository itself matches this definition.
        BeanDefinition factoryDefinition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(MimeRaRepository.class), null, mimeRaFactory, kind, types);
        String str = BeanDefinitionKt.indexKey(factoryDefinition.getPrimaryType(), null, rootQualifier);
        FactoryInstanceFactory<?> instanceFactory = new FactoryInstanceFactory<>(factoryDefinition);
        // The false argument tells Koin not to let this mapping replace one already saved under
        // the same key.
        module.saveMapping(str, instanceFactory, false);
        new Pair<>(module, instanceFactory);
        // Singleton binding for ClimatisedSeatRepository
        ClimatisedSeatFactory climatisedSeatFactory = ClimatisedSeatFactory.INSTANCE;
        Kind kind2 = Kind.Singleton;
        org.koin.core.qualifier.Qualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List types2 = CollectionsKt.emptyList();
        BeanDefinition singleDefinition = new BeanDefinition(rootQualifier2, Reflection.getOrCreateKotlinClass(ClimatisedSeatRepository.class), null, climatisedSeatFactory, kind2, types2);
        // The key is built with the same root scope qualifier as the definition, so root-scope
        // lookups of ClimatisedSeatRepository reach this singleton.
        String str2 = BeanDefinitionKt.indexKey(singleDefinition.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier());
        SingleInstanceFactory<?> singleInstanceFactory = new SingleInstanceFactory<>(singleDefinition);
        module.saveMapping(str2, singleInstanceFactory, false);
        // Eager creation happens only for modules made with createdAtStart. MimeRaModule passes
        // false, so the repository is built lazily on its first lookup, which may come from a
        // MimeRaRepository factory call.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(singleInstanceFactory);
        }
        new Pair<>(module, singleInstanceFactory);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, so an argument that is not a Module throws ClassCastException
        // before any binding is saved.
        defineModule((Module) obj);
        return Unit.INSTANCE;
    }
}
