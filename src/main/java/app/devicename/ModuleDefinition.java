package app.devicename;

import app.registry.Module;
import fa.Pair;
import fa.Unit;
import ga.CollectionsKt;
import app.function.Function1;
import xb.BeanDefinition;
import xb.Kind;

import java.util.List;

import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;

/**
 * Module body. It binds DeviceNameSynchronizer, DeviceNameProvider, DeviceNameStorage and
 * DeviceNameRepository, each as a Singleton in the root scope with no qualifier and an empty list
 * of secondary types.
 */
final class ModuleDefinition extends Lambda implements Function1 {

  public static final ModuleDefinition INSTANCE = new ModuleDefinition();

  ModuleDefinition() {
    super(1);
  }

  // Registers each binding as a singleton in the root scope.
  public final void define(Module definitionRegistry) {
    Intrinsics.e(definitionRegistry, "$this$module");
    DeviceNameFactory definition = DeviceNameFactory.INSTANCE;
    Kind singleton = Kind.Singleton;
    ec.c_2.a_2 companion = ec.c_2.e;
    dc.c_2 rootScope = companion.a();
    List typeList = CollectionsKt.d();
    // The bound type is the interface. Lookups must ask for the interface class, since the
    // implementation class is not registered.
    BeanDefinition beanDefinition = new BeanDefinition(rootScope, Reflection.b(DeviceNameSynchronizer.class), null, definition, singleton, typeList);
    // The index key is built from the bound class, a null qualifier and the root scope. A second
    // binding needing its own key would need a qualifier here.
    String indexKey = xb.b_2.a(beanDefinition.b(), null, companion.a());
    zb.d_2 factory = new zb.d_2(beanDefinition);
    Module.f(definitionRegistry, indexKey, factory, false, 4, null);
    if (definitionRegistry.a()) {
      definitionRegistry.b().add(factory);
    }
    new Pair(definitionRegistry, factory);
    // The next three blocks repeat the same steps with a different factory and bound type. Keep
    // them in step when adding a binding.
    SettingsResolverFactory definition2 = SettingsResolverFactory.INSTANCE;
    dc.c_2 rootScope2 = companion.a();
    List typeList2 = CollectionsKt.d();
    BeanDefinition beanDefinition2 = new BeanDefinition(rootScope2, Reflection.b(DeviceNameProvider.class), null, definition2, singleton, typeList2);
    String indexKey2 = xb.b_2.a(beanDefinition2.b(), null, companion.a());
    zb.d_2 factory2 = new zb.d_2(beanDefinition2);
    Module.f(definitionRegistry, indexKey2, factory2, false, 4, null);
    if (definitionRegistry.a()) {
      definitionRegistry.b().add(factory2);
    }
    new Pair(definitionRegistry, factory2);
    PreferencesStorageFactory definition3 = PreferencesStorageFactory.INSTANCE;
    dc.c_2 rootScope3 = companion.a();
    List typeList3 = CollectionsKt.d();
    BeanDefinition beanDefinition3 = new BeanDefinition(rootScope3, Reflection.b(DeviceNameStorage.class), null, definition3, singleton, typeList3);
    String indexKey3 = xb.b_2.a(beanDefinition3.b(), null, companion.a());
    zb.d_2 factory3 = new zb.d_2(beanDefinition3);
    Module.f(definitionRegistry, indexKey3, factory3, false, 4, null);
    if (definitionRegistry.a()) {
      definitionRegistry.b().add(factory3);
    }
    new Pair(definitionRegistry, factory3);
    RepositoryFactory definition4 = RepositoryFactory.INSTANCE;
    dc.c_2 rootScope4 = companion.a();
    List typeList4 = CollectionsKt.d();
    BeanDefinition beanDefinition4 = new BeanDefinition(rootScope4, Reflection.b(DeviceNameRepository.class), null, definition4, singleton, typeList4);
    String indexKey4 = xb.b_2.a(beanDefinition4.b(), null, companion.a());
    zb.d_2 factory4 = new zb.d_2(beanDefinition4);
    Module.f(definitionRegistry, indexKey4, factory4, false, 4, null);
    if (definitionRegistry.a()) {
      definitionRegistry.b().add(factory4);
    }
    new Pair(definitionRegistry, factory4);
  }

  @Override
  public Object invoke(Object obj) {
    // The registry is changed in place, so the result is always Unit.
    define((Module) obj);
    return Unit.a;
  }
}
