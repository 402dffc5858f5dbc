/*
 * Fills a Koin module with three root-scope factory definitions: the onboarding view model, the
 * vehicle selection view model and the vehicle selection mapper. For each, it wraps a definition
 * lambda in a BeanDefinition and derives the lookup key from the class and the root scope
 * qualifier. It then stores a FactoryInstanceFactory under that key, so every request creates a
 * fresh object. VehicleModule runs this once through the Function1 entry point.
 */
package app.connection.state;

import app.vehicleselection.VehicleSelectionMapper;

import com.prireto.incar.controller.vehicles.VehicleSelectionViewModel;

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
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

final class ModuleDefinition extends Lambda implements Function1 {

    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(final Object p1) {
        define((Module) p1);
        return Unit.INSTANCE;
    }

    public final void define(final Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        final ConnectionViewModelDefinition connectionViewModelDefinition = ConnectionViewModelDefinition.INSTANCE;
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind viewModel = Kind.Factory;
        final BeanDefinition beanDefinition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, connectionViewModelDefinition, viewModel, CollectionsKt.emptyList());
        // The key combines the primary class, no qualifier name and the root scope qualifier, so a
        // second root-scope definition for the same class would collide with this one.
        final String key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, rootQualifier);
        FactoryInstanceFactory instanceFactoryOnboarding = new FactoryInstanceFactory(beanDefinition);
        // Passing false forbids replacing an existing mapping under the same key, so a duplicate
        // registration fails instead of silently taking over.
        module.saveMapping(key, instanceFactoryOnboarding, false);
        new Pair(module, instanceFactoryOnboarding);

        final VehicleListViewModelDefinition vehicleListViewModelDefinition = VehicleListViewModelDefinition.INSTANCE;
        Qualifier rootQualifierVehicle = ScopeRegistry.Companion.getRootScopeQualifier();
        // Reuses the Factory kind chosen above. This view model needs the mapper registered next,
        // which works in either order because a factory only runs its lambda when an instance is
        // requested.
        BeanDefinition beanDefinitionVehicle = new BeanDefinition(rootQualifierVehicle, Reflection.getOrCreateKotlinClass(VehicleSelectionViewModel.class), null, vehicleListViewModelDefinition, viewModel, CollectionsKt.emptyList());
        final String keyVehicle = BeanDefinitionKt.indexKey(beanDefinitionVehicle.getPrimaryType(), null, rootQualifierVehicle);
        FactoryInstanceFactory instanceFactoryVehicle = new FactoryInstanceFactory(beanDefinitionVehicle);
        module.saveMapping(keyVehicle, instanceFactoryVehicle, false);
        new Pair(module, instanceFactoryVehicle);

        final RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        Qualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition beanDefinitionRoot = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(VehicleSelectionMapper.class), null, repositoryDefinition, Kind.Factory, CollectionsKt.emptyList());
        final String keyMapper = BeanDefinitionKt.indexKey(beanDefinitionRoot.getPrimaryType(), null, rootScope);
        FactoryInstanceFactory instanceFactoryMapper = new FactoryInstanceFactory(beanDefinitionRoot);
        module.saveMapping(keyMapper, instanceFactoryMapper, false);
        new Pair(module, instanceFactoryMapper);
    }
}
