/*
 * Builds one Koin module when the class loads and hands it out through getModule. The module
 * declares two root-scope singletons. SessionStoppedBehaviour is built from a CoroutineScope, the
 * ActivityTracker and a VehicleStateSource, all resolved from the calling scope. ActivityTracker
 * is built by installing a tracker on the Android application. Because SessionStoppedBehaviour
 * gets its tracker by type from the scope, it shares the same singleton tracker that other
 * consumers receive.
 */
package app.sessionstop;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Pair;
import kotlin.Unit;

import org.koin.core.scope.Scope;

import kotlin.collections.CollectionsKt;

import org.koin.dsl.ModuleDSLKt;

import java.util.List;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import session.VehicleStateSource;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

public final class CoreModule {
   private static final Module module;

   static {
      // The false argument is createdAtStart, so get_createdAtStart below is false and neither
      // factory is queued as eager. Both singletons are created on their first lookup.
      module = ModuleDSLKt.module(false, (Function1<Module, Unit>) definitions -> {
         declareSingletons(definitions);
         return Unit.INSTANCE;
      });
   }

   public static final Module getModule() {
      return module;
   }

   // Registers SessionStoppedBehaviour and ActivityTracker as singletons in the root scope
   private static void declareSingletons(Module definitions) {
      // Each dependency is looked up by type with no qualifier or parameters. Koin throws at
      // creation time if any of them is not declared in a loaded module.
      Function2<Scope, ParametersHolder, SessionStoppedBehaviour> handlerDefinition = (scope, parameters) -> new SessionStoppedBehaviour(
            (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
            (ActivityTracker) scope.get(Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, null),
            (VehicleStateSource) scope.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null));
      Kind kind = Kind.Singleton;
      ScopeRegistry.Companion registry = ScopeRegistry.Companion;
      StringQualifier handlerScopeQualifier = registry.getRootScopeQualifier();
      List handlerSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition handlerBean = new BeanDefinition<>(handlerScopeQualifier, Reflection.getOrCreateKotlinClass(SessionStoppedBehaviour.class), null, handlerDefinition, kind, handlerSecondaryTypes);
      // The key combines the primary type, the null qualifier and the root scope qualifier.
      // saveMapping with allowOverride false rejects a second definition under the same key.
      String handlerKey = BeanDefinitionKt.indexKey(handlerBean.getPrimaryType(), null, registry.getRootScopeQualifier());
      SingleInstanceFactory handlerFactory = new SingleInstanceFactory<>(handlerBean);
      definitions.saveMapping(handlerKey, handlerFactory, false);
      // This branch is taken only when the module was built with createdAtStart true. The factory
      // then also joins the eager list and is instantiated when Koin starts.
      if (definitions.get_createdAtStart()) {
         definitions.getEagerInstances().add(handlerFactory);
      }
      new Pair<>(definitions, handlerFactory);

      // androidApplication needs the Android context registered with Koin. Resolving this
      // singleton the first time also registers the lifecycle callbacks, so tracking starts only
      // from that moment.
      Function2<Scope, ParametersHolder, ActivityTracker> trackerDefinition = (scope, parameters) ->
            ActivityTracker.Companion.install(ModuleExtKt.androidApplication(scope));
      StringQualifier trackerScopeQualifier = registry.getRootScopeQualifier();
      List trackerSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition trackerBean = new BeanDefinition<>(trackerScopeQualifier, Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, trackerDefinition, kind, trackerSecondaryTypes);
      String trackerKey = BeanDefinitionKt.indexKey(trackerBean.getPrimaryType(), null, registry.getRootScopeQualifier());
      SingleInstanceFactory trackerFactory = new SingleInstanceFactory<>(trackerBean);
      definitions.saveMapping(trackerKey, trackerFactory, false);
      if (definitions.get_createdAtStart()) {
         definitions.getEagerInstances().add(trackerFactory);
      }
      new Pair<>(definitions, trackerFactory);
   }
}
