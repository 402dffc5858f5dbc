package app.media;

import app.registry.Module;
import fa.Pair;
import fa.Unit;
import ga.CollectionsKt;
import java.util.List;
import app.function.Function1;
import ra.Intrinsics;
import ra.Lambda;
import ra.Reflection;
import xb.BeanDefinition;
import xb.Kind;
import zb.FactoryInstanceFactory;
import zb.SingleInstanceFactory;

/**
 * Registers two bindings. MediaService is a Singleton built by SingleServiceFactory.
 * MediaController is a Factory built by ControllerFactory.
 */
final class ModuleConfig extends Lambda implements Function1 {
   public static final ModuleConfig INSTANCE;

   ModuleConfig() {
      super(1);
   }

   public final void defineModule(Module $this$module) {
      Intrinsics.e($this$module, "$this$module");
      SingleServiceFactory serviceFactory = SingleServiceFactory.INSTANCE;
      Kind singletonKind = Kind.Singleton;
      ec.c_2.a_2 scopeRegistry = ec.c_2.e;
      dc.c_2 serviceScopeQualifier = scopeRegistry.a();
      List serviceSecondaryTypes = CollectionsKt.d();
      BeanDefinition serviceDefinition = new BeanDefinition<>(serviceScopeQualifier, Reflection.b(MediaService.class), null, serviceFactory, singletonKind, serviceSecondaryTypes);
      // The lookup key comes from the bound type (MediaService) and the root scope qualifier.
      // Registration and lookup must agree on both.
      String mainQualifier = xb.b_2.a(serviceDefinition.b(), null, scopeRegistry.a());
      SingleInstanceFactory mappingDefinition = new SingleInstanceFactory<>(serviceDefinition);
      Module.f($this$module, mainQualifier, mappingDefinition, false, 4, null);
      // singletons created at start are also queued for eager creation
      if ($this$module.a()) {
         $this$module.b().add(mappingDefinition);
      }

      new Pair<>($this$module, mappingDefinition);
      ControllerFactory controllerFactory = ControllerFactory.INSTANCE;
      dc.c_2 controllerScopeQualifier = scopeRegistry.a();
      Kind factoryKind = Kind.Factory;
      List controllerSecondaryTypes = CollectionsKt.d();
      // Kind.Factory: every MediaController lookup builds a new instance, unlike the shared
      // MediaService.
      BeanDefinition controllerDefinition = new BeanDefinition<>(controllerScopeQualifier, Reflection.b(MediaController.class), null, controllerFactory, factoryKind, controllerSecondaryTypes);
      String controllerKey = xb.b_2.a(controllerDefinition.b(), null, controllerScopeQualifier);
      FactoryInstanceFactory controllerInstanceFactory = new FactoryInstanceFactory<>(controllerDefinition);
      Module.f($this$module, controllerKey, controllerInstanceFactory, false, 4, null);
      new Pair<>($this$module, controllerInstanceFactory);
   }

   @Override
   public Object invoke(Object module) {
      // The argument is cast to Module; any other type throws ClassCastException before
      // registration starts.
      this.defineModule((Module) module);
      return Unit.INSTANCE;
   }

   static {
      INSTANCE = new ModuleConfig();
   }
}
