/*
 * Builds the dependency-injection module for cabin climate control once, at class load, and
 * exposes it through getModule. ModuleDefinition.defineModule, reached through its m method,
 * registers ten bindings, each pointing at a nested Definition object whose k method constructs
 * the implementation. Those k methods fetch their own constructor arguments by class key through
 * c, so the bindings form a graph: ClimateDependencies gathers four collaborators, and three of
 * those take ClimateFeatureSource, which in turn reads ClimateStateStore. The blower,
 * seat-temperature and ObreTra parts each pair a controller binding with a separate data binding
 * beneath it.
 */
package app.climate.di;

import app.obretra.ObreTraApi;
import app.obretra.ObreTraController;
import app.obretra.ObreTraInteractor;
import app.cabin.AirTemperatureInteractor;
import app.cabin.SeatFeatureRepository;
import app.cabin.SeatTemperatureRepository;
import app.cabin.climate.BrisaLixFeatureInteractor;
import app.cabin.climate.ClimateFeatureSource;
import app.cabin.climate.ClimateRepository;
import app.cabin.climate.ClimateStateStore;
import app.climate.AirTemperatureRepository;
import app.climate.model.BlowerRepository;
import app.climate.model.VehicleStatusMapper;
import app.vehicle.di.VehicleModules;
import app.vehicle.exchange.ObreTraRepository;
import app.vehiclestatus.VehicleState;

import bb.m0_2;

import blower.BlowerController;
import blower.BlowerDataSource;
import blower.BlowerInteractor;

import fa.n_2;
import fa.w_2;

import java.util.List;

import app.function.p_2;

import ra.l_2;
import ra.m_2;
import ra.s_2;

import session.VehicleStateSource;

public final class ClimateModule {
    /**
     * Created once during class initialization from ModuleDefinition.INSTANCE; getModule returns
     * this same instance on every call, so all callers share one module object.
     */
    private static final bc.a_2 module = hc.b_2.b(false, ModuleDefinition.INSTANCE, 1, null);

    public static final bc.a_2 getModule() {
        return module;
    }

    static final class ModuleDefinition extends m_2 implements qa.l_2 {
        public static final ModuleDefinition INSTANCE = new ModuleDefinition();

        /**
         * The 1 given to super equals the number of parameters m takes; the Definition classes
         * below pass 2 for their two-parameter k.
         */
        ModuleDefinition() {
            super(1);
        }

        /**
         * The argument is cast to bc.a_2, so any other object throws ClassCastException before
         * anything is registered; the return value is always w_2.a.
         */
        @Override
        public Object m(Object obj) {
            defineModule((bc.a_2) obj);
            return w_2.a;
        }

        // Registers the climate bindings; the status mapper is a factory, all others are singletons.
        public final void defineModule(bc.a_2 $this$module) {
            l_2.e($this$module, "$this$module");
            // Every block below repeats the same steps for one bound type: take a root scope,
            // build the record keyed by the class from s_2.b with null as its third argument,
            // derive an id, wrap the record in a listener, register it through bc.a_2.f, perhaps
            // add it to b(), and pair module and listener in an n_2.
            ClimateDependenciesDefinition climateDependenciesDefinition = ClimateDependenciesDefinition.INSTANCE;
            // Shared by the first nine blocks, so editing this variable changes all nine bindings
            // at once; giving one binding a different kind needs its own variable, as the last
            // block does with factory.
            xb.d_2 kind = xb.d_2.Singleton;
            // scopeQualifiers.a() is called afresh for each root scope and each id rather than
            // stored once, except in the last block, which reuses rootScope$iv10 for its id.
            ec.c_2.a_2 scopeQualifiers = ec.c_2.e;
            dc.c_2 rootScope$iv = scopeQualifiers.a();
            List secondaryTypes = ga.l_2.d();
            xb.a_2 def$iv = new xb.a_2<>(rootScope$iv, s_2.b(ClimateDependencies.class), null, climateDependenciesDefinition, kind, secondaryTypes);
            // The id is computed from the record's b() and a root scope, so it can only be built
            // after def$iv exists; each block derives its own id from its own record.
            String definitionId$iv = xb.b_2.a(def$iv.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener = new zb.d_2<>(def$iv);
            bc.a_2.f($this$module, definitionId$iv, factoryListener, false, 4, null);
            // The listener goes into b() only when a() holds. The ClimateStateStore,
            // ObreTraApi and SeatTemperatureRepository blocks add it whatever a() returns.
            if ($this$module.a()) {
                $this$module.b().add(factoryListener);
            }
            // An n_2 pairing is created in every block, including the factory one, whether or not
            // the listener was added to b().
            new n_2<>($this$module, factoryListener);
            // ClimateFeatureSource is the binding asked for by ClimateDependencies,
            // ObreTraController, SeatFeatureRepository and BlowerController, so a change to its
            // key touches all four definitions.
            ClimateFeatureSourceDefinition climateFeatureSourceDefinition = ClimateFeatureSourceDefinition.INSTANCE;
            dc.c_2 rootScope$iv2 = scopeQualifiers.a();
            List secondaryTypes2 = ga.l_2.d();
            xb.a_2 def$iv2 = new xb.a_2<>(rootScope$iv2, s_2.b(ClimateFeatureSource.class), null, climateFeatureSourceDefinition, kind, secondaryTypes2);
            String definitionId$iv2 = xb.b_2.a(def$iv2.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener2 = new zb.d_2<>(def$iv2);
            bc.a_2.f($this$module, definitionId$iv2, factoryListener2, false, 4, null);
            if ($this$module.a()) {
                $this$module.b().add(factoryListener2);
            }
            new n_2<>($this$module, factoryListener2);
            // ClimateStateStore is requested only by BrisaLixFeatureInteractor, as its second
            // constructor argument.
            ClimateStateStoreDefinition climateStateStoreDefinition = ClimateStateStoreDefinition.INSTANCE;
            dc.c_2 rootScope$iv3 = scopeQualifiers.a();
            List secondaryTypes3 = ga.l_2.d();
            xb.a_2 def$iv3 = new xb.a_2<>(rootScope$iv3, s_2.b(ClimateStateStore.class), null, climateStateStoreDefinition, kind, secondaryTypes3);
            String definitionId$iv3 = xb.b_2.a(def$iv3.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener3 = new zb.d_2<>(def$iv3);
            bc.a_2.f($this$module, definitionId$iv3, factoryListener3, false, 4, null);
            $this$module.b().add(factoryListener3);
            new n_2<>($this$module, factoryListener3);
            // Within this module only ClimateDependenciesDefinition asks for ObreTraController,
            // SeatFeatureRepository or BlowerController, so inside the module they are reached
            // only through that aggregate.
            ObreTraControllerDefinition obreTraControllerDefinition = ObreTraControllerDefinition.INSTANCE;
            dc.c_2 rootScope$iv4 = scopeQualifiers.a();
            List secondaryTypes4 = ga.l_2.d();
            xb.a_2 def$iv4 = new xb.a_2<>(rootScope$iv4, s_2.b(ObreTraController.class), null, obreTraControllerDefinition, kind, secondaryTypes4);
            String definitionId$iv4 = xb.b_2.a(def$iv4.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener4 = new zb.d_2<>(def$iv4);
            bc.a_2.f($this$module, definitionId$iv4, factoryListener4, false, 4, null);
            if ($this$module.a()) {
                $this$module.b().add(factoryListener4);
            }
            new n_2<>($this$module, factoryListener4);
            ObreTraApiDefinition obreTraApiDefinition = ObreTraApiDefinition.INSTANCE;
            dc.c_2 rootScope$iv5 = scopeQualifiers.a();
            List secondaryTypes5 = ga.l_2.d();
            xb.a_2 def$iv5 = new xb.a_2<>(rootScope$iv5, s_2.b(ObreTraApi.class), null, obreTraApiDefinition, kind, secondaryTypes5);
            String definitionId$iv5 = xb.b_2.a(def$iv5.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener5 = new zb.d_2<>(def$iv5);
            bc.a_2.f($this$module, definitionId$iv5, factoryListener5, false, 4, null);
            $this$module.b().add(factoryListener5);
            new n_2<>($this$module, factoryListener5);
            // SeatFeatureRepository and the SeatTemperatureRepository registered next form one
            // chain: AirTemperatureInteractor is given the repository as its second argument.
            SeatFeatureRepositoryDefinition seatFeatureRepositoryDefinition = SeatFeatureRepositoryDefinition.INSTANCE;
            dc.c_2 rootScope$iv6 = scopeQualifiers.a();
            List secondaryTypes6 = ga.l_2.d();
            xb.a_2 def$iv6 = new xb.a_2<>(rootScope$iv6, s_2.b(SeatFeatureRepository.class), null, seatFeatureRepositoryDefinition, kind, secondaryTypes6);
            String definitionId$iv6 = xb.b_2.a(def$iv6.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener6 = new zb.d_2<>(def$iv6);
            bc.a_2.f($this$module, definitionId$iv6, factoryListener6, false, 4, null);
            if ($this$module.a()) {
                $this$module.b().add(factoryListener6);
            }
            new n_2<>($this$module, factoryListener6);
            SeatTemperatureRepositoryDefinition seatTemperatureRepositoryDefinition = SeatTemperatureRepositoryDefinition.INSTANCE;
            dc.c_2 rootScope$iv7 = scopeQualifiers.a();
            List secondaryTypes7 = ga.l_2.d();
            xb.a_2 def$iv7 = new xb.a_2<>(rootScope$iv7, s_2.b(SeatTemperatureRepository.class), null, seatTemperatureRepositoryDefinition, kind, secondaryTypes7);
            String definitionId$iv7 = xb.b_2.a(def$iv7.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener7 = new zb.d_2<>(def$iv7);
            bc.a_2.f($this$module, definitionId$iv7, factoryListener7, false, 4, null);
            $this$module.b().add(factoryListener7);
            new n_2<>($this$module, factoryListener7);
            // BlowerController follows the same pattern over BlowerDataSource, which in turn needs
            // VehicleStatusMapper, the last binding registered.
            BlowerControllerDefinition blowerControllerDefinition = BlowerControllerDefinition.INSTANCE;
            dc.c_2 rootScope$iv8 = scopeQualifiers.a();
            List secondaryTypes8 = ga.l_2.d();
            xb.a_2 def$iv8 = new xb.a_2<>(rootScope$iv8, s_2.b(BlowerController.class), null, blowerControllerDefinition, kind, secondaryTypes8);
            String definitionId$iv8 = xb.b_2.a(def$iv8.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener8 = new zb.d_2<>(def$iv8);
            bc.a_2.f($this$module, definitionId$iv8, factoryListener8, false, 4, null);
            if ($this$module.a()) {
                $this$module.b().add(factoryListener8);
            }
            new n_2<>($this$module, factoryListener8);
            BlowerDataSourceDefinition blowerDataSourceDefinition = BlowerDataSourceDefinition.INSTANCE;
            dc.c_2 rootScope$iv9 = scopeQualifiers.a();
            List secondaryTypes9 = ga.l_2.d();
            xb.a_2 def$iv9 = new xb.a_2<>(rootScope$iv9, s_2.b(BlowerDataSource.class), null, blowerDataSourceDefinition, kind, secondaryTypes9);
            String definitionId$iv9 = xb.b_2.a(def$iv9.b(), null, scopeQualifiers.a());
            zb.d_2 factoryListener9 = new zb.d_2<>(def$iv9);
            bc.a_2.f($this$module, definitionId$iv9, factoryListener9, false, 4, null);
            if ($this$module.a()) {
                $this$module.b().add(factoryListener9);
            }
            new n_2<>($this$module, factoryListener9);
            // Unlike the nine blocks above, this one wraps its record in a zb.a_2 rather than a
            // zb.d_2 and never adds the listener to b(), whatever a() returns.
            VehicleStatusMapperDefinition vehicleStatusMapperDefinition = VehicleStatusMapperDefinition.INSTANCE;
            dc.c_2 rootScope$iv10 = scopeQualifiers.a();
            xb.d_2 factory = xb.d_2.Factory;
            List secondaryTypes10 = ga.l_2.d();
            xb.a_2 def$iv10 = new xb.a_2<>(rootScope$iv10, s_2.b(VehicleStatusMapper.class), null, vehicleStatusMapperDefinition, factory, secondaryTypes10);
            String definitionId$iv10 = xb.b_2.a(def$iv10.b(), null, rootScope$iv10);
            zb.a_2 factoryListener10 = new zb.a_2<>(def$iv10);
            bc.a_2.f($this$module, definitionId$iv10, factoryListener10, false, 4, null);
            new n_2<>($this$module, factoryListener10);
        }
    }

    /**
     * Builds the aggregate handed to climate code from ClimateFeatureSource,
     * SeatFeatureRepository, BlowerController and ObreTraController, fetched by class key.
     */
    static final class ClimateDependenciesDefinition extends m_2<ClimateDependencies> implements p_2<fc.a_2, cc.a_2, ClimateDependencies> {
        public static final ClimateDependenciesDefinition INSTANCE = new ClimateDependenciesDefinition();

        ClimateDependenciesDefinition() {
            // super(2) matches the two parameters of k; each Definition class has no fields, so
            // its single INSTANCE can serve every registration.
            super(2);
        }

        @Override
        public final ClimateDependencies k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // Java evaluates these c calls left to right, so ClimateFeatureSource is requested
            // before the other three, each of which asks for it again; every result is cast, so a
            // binding of another type under that key throws ClassCastException here.
            return new ClimateDependenciesImpl((ClimateFeatureSource) $this$single.c(s_2.b(ClimateFeatureSource.class), null, null), (SeatFeatureRepository) $this$single.c(s_2.b(SeatFeatureRepository.class), null, null), (BlowerController) $this$single.c(s_2.b(BlowerController.class), null, null), (ObreTraController) $this$single.c(s_2.b(ObreTraController.class), null, null));
        }
    }

    /**
     * ObreTraController, SeatFeatureRepository, BlowerController and ClimateDependencies all
     * depend on this binding. It must not depend on any of them, or resolution would cycle.
     */
    static final class ClimateFeatureSourceDefinition extends m_2<ClimateFeatureSource> implements p_2<fc.a_2, cc.a_2, ClimateFeatureSource> {
        public static final ClimateFeatureSourceDefinition INSTANCE = new ClimateFeatureSourceDefinition();

        ClimateFeatureSourceDefinition() {
            super(2);
        }

        @Override
        public final ClimateFeatureSource k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // VehicleState, ClimateStateStore and VehicleStateSource are requested in that order;
            // none leads back to a binding that needs ClimateFeatureSource, since
            // ClimateStateStore's own arguments are m0_2, VehicleState and a session client.
            return new BrisaLixFeatureInteractor((VehicleState) $this$single.c(s_2.b(VehicleState.class), null, null), (ClimateStateStore) $this$single.c(s_2.b(ClimateStateStore.class), null, null), (VehicleStateSource) $this$single.c(s_2.b(VehicleStateSource.class), null, null));
        }
    }

    static final class ClimateStateStoreDefinition extends m_2<ClimateStateStore> implements p_2<fc.a_2, cc.a_2, ClimateStateStore> {
        public static final ClimateStateStoreDefinition INSTANCE = new ClimateStateStoreDefinition();

        ClimateStateStoreDefinition() {
            super(2);
        }

        @Override
        public final ClimateStateStore k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // The session client comes from VehicleModules.getSessionClient called on the scope
            // directly rather than through c, as in the ObreTraApi, SeatTemperatureRepository and
            // BlowerDataSource definitions.
            return new ClimateRepository((m0_2) $this$single.c(s_2.b(m0_2.class), null, null), (VehicleState) $this$single.c(s_2.b(VehicleState.class), null, null), VehicleModules.getSessionClient($this$single), null, 8, null);
        }
    }

    /**
     * Layers over the ObreTraApi binding below. Resolving each interface yields a
     * different object.
     */
    static final class ObreTraControllerDefinition extends m_2<ObreTraController> implements p_2<fc.a_2, cc.a_2, ObreTraController> {
        public static final ObreTraControllerDefinition INSTANCE = new ObreTraControllerDefinition();

        ObreTraControllerDefinition() {
            super(2);
        }

        @Override
        public final ObreTraController k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // ObreTraInteractor takes m0_2, VehicleStateSource, ObreTraApi and
            // ClimateFeatureSource, and this is the only definition in the module that asks for
            // ObreTraApi.
            return new ObreTraInteractor((m0_2) $this$single.c(s_2.b(m0_2.class), null, null), (VehicleStateSource) $this$single.c(s_2.b(VehicleStateSource.class), null, null), (ObreTraApi) $this$single.c(s_2.b(ObreTraApi.class), null, null), (ClimateFeatureSource) $this$single.c(s_2.b(ClimateFeatureSource.class), null, null));
        }
    }

    static final class ObreTraApiDefinition extends m_2<ObreTraApi> implements p_2<fc.a_2, cc.a_2, ObreTraApi> {
        public static final ObreTraApiDefinition INSTANCE = new ObreTraApiDefinition();

        ObreTraApiDefinition() {
            super(2);
        }

        @Override
        public final ObreTraApi k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // The session client comes first here, while ClimateRepository,
            // AirTemperatureRepository and BlowerRepository take m0_2 before it; keep each
            // constructor's own order when editing.
            return new ObreTraRepository(VehicleModules.getSessionClient($this$single), (VehicleState) $this$single.c(s_2.b(VehicleState.class), null, null), (m0_2) $this$single.c(s_2.b(m0_2.class), null, null), null, null, 24, null);
        }
    }

    static final class SeatFeatureRepositoryDefinition extends m_2<SeatFeatureRepository> implements p_2<fc.a_2, cc.a_2, SeatFeatureRepository> {
        public static final SeatFeatureRepositoryDefinition INSTANCE = new SeatFeatureRepositoryDefinition();

        SeatFeatureRepositoryDefinition() {
            super(2);
        }

        @Override
        public final SeatFeatureRepository k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // AirTemperatureInteractor gets VehicleStateSource, SeatTemperatureRepository and
            // ClimateFeatureSource; SeatTemperatureRepository is requested nowhere else in this
            // module.
            return new AirTemperatureInteractor((VehicleStateSource) $this$single.c(s_2.b(VehicleStateSource.class), null, null), (SeatTemperatureRepository) $this$single.c(s_2.b(SeatTemperatureRepository.class), null, null), (ClimateFeatureSource) $this$single.c(s_2.b(ClimateFeatureSource.class), null, null), null, 8, null);
        }
    }

    static final class SeatTemperatureRepositoryDefinition extends m_2<SeatTemperatureRepository> implements p_2<fc.a_2, cc.a_2, SeatTemperatureRepository> {
        public static final SeatTemperatureRepositoryDefinition INSTANCE = new SeatTemperatureRepositoryDefinition();

        SeatTemperatureRepositoryDefinition() {
            super(2);
        }

        @Override
        public final SeatTemperatureRepository k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // Same three inputs as ClimateRepository, m0_2, session client and VehicleState, but
            // in a different order: the session client is second here and third there.
            return new AirTemperatureRepository((m0_2) $this$single.c(s_2.b(m0_2.class), null, null), VehicleModules.getSessionClient($this$single), (VehicleState) $this$single.c(s_2.b(VehicleState.class), null, null), null, 8, null);
        }
    }

    static final class BlowerControllerDefinition extends m_2<BlowerController> implements p_2<fc.a_2, cc.a_2, BlowerController> {
        public static final BlowerControllerDefinition INSTANCE = new BlowerControllerDefinition();

        BlowerControllerDefinition() {
            super(2);
        }

        @Override
        public final BlowerController k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // BlowerInteractor is the only definition here that asks for BlowerDataSource, and it
            // also takes ClimateFeatureSource and VehicleState directly.
            return new BlowerInteractor((VehicleStateSource) $this$single.c(s_2.b(VehicleStateSource.class), null, null), (BlowerDataSource) $this$single.c(s_2.b(BlowerDataSource.class), null, null), (ClimateFeatureSource) $this$single.c(s_2.b(ClimateFeatureSource.class), null, null), (VehicleState) $this$single.c(s_2.b(VehicleState.class), null, null));
        }
    }

    static final class BlowerDataSourceDefinition extends m_2<BlowerDataSource> implements p_2<fc.a_2, cc.a_2, BlowerDataSource> {
        public static final BlowerDataSourceDefinition INSTANCE = new BlowerDataSourceDefinition();

        BlowerDataSourceDefinition() {
            super(2);
        }

        @Override
        public final BlowerDataSource k(fc.a_2 $this$single, cc.a_2 it) {
            l_2.e($this$single, "$this$single");
            l_2.e(it, "it");
            // BlowerRepository is the only definition in this module that asks for
            // VehicleStatusMapper.
            return new BlowerRepository((m0_2) $this$single.c(s_2.b(m0_2.class), null, null), VehicleModules.getSessionClient($this$single), (VehicleState) $this$single.c(s_2.b(VehicleState.class), null, null), (VehicleStatusMapper) $this$single.c(s_2.b(VehicleStatusMapper.class), null, null));
        }
    }

    static final class VehicleStatusMapperDefinition extends m_2<VehicleStatusMapper> implements p_2<fc.a_2, cc.a_2, VehicleStatusMapper> {
        public static final VehicleStatusMapperDefinition INSTANCE = new VehicleStatusMapperDefinition();

        VehicleStatusMapperDefinition() {
            super(2);
        }

        @Override
        public final VehicleStatusMapper k(fc.a_2 $this$factory, cc.a_2 it) {
            l_2.e($this$factory, "$this$factory");
            l_2.e(it, "it");
            // VehicleStatusMapper takes no arguments and needs no other binding, so resolving it
            // never triggers further lookups.
            return new VehicleStatusMapper();
        }
    }
}
