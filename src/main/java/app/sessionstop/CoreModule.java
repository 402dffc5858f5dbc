package app.sessionstop;

import bb.m0_2;

import app.registry.Module;

import cc.ParametersHolder;

import dc.c_2;

import ec.ScopeRegistry;

import fa.Pair;
import fa.Unit;

import fc.Scope;

import ga.CollectionsKt;

import hc.ModuleDSLKt;

import java.util.List;

import mb.ModuleExtKt;

import app.function.Function1;
import app.function.Function2;

import ra.Reflection;

import session.VehicleStateSource;

import xb.BeanDefinition;
import xb.BeanDefinitionKt;
import xb.Kind;

import zb.SingleInstanceFactory;

/**
 * Module with the session-stop definitions, built once in the static initializer. getModule always
 * returns that same instance.
 */
public final class CoreModule {
   private static final Module module;

   static {
      module = ModuleDSLKt.module$default(false, (Function1<Module, Unit>) definitions -> {
         declareSingletons(definitions);
         return Unit.INSTANCE;
      }, 1, (Object)null);
   }

   public static final Module getModule() {
      return module;
   }

   // Registers SessionStopHandler and ActivityTracker as singletons in the root scope
   private static void declareSingletons(Module definitions) {
      // The handler's three dependencies are resolved from the scope only when the singleton is
      // first requested, not when the module is declared.
      Function2<Scope, ParametersHolder, SessionStopHandler> handlerDefinition = (scope, parameters) -> new SessionStopHandler(
            (m0_2) scope.get(Reflection.getOrCreateKotlinClass(m0_2.class), null, null),
            (ActivityTracker) scope.get(Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, null),
            (VehicleStateSource) scope.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null));
      Kind kind = Kind.Singleton;
      ScopeRegistry.Companion registry = ScopeRegistry.Companion;
      c_2 handlerScopeQualifier = registry.getRootScopeQualifier();
      List handlerSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition handlerBean = new BeanDefinition<>(handlerScopeQualifier, Reflection.getOrCreateKotlinClass(SessionStopHandler.class), null, handlerDefinition, kind, handlerSecondaryTypes);
      // Key from the bean's type, no qualifier and the root scope; the tracker below is indexed
      // the same way under its own type.
      String handlerKey = BeanDefinitionKt.indexKey(handlerBean.b(), null, registry.getRootScopeQualifier());
      SingleInstanceFactory handlerFactory = new SingleInstanceFactory<>(handlerBean);
      Module.f(definitions, handlerKey, handlerFactory, false, 4, null);
      if (definitions.a()) {
         definitions.b().add(handlerFactory);
      }
      new Pair<>(definitions, handlerFactory);

      // Creating the tracker also registers it with the application. Because it is a singleton
      // this happens once, on first request, and activities created before then are never tracked.
      Function2<Scope, ParametersHolder, ActivityTracker> trackerDefinition = (scope, parameters) ->
            ActivityTracker.Companion.install(ModuleExtKt.androidApplication(scope));
      c_2 trackerScopeQualifier = registry.getRootScopeQualifier();
      List trackerSecondaryTypes = CollectionsKt.emptyList();
      BeanDefinition trackerBean = new BeanDefinition<>(trackerScopeQualifier, Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, trackerDefinition, kind, trackerSecondaryTypes);
      String trackerKey = BeanDefinitionKt.indexKey(trackerBean.b(), null, registry.getRootScopeQualifier());
      SingleInstanceFactory trackerFactory = new SingleInstanceFactory<>(trackerBean);
      Module.f(definitions, trackerKey, trackerFactory, false, 4, null);
      if (definitions.a()) {
         definitions.b().add(trackerFactory);
      }
      new Pair<>(definitions, trackerFactory);
   }
}
