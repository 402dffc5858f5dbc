package di.module;

import app.massage.MassageRepository;
import app.vehicle.di.VehicleModules;
import app.vehiclestatus.VehicleState;

import bb.m0_2;

import fa.n_2;
import fa.w_2;

import massage.domain.ClimateDataSource;
import massage.domain.MassageContract;
import massage.domain.MassageInteractor;

import app.function.p_2;

import ra.m_2;
import ra.s_2;

import session.VehicleStateSource;

import java.util.List;

public final class AppModule{
    /**
     * Built once when the class loads from ModuleDefinition.INSTANCE, so getModule() returns the
     * same object on every call.
     */
    private static final bc.a_2 module = hc.b_2.b(false, ModuleDefinition.INSTANCE, 1, null);
    public static final bc.a_2 getModule(){
        return module;
    }

    static final class ModuleDefinition extends m_2 implements qa.l_2{
        public static final ModuleDefinition INSTANCE;

        ModuleDefinition(){
            super(1);
        }

        @Override
        public Object m(Object receiver){
            // The receiver must be a bc.a_2, or the cast throws ClassCastException.
            defineServices((bc.a_2)receiver);
            return w_2.a;
        }

        public final void defineServices(bc.a_2 $this$module){
            ra.l_2.e($this$module, "$this$module");
            ModuleDefinition.GameServiceDefinition game = ModuleDefinition.GameServiceDefinition.INSTANCE;
            // Both definitions below share this single scope and the qualifier from companion.a().
            xb.d_2 scopeQualifierSingle = xb.d_2.Singleton;
            ec.c_2.a_2 companion = ec.c_2.e;
            dc.c_2 qualifier = companion.a();
            List emptyList = ga.l_2.d();
            // MassageContract is produced by GameServiceDefinition.k, which runs only when the
            // definition is invoked, not during registration.
            xb.a_2 definition = new xb.a_2<>(qualifier, s_2.b(MassageContract.class), null, game, scopeQualifierSingle, emptyList);
            String keyOfGame = xb.b_2.a(definition.b(), null, companion.a());
            zb.d_2 gameFactory = new zb.d_2<>(definition);
            bc.a_2.f($this$module, keyOfGame, gameFactory, false, 4, null);

            if($this$module.a()){
                $this$module.b().add(gameFactory);
            }

            new n_2<>($this$module, gameFactory);
            ModuleDefinition.DataSourceDefinition data = ModuleDefinition.DataSourceDefinition.INSTANCE;
            dc.c_2 dataQualifier = companion.a();
            List dataEmptyList = ga.l_2.d();
            // ClimateDataSource is registered with exactly the same steps as MassageContract
            // above, including the conditional add to b().
            xb.a_2 dataDefinition = new xb.a_2<>(dataQualifier, s_2.b(ClimateDataSource.class), null, data, scopeQualifierSingle, dataEmptyList);
            String keyOfData = xb.b_2.a(dataDefinition.b(), null, companion.a());
            zb.d_2 dataFactory = new zb.d_2<>(dataDefinition);
            bc.a_2.f($this$module, keyOfData, dataFactory, false, 4, null);

            if($this$module.a()){
                $this$module.b().add(dataFactory);
            }
            new n_2<>($this$module, dataFactory);
        }

        static final class GameServiceDefinition extends m_2<MassageContract> implements p_2<fc.a_2, cc.a_2, MassageContract>{
            public static final GameServiceDefinition INSTANCE;

            @Override
            public final MassageContract k(fc.a_2 $this$single, cc.a_2 it){
                ra.l_2.e($this$single, "$this$single");
                ra.l_2.e(it, "it");
                // Builds the interactor from the ClimateDataSource defined in this module plus
                // VehicleStateSource and VehicleState, which this module does not define. In the
                // trailing 8, only bit 3 is set, the position of the fourth argument, which is
                // passed as null.
                return new MassageInteractor((ClimateDataSource)$this$single.c(s_2.b(ClimateDataSource.class), null, null),
                        (VehicleStateSource)$this$single.c(s_2.b(VehicleStateSource.class), null, null),
                        (VehicleState)$this$single.c(s_2.b(VehicleState.class), null, null), null, 8, null);
            }

            GameServiceDefinition() {
                super(2);
            }

            static{
                ModuleDefinition.GameServiceDefinition definition = new ModuleDefinition.GameServiceDefinition();
                INSTANCE = definition;
            }
        }

        static final class DataSourceDefinition extends m_2<ClimateDataSource> implements p_2<fc.a_2, cc.a_2, ClimateDataSource>{
            public static final DataSourceDefinition INSTANCE;

            static{
                DataSourceDefinition definition = new DataSourceDefinition();
                INSTANCE = definition;
            }

            @Override
            public final ClimateDataSource k(fc.a_2 $this$single, cc.a_2 it){
                ra.l_2.e($this$single, "$this$single");
                ra.l_2.e(it, "it");
                // The session client comes from VehicleModules, not from a lookup by class like
                // the other two arguments. As above, 8 marks only the null fourth argument.
                return new MassageRepository((m0_2)$this$single.c(s_2.b(m0_2.class), null, null),
                        VehicleModules.getSessionClient($this$single),
                        (VehicleState)$this$single.c(s_2.b(VehicleState.class), null, null), null, 8, null);
            }

            DataSourceDefinition(){
                super(2);
            }
        }

        static {
            // INSTANCE is set in this static block, so it exists before AppModule's module field
            // reads it.
            ModuleDefinition definition = new ModuleDefinition();
            INSTANCE = definition;
        }
    }
}
