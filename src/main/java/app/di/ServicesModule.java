/*
 * Fills a Koin module with nine definitions, each bound in the root scope with no qualifier and no
 * secondary types. The first three are singletons for the user, seat and theme preference stores.
 * The other six are factories: one for the profile item mapper and five for view models. Koin
 * calls invoke with the module under construction, and defineServices registers each definition in
 * the same four steps: wrap a lambda in a BeanDefinition, derive its index key, wrap it in an
 * instance factory, and save the mapping. Dependencies between definitions are resolved only when
 * an instance is requested, so this registration order does not limit lookups.
 */
package app.di;

import com.prireto.incar.controller.settings.SettingsViewModel;

import editvehicle.EditVehicleViewModel;

import java.util.List;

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
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import profile.seat.EditProfileViewModel;
import profile.seat.ProfileItemMapper;
import profile.seat.ProfileOptionsViewModel;
import profile.seat.ProfilesViewModel;

import app.settings.SeatRepository;
import app.settings.ThemeRepository;
import app.settings.UserPreferences;

/**
 * Module declaration lambda of arity one. Its INSTANCE is what AppModuleKt passes to module().
 */
final class ServicesModule extends Lambda implements Function1 {
    public static final ServicesModule INSTANCE = new ServicesModule();

    ServicesModule() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The cast expects the Module being built. Unit is returned to satisfy the Kotlin function
        // type.
        defineServices((Module) obj);
        return Unit.INSTANCE;
    }

    public final void defineServices(Module definitionRegistry) {
        Intrinsics.checkNotNullParameter(definitionRegistry, "$this$module");
        PreferencesStoreFactory preferencesStoreFactory = PreferencesStoreFactory.INSTANCE;
        // Shared by the three singleton registrations. The factory kind is introduced later as
        // kind2.
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        // Every definition here uses the root scope qualifier, so each one is registered in the
        // root scope.
        StringQualifier root = companion.getRootScopeQualifier();
        // An empty secondary-type list means each definition is found only under its primary
        // class.
        List emptyList = CollectionsKt.emptyList();
        // Binds the UserPreferences type rather than the concrete store, so callers must request
        // UserPreferences to get it.
        BeanDefinition beanDefinition = new BeanDefinition(root, Reflection.getOrCreateKotlinClass(UserPreferences.class), null, preferencesStoreFactory, kind, emptyList);
        // The key combines the primary type, the null qualifier and the root scope qualifier. A
        // second unqualified UserPreferences definition in the root scope would produce the same
        // key.
        String key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        // SingleInstanceFactory creates the store on the first get and returns that cached
        // instance afterwards.
        SingleInstanceFactory listener = new SingleInstanceFactory(beanDefinition);
        // Passing false forbids overriding: saving a key that is already in the module's mappings
        // throws instead of replacing the earlier entry.
        definitionRegistry.saveMapping(key, listener, false);
        // Singletons are also queued for eager creation when the module is created at start.
        if (definitionRegistry.get_createdAtStart()) {
            // AppModuleKt builds this module with false, so this line is not reached there and
            // each singleton is created on its first lookup.
            definitionRegistry.getEagerInstances().add(listener);
        }
        new Pair(definitionRegistry, listener);
        DeviceSettingsFactory deviceSettingsFactory = DeviceSettingsFactory.INSTANCE;
        StringQualifier root2 = companion.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        // The same singleton steps for SeatRepository, which both the settings and the
        // profile-options view models receive.
        BeanDefinition beanDefinition2 = new BeanDefinition(root2, Reflection.getOrCreateKotlinClass(SeatRepository.class), null, deviceSettingsFactory, kind, emptyList2);
        String key2 = BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory listener2 = new SingleInstanceFactory(beanDefinition2);
        definitionRegistry.saveMapping(key2, listener2, false);
        if (definitionRegistry.get_createdAtStart()) {
            definitionRegistry.getEagerInstances().add(listener2);
        }
        new Pair(definitionRegistry, listener2);
        PreferencesDataSourceFactory preferencesDataSourceFactory = PreferencesDataSourceFactory.INSTANCE;
        StringQualifier root3 = companion.getRootScopeQualifier();
        List emptyList3 = CollectionsKt.emptyList();
        // The ThemeRepository singleton. Among these definitions, only SettingsViewModel consumes
        // it.
        BeanDefinition beanDefinition3 = new BeanDefinition(root3, Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, preferencesDataSourceFactory, kind, emptyList3);
        String key3 = BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory listener3 = new SingleInstanceFactory(beanDefinition3);
        definitionRegistry.saveMapping(key3, listener3, false);
        if (definitionRegistry.get_createdAtStart()) {
            definitionRegistry.getEagerInstances().add(listener3);
        }
        new Pair(definitionRegistry, listener3);
        DefaultInstanceFactory defaultInstanceFactory = DefaultInstanceFactory.INSTANCE;
        StringQualifier root4 = companion.getRootScopeQualifier();
        // From here on every definition uses Kind.Factory, so each get builds a new instance.
        Kind kind2 = Kind.Factory;
        List emptyList4 = CollectionsKt.emptyList();
        // Registering ProfileItemMapper as a factory means each ProfilesViewModel built later
        // receives a separate mapper.
        BeanDefinition beanDefinition4 = new BeanDefinition(root4, Reflection.getOrCreateKotlinClass(ProfileItemMapper.class), null, defaultInstanceFactory, kind2, emptyList4);
        String key4 = BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, root4);
        // Factory registrations skip the eager-creation check, since a factory keeps no instance
        // to create ahead of time.
        FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition4);
        definitionRegistry.saveMapping(key4, factory, false);
        new Pair(definitionRegistry, factory);
        SettingsViewModelFactory settingsViewModelFactory = SettingsViewModelFactory.INSTANCE;
        StringQualifier root5 = companion.getRootScopeQualifier();
        List emptyList5 = CollectionsKt.emptyList();
        // Each request yields a new SettingsViewModel, yet it still receives the three shared
        // preference singletons registered above.
        BeanDefinition beanDefinition5 = new BeanDefinition(root5, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, settingsViewModelFactory, kind2, emptyList5);
        String key5 = BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, root5);
        FactoryInstanceFactory factory2 = new FactoryInstanceFactory(beanDefinition5);
        definitionRegistry.saveMapping(key5, factory2, false);
        new Pair(definitionRegistry, factory2);
        SecondaryViewModelFactory secondaryViewModelFactory = SecondaryViewModelFactory.INSTANCE;
        StringQualifier root6 = companion.getRootScopeQualifier();
        List emptyList6 = CollectionsKt.emptyList();
        // ProfilesViewModel is a factory too; its lambda asks the scope for the mapper factory
        // defined just above.
        BeanDefinition beanDefinition6 = new BeanDefinition(root6, Reflection.getOrCreateKotlinClass(ProfilesViewModel.class), null, secondaryViewModelFactory, kind2, emptyList6);
        String key6 = BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, root6);
        FactoryInstanceFactory factory3 = new FactoryInstanceFactory(beanDefinition6);
        definitionRegistry.saveMapping(key6, factory3, false);
        new Pair(definitionRegistry, factory3);
        TertiaryViewModelFactory tertiaryViewModelFactory = TertiaryViewModelFactory.INSTANCE;
        StringQualifier root7 = companion.getRootScopeQualifier();
        List emptyList7 = CollectionsKt.emptyList();
        // EditProfileViewModel needs only ProfileRepository and Analytics; neither is defined in
        // this module, so the Koin context must supply both.
        BeanDefinition beanDefinition7 = new BeanDefinition(root7, Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), null, tertiaryViewModelFactory, kind2, emptyList7);
        String key7 = BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, root7);
        FactoryInstanceFactory factory4 = new FactoryInstanceFactory(beanDefinition7);
        definitionRegistry.saveMapping(key7, factory4, false);
        new Pair(definitionRegistry, factory4);
        DetailViewModelFactory detailViewModelFactory = DetailViewModelFactory.INSTANCE;
        StringQualifier root8 = companion.getRootScopeQualifier();
        List emptyList8 = CollectionsKt.emptyList();
        // Lookups of EditVehicleViewModel must supply the String that DetailViewModelFactory reads
        // at index 0, because each request reruns the lambda with its own parameters.
        BeanDefinition beanDefinition8 = new BeanDefinition(root8, Reflection.getOrCreateKotlinClass(EditVehicleViewModel.class), null, detailViewModelFactory, kind2, emptyList8);
        String key8 = BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, root8);
        FactoryInstanceFactory factory5 = new FactoryInstanceFactory(beanDefinition8);
        definitionRegistry.saveMapping(key8, factory5, false);
        new Pair(definitionRegistry, factory5);
        ScreenViewModelFactory screenViewModelFactory = ScreenViewModelFactory.INSTANCE;
        StringQualifier root9 = companion.getRootScopeQualifier();
        List emptyList9 = CollectionsKt.emptyList();
        // The last registration. A further definition follows the same definition, key, factory
        // and saveMapping sequence, and needs a distinct type or qualifier to avoid the override
        // check.
        BeanDefinition beanDefinition9 = new BeanDefinition(root9, Reflection.getOrCreateKotlinClass(ProfileOptionsViewModel.class), null, screenViewModelFactory, kind2, emptyList9);
        String key9 = BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, root9);
        FactoryInstanceFactory factory6 = new FactoryInstanceFactory(beanDefinition9);
        definitionRegistry.saveMapping(key9, factory6, false);
        new Pair(definitionRegistry, factory6);
    }
}
