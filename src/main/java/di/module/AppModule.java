/*
 * Declares a Koin module that registers two singletons in the root scope. One is a MassageContract
 * served by MassageInteractor; the other is a massage.domain.MassageRepository served by
 * app.massage.MassageRepository. AppModule's static initializer builds the module once, by running
 * ModuleDefinition on the new Module. defineServices builds each BeanDefinition, indexes it by
 * primary type and root scope qualifier, and saves a SingleInstanceFactory under that key. The two
 * nested definition lambdas run only when Koin first resolves their type. They take their
 * dependencies from the calling scope, which is how the interactor receives the repository from
 * the second registration.
 */
package di.module;

import app.massage.MassageRepository;
import app.vehicle.di.VehicleModules;
import app.vehiclestatus.VehicleState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;
import kotlin.Unit;

import massage.domain.MassageContract;
import massage.domain.MassageInteractor;
import massage.domain.MassageMapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import session.VehicleStateSource;

import java.util.List;

public final class AppModule{
    /**
     * The false argument is createdAtStart, so neither singleton is created eagerly when the
     * module loads.
     */
    private static final Module module = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);
    public static final Module getModule(){
        return module;
    }

    /**
     * An arity-1 lambda that module() runs with the Module under construction as its receiver.
     */
    static final class ModuleDefinition extends Lambda implements Function1 {
        public static final ModuleDefinition INSTANCE;

        ModuleDefinition(){
            super(1);
        }

        @Override
        public Object invoke(Object receiver){
            // The receiver must be a Module, or the cast throws ClassCastException.
            defineServices((Module)receiver);
            return Unit.INSTANCE;
        }

        public final void defineServices(Module $this$module){
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$module, "$this$module");
            ModuleDefinition.GameServiceDefinition game = ModuleDefinition.GameServiceDefinition.INSTANCE;
            // Both definitions below share this single scope and the qualifier from companion.getRootScopeQualifier().
            Kind scopeQualifierSingle = Kind.Singleton;
            ScopeRegistry.Companion companion = ScopeRegistry.Companion;
            Qualifier qualifier = companion.getRootScopeQualifier();
            List emptyList = kotlin.collections.CollectionsKt.emptyList();
            // The qualifier is null and the secondary-type list is empty, so the singleton is
            // found only by the exact MassageContract type.
            BeanDefinition definition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(MassageContract.class), null, game, scopeQualifierSingle, emptyList);
            // The key combines the primary type, the null qualifier and the root scope qualifier.
            // Any definition with the same three parts produces the same key.
            String keyOfGame = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, companion.getRootScopeQualifier());
            SingleInstanceFactory gameFactory = new SingleInstanceFactory<>(definition);
            // Saves the factory under that key with allowOverride set to false.
            $this$module.saveMapping(keyOfGame, gameFactory, false);

            // The module was built with createdAtStart false, so this check fails here and nothing
            // is added to the eager list.
            if($this$module.get_createdAtStart()){
                $this$module.getEagerInstances().add(gameFactory);
            }

            new Pair<>($this$module, gameFactory);
            // The second registration repeats the same steps for the repository, with its own key
            // and factory.
            ModuleDefinition.DataSourceDefinition data = ModuleDefinition.DataSourceDefinition.INSTANCE;
            Qualifier dataQualifier = companion.getRootScopeQualifier();
            List dataEmptyList = kotlin.collections.CollectionsKt.emptyList();
            // The type registered is the one in massage.domain, while DataSourceDefinition builds
            // an app.massage.MassageRepository to serve it.
            BeanDefinition dataDefinition = new BeanDefinition<>(dataQualifier, Reflection.getOrCreateKotlinClass(massage.domain.MassageRepository.class), null, data, scopeQualifierSingle, dataEmptyList);
            String keyOfData = BeanDefinitionKt.indexKey(dataDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
            SingleInstanceFactory dataFactory = new SingleInstanceFactory<>(dataDefinition);
            $this$module.saveMapping(keyOfData, dataFactory, false);

            if($this$module.get_createdAtStart()){
                $this$module.getEagerInstances().add(dataFactory);
            }
            new Pair<>($this$module, dataFactory);
        }

        /**
         * Builds the interactor. Each get resolves a singleton by class with no qualifier, so
         * MassageRepository, VehicleStateSource and VehicleState must each be defined in a loaded
         * module.
         */
        static final class GameServiceDefinition extends Lambda<MassageContract> implements Function2<Scope, ParametersHolder, MassageContract>{
            public static final GameServiceDefinition INSTANCE;

            @Override
            public final MassageContract invoke(Scope $this$single, ParametersHolder it){
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$single, "$this$single");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MassageInteractor((massage.domain.MassageRepository)$this$single.get(Reflection.getOrCreateKotlinClass(massage.domain.MassageRepository.class), null, null),
                        (VehicleStateSource)$this$single.get(Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, null),
                        (VehicleState)$this$single.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null), MassageMapper.INSTANCE);
            }

            /**
             * Arity 2 matches the scope and the parameters holder. This definition null-checks the
             * holder but never reads it.
             */
            GameServiceDefinition() {
                super(2);
            }

            static{
                ModuleDefinition.GameServiceDefinition definition = new ModuleDefinition.GameServiceDefinition();
                INSTANCE = definition;
            }
        }

        /**
         * Builds the repository from the scope's CoroutineScope and VehicleState, the session
         * client that VehicleModules.getSessionClient gets from the same scope, and the Default
         * mapper.
         */
        static final class DataSourceDefinition extends Lambda<massage.domain.MassageRepository> implements Function2<Scope, ParametersHolder, massage.domain.MassageRepository>{
            public static final DataSourceDefinition INSTANCE;

            static{
                DataSourceDefinition definition = new DataSourceDefinition();
                INSTANCE = definition;
            }

            @Override
            public final massage.domain.MassageRepository invoke(Scope $this$single, ParametersHolder it){
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$single, "$this$single");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return new MassageRepository((CoroutineScope)$this$single.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        VehicleModules.getSessionClient($this$single),
                        (VehicleState)$this$single.get(Reflection.getOrCreateKotlinClass(VehicleState.class), null, null), app.massage.MassageMapper.Default);
            }

            DataSourceDefinition(){
                super(2);
            }
        }

        static {
            // This runs the first time ModuleDefinition is touched, which happens inside
            // AppModule's static initializer before module() receives INSTANCE.
            ModuleDefinition definition = new ModuleDefinition();
            INSTANCE = definition;
        }
    }
}
