package mimera;

import app.registry.Module;

import ec.ScopeRegistry;

import fa.Pair;
import fa.Unit;

import ga.CollectionsKt;

import java.util.List;

import app.function.Function1;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

import xb.BeanDefinition;
import xb.BeanDefinitionKt;
import xb.Kind;

import zb.FactoryInstanceFactory;
import zb.SingleInstanceFactory;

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
        Intrinsics.e(module, "$this$module");
        // Factory binding for MimeRaRepository
        MimeRaFactory mimeRaFactory = MimeRaFactory.INSTANCE;
        dc.c_2 rootQualifier = ScopeRegistry.e.a();
        Kind kind = Kind.Factory;
        List types = CollectionsKt.d();
        BeanDefinition factoryDefinition = new BeanDefinition(rootQualifier, Reflection.b(MimeRaRepository.class), null, mimeRaFactory, kind, types);
        String str = BeanDefinitionKt.a(factoryDefinition.b(), null, rootQualifier);
        FactoryInstanceFactory<?> instanceFactory = new FactoryInstanceFactory<>(factoryDefinition);
        Module.f(module, str, instanceFactory, false, 4, null);
        new Pair<>(module, instanceFactory);
        // Singleton binding for ClimatisedSeatRepository
        ClimatisedSeatFactory climatisedSeatFactory = ClimatisedSeatFactory.INSTANCE;
        Kind kind2 = Kind.Singleton;
        dc.c_2 rootQualifier2 = ScopeRegistry.e.a();
        List types2 = CollectionsKt.d();
        BeanDefinition singleDefinition = new BeanDefinition(rootQualifier2, Reflection.b(ClimatisedSeatRepository.class), null, climatisedSeatFactory, kind2, types2);
        String str2 = BeanDefinitionKt.a(singleDefinition.b(), null, ScopeRegistry.e.a());
        SingleInstanceFactory<?> singleInstanceFactory = new SingleInstanceFactory<>(singleDefinition);
        Module.f(module, str2, singleInstanceFactory, false, 4, null);
        // Only the singleton binding is added here, and only under this condition. The factory
        // binding above never is.
        if (module.a()) {
            module.b().add(singleInstanceFactory);
        }
        new Pair<>(module, singleInstanceFactory);
    }

    @Override
    public Object invoke(Object obj) {
        defineModule((Module) obj);
        return Unit.a;
    }
}
