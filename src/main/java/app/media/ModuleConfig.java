/*
 * Koin module declaration that registers the media bindings in the root scope. For each binding it
 * builds a BeanDefinition around a factory function and derives an index key from the primary type
 * and the root scope qualifier. It then wraps the definition in a SingleInstanceFactory and saves
 * it on the module. MediaModule runs this by passing INSTANCE to Koin's module builder, which
 * calls invoke with the new Module.
 */
package app.media;

import org.koin.core.module.Module;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;

/**
 * Registers two bindings. MediaService is a Singleton built by SingleServiceFactory.
 * MediaController is a Singleton built by ControllerFactory.
 */
final class ModuleConfig extends Lambda implements Function1 {
   public static final ModuleConfig INSTANCE;

   ModuleConfig() {
      super(1);
   }

   /**
    * Registration order is MediaService first, then MediaController. The two keys differ by
    * primary type, so neither mapping replaces the other.
    */
   public final void defineModule(Module $this$module) {
      Intrinsics.checkNotNullParameter($this$module, "$this$module");
      SingleServiceFactory serviceFactory = SingleServiceFactory.INSTANCE;
      Kind singletonKind = Kind.Singleton;
      org.koin.core.registry.ScopeRegistry.Companion scopeRegistry = org.koin.core.registry.ScopeRegistry.Companion;
      org.koin.core.qualifier.Qualifier serviceScopeQualifier = scopeRegistry.getRootScopeQualifier();
      List serviceSecondaryTypes = CollectionsKt.emptyList();
      // No qualifier and no secondary types are given, so the service is found only by requesting
      // MediaService itself.
      BeanDefinition serviceDefinition = new BeanDefinition<>(serviceScopeQualifier, Reflection.getOrCreateKotlinClass(MediaService.class), null, serviceFactory, singletonKind, serviceSecondaryTypes);
      String mainQualifier = org.koin.core.definition.BeanDefinitionKt.indexKey(serviceDefinition.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
      SingleInstanceFactory mappingDefinition = new SingleInstanceFactory<>(serviceDefinition);
      // The false argument disables overriding, so an existing mapping under the same key is not
      // replaced.
      $this$module.saveMapping(mainQualifier, mappingDefinition, false);
      // singletons created at start are also queued for eager creation
      if ($this$module.get_createdAtStart()) {
         // MediaModule builds the module with this flag set to false, so the service is created
         // lazily on its first lookup.
         $this$module.getEagerInstances().add(mappingDefinition);
      }

      new Pair<>($this$module, mappingDefinition);
      ControllerFactory controllerFactory = ControllerFactory.INSTANCE;
      org.koin.core.qualifier.Qualifier controllerScopeQualifier = scopeRegistry.getRootScopeQualifier();
      Kind factoryKind = Kind.Singleton;
      List controllerSecondaryTypes = CollectionsKt.emptyList();
      // Kind.Singleton like MediaService: one MediaInteractor, whose init subscribes once per session start.
      BeanDefinition controllerDefinition = new BeanDefinition<>(controllerScopeQualifier, Reflection.getOrCreateKotlinClass(MediaController.class), null, controllerFactory, factoryKind, controllerSecondaryTypes);
      // The controller key is built from the same root qualifier. Unlike the service, the
      // controller is never added to the eager list, whatever the module flag.
      String controllerKey = org.koin.core.definition.BeanDefinitionKt.indexKey(controllerDefinition.getPrimaryType(), null, controllerScopeQualifier);
      SingleInstanceFactory controllerInstanceFactory = new SingleInstanceFactory<>(controllerDefinition);
      $this$module.saveMapping(controllerKey, controllerInstanceFactory, false);
      new Pair<>($this$module, controllerInstanceFactory);
   }

   @Override
   public Object invoke(Object module) {
      // Koin passes the Module as an untyped argument. The cast hands it to defineModule, and Unit
      // is returned to the Kotlin caller.
      this.defineModule((Module) module);
      return Unit.INSTANCE;
   }

   static {
      INSTANCE = new ModuleConfig();
   }
}
