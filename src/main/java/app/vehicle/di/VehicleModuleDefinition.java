/*
 * Declares the Koin bindings for the in-vehicle session stack: fourteen singletons and two
 * factories, all in the root scope. Each block pairs a factory object with its primary type and an
 * optional name, wraps it in a SingleInstanceFactory or FactoryInstanceFactory, and stores it
 * under an index key. Nothing is built here, because Koin runs a factory's invoke only when its
 * type is first requested, so blocks can come in any order relative to their dependencies.
 * VehicleModules passes INSTANCE to the module builder, which calls invoke once when it creates
 * the module.
 */
package app.vehicle.di;

import app.core.DispatcherProvider;

import app.incar.connection.AuthDataSource;
import app.incar.connection.AuthenticationRepository;

import org.koin.core.module.Module;

import app.tls.TcpConnection;

import app.vehicle.configuration.ConfigurationApi;

import app.vehicle.manager.VehicleSessionManager;

import app.vehiclestatus.VehicleState;

import app.wifi.ConnectivityHelper;
import app.wifi.WifiConnector;

import incar.keepalive.KeepAliveSource;
import incar.keepalive.KeepAliveMonitor;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import session.SessionApi;
import session.VehicleStateSource;

/**
 * The class uses raw Lambda and Function1 types. The typed entry point is invoke(Module), and the
 * Object overload at the end forwards to it.
 */
final class VehicleModuleDefinition extends Lambda implements Function1 {
    public static final VehicleModuleDefinition INSTANCE = new VehicleModuleDefinition();

    VehicleModuleDefinition() {
        super(1);
    }

    /**
     * Every block follows the same steps: build the BeanDefinition, compute its key, wrap it in an
     * instance factory, save the mapping, and queue it as eager when the module asks for that.
     */
    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        VehicleSessionManagerFactory vehicleSessionManagerFactory = VehicleSessionManagerFactory.INSTANCE;
        // Kind.Singleton is reused by every single block below; only ConnectivityHelper and
        // TcpConnection switch to Kind.Factory.
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
        // All sixteen definitions use the root scope qualifier, so they live in the root scope
        // rather than in a named one.
        StringQualifier qualifier = scopeRegistry.getRootScopeQualifier();
        // There are no secondary types, so each binding answers only to its primary class; for
        // example, an AuthenticationInteractor is found by asking for AuthenticationRepository,
        // not for its own class.
        List emptyList = CollectionsKt.emptyList();
        // VehicleSessionManager is declared first but sits at the top of the graph. Its factory
        // pulls in AuthenticationRepository and VehicleStateSource, which in turn resolve most of
        // the other singletons here.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VehicleSessionManager.class), null, vehicleSessionManagerFactory, kind, emptyList);
        // The index key joins the primary type, the name and the scope qualifier, so two bindings
        // of one type need different names, as the three CoroutineScope blocks show.
        String _key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener = new SingleInstanceFactory(beanDefinition);
        // Override is off, so saving a second mapping under a key that already exists in this
        // module is rejected rather than replacing the first.
        $this$module.saveMapping(_key, listener, false);
        // VehicleModules builds the module with createdAtStart false, so this test fails for every
        // block and nothing is made at startup; each singleton appears on its first lookup.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener);
        }
        new Pair($this$module, listener);

        SessionProcessorFactory messageProcessorFactory = SessionProcessorFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList = CollectionsKt.emptyList();
        // AuthenticationRepository is bound to SessionProcessorFactory, and
        // VehicleSessionManagerFactory asks for it by this interface.
        BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AuthenticationRepository.class), null, messageProcessorFactory, kind, emptyList);
        String _key3 = BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener2 = new SingleInstanceFactory(beanDefinition2);
        $this$module.saveMapping(_key3, listener2, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener2);
        }
        new Pair($this$module, listener2);

        // Keep-alive data source
        TimeSourceFactory timeSourceFactory = TimeSourceFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList = CollectionsKt.emptyList();
        // KeepAliveSource and KeepAliveMonitor form a chain: the monitor's factory resolves this
        // source, so the first monitor lookup builds both.
        BeanDefinition beanDefinition9 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(KeepAliveSource.class), null, timeSourceFactory, kind, emptyList);
        String _key8 = BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener9 = new SingleInstanceFactory(beanDefinition9);
        $this$module.saveMapping(_key8, listener9, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener9);
        }
        new Pair($this$module, listener9);

        // Keep-alive timeout policy
        TimeoutPolicyFactory timeoutPolicyFactory = TimeoutPolicyFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList = CollectionsKt.emptyList();
        // One KeepAliveMonitor instance is shared by every consumer. Its constructor values are fixed
        // in TimeoutPolicyFactory.
        BeanDefinition beanDefinition10 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(KeepAliveMonitor.class), null, timeoutPolicyFactory, kind, emptyList);
        String _key11 = BeanDefinitionKt.indexKey(beanDefinition10.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener10 = new SingleInstanceFactory(beanDefinition10);
        $this$module.saveMapping(_key11, listener10, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener10);
        }
        new Pair($this$module, listener10);

        AuthSessionFactory vehicleInteractiveApiFactory = AuthSessionFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList = CollectionsKt.emptyList();
        // AuthDataSource is the one binding here built on the "AuthClient" SeatApi; the session,
        // status, configuration and keep-alive bindings use "SessionClient" instead.
        BeanDefinition beanDefinition11 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, vehicleInteractiveApiFactory, kind, emptyList);
        String _key13 = BeanDefinitionKt.indexKey(beanDefinition11.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener11 = new SingleInstanceFactory(beanDefinition11);
        $this$module.saveMapping(_key13, listener11, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener11);
        }
        new Pair($this$module, listener11);

        SocketClientFactory socketClientFactory = SocketClientFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList = CollectionsKt.emptyList();
        // VehicleStateSource has the widest dependency list here. Its first lookup creates
        // SessionApi, ConfigurationApi, KeepAliveMonitor, WifiConnector and VehicleState if they do
        // not exist yet.
        BeanDefinition beanDefinition12 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VehicleStateSource.class), null, socketClientFactory, kind, emptyList);
        String _key15 = BeanDefinitionKt.indexKey(beanDefinition12.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener12 = new SingleInstanceFactory(beanDefinition12);
        $this$module.saveMapping(_key15, listener12, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener12);
        }
        new Pair($this$module, listener12);

        SocketSessionFactory socketSessionFactory = SocketSessionFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList = CollectionsKt.emptyList();
        // SessionApi, VehicleState and ConfigurationApi are built the same way, each from the
        // unqualified CoroutineScope and the SessionClient SeatApi, and all three feed
        // SessionInteractor.
        BeanDefinition beanDefinition13 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SessionApi.class), null, socketSessionFactory, kind, emptyList);
        String _key17 = BeanDefinitionKt.indexKey(beanDefinition13.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener13 = new SingleInstanceFactory(beanDefinition13);
        $this$module.saveMapping(_key17, listener13, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener13);
        }
        new Pair($this$module, listener13);

        MessageChannelFactory messageChannelFactory = MessageChannelFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        // VehicleState is registered after VehicleStateSource, which needs it. This works because
        // dependencies are looked up when an instance is resolved, not while the module is
        // declared.
        BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(VehicleState.class), null, messageChannelFactory, kind, emptyList2);
        String _key5 = BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener3 = new SingleInstanceFactory(beanDefinition3);
        $this$module.saveMapping(_key5, listener3, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener3);
        }
        new Pair($this$module, listener3);

        // Factory definitions create a new instance per lookup and are never created eagerly
        ConnectivityManagerFactory connectivityManagerFactory = ConnectivityManagerFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        // Kind.Factory pairs with FactoryInstanceFactory, which runs the factory on each get.
        // Using SingleInstanceFactory here instead would cache the first instance.
        Kind factoryKind = Kind.Factory;
        emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition14 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ConnectivityHelper.class), null, connectivityManagerFactory, factoryKind, emptyList2);
        // This key passes the local qualifier rather than calling getRootScopeQualifier again;
        // both hold the same root qualifier value.
        String _key19 = BeanDefinitionKt.indexKey(beanDefinition14.getPrimaryType(), null, qualifier);
        FactoryInstanceFactory factoryListener = new FactoryInstanceFactory(beanDefinition14);
        // Factory blocks skip the eager-instance check, since a factory has no single instance to
        // create in advance.
        $this$module.saveMapping(_key19, factoryListener, false);
        new Pair($this$module, factoryListener);

        InVehicleApiContextFactory inVehicleApiContextFactory = InVehicleApiContextFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList2 = CollectionsKt.emptyList();
        // This is the unqualified CoroutineScope: any get of CoroutineScope without a name lands
        // here, so such consumers share the InVehicleApiContext thread.
        BeanDefinition beanDefinition6 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, inVehicleApiContextFactory, kind, emptyList2);
        String _key20 = BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener6 = new SingleInstanceFactory(beanDefinition6);
        $this$module.saveMapping(_key20, listener6, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener6);
        }
        new Pair($this$module, listener6);

        // The name is passed to both the BeanDefinition and indexKey; they must agree, or a lookup
        // by name would miss the saved mapping.
        StringQualifier readQualifier = QualifierKt.named("InVehicleApiReadContext");
        SocketReadContextFactory socketReadContextFactory = SocketReadContextFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition16 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoroutineScope.class), readQualifier, socketReadContextFactory, kind, emptyList2);
        String _key21 = BeanDefinitionKt.indexKey(beanDefinition16.getPrimaryType(), readQualifier, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener16 = new SingleInstanceFactory(beanDefinition16);
        $this$module.saveMapping(_key21, listener16, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener16);
        }
        new Pair($this$module, listener16);

        // The write binding mirrors the read one; VehicleApiFactory looks up both names with the
        // same spellings.
        StringQualifier writeQualifier = QualifierKt.named("InVehicleApiWriteContext");
        SocketWriteContextFactory socketWriteContextFactory = SocketWriteContextFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition17 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoroutineScope.class), writeQualifier, socketWriteContextFactory, kind, emptyList2);
        String _key23 = BeanDefinitionKt.indexKey(beanDefinition17.getPrimaryType(), writeQualifier, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener17 = new SingleInstanceFactory(beanDefinition17);
        $this$module.saveMapping(_key23, listener17, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener17);
        }
        new Pair($this$module, listener17);

        VehicleApiFactory vehicleApiFactory = VehicleApiFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList2 = CollectionsKt.emptyList();
        // TcpConnection is the second factory binding: each get returns a new SimpleTcpSocket,
        // while its read and write scopes stay the singletons above.
        BeanDefinition beanDefinition18 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TcpConnection.class), null, vehicleApiFactory, factoryKind, emptyList2);
        String _key25 = BeanDefinitionKt.indexKey(beanDefinition18.getPrimaryType(), null, qualifier);
        FactoryInstanceFactory factoryListener18 = new FactoryInstanceFactory(beanDefinition18);
        $this$module.saveMapping(_key25, factoryListener18, false);
        new Pair($this$module, factoryListener18);

        EmptyStateFactory emptyStateFactory = EmptyStateFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList2 = CollectionsKt.emptyList();
        BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, emptyStateFactory, kind, emptyList2);
        String _key7 = BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener4 = new SingleInstanceFactory(beanDefinition4);
        $this$module.saveMapping(_key7, listener4, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener4);
        }
        new Pair($this$module, listener4);

        NetworkMonitorFactory networkMonitorFactory = NetworkMonitorFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList2 = CollectionsKt.emptyList();
        // WifiConnector is a singleton, so NetworkMonitorFactory takes its API-level branch once,
        // and AuthenticationInteractor and SessionInteractor receive the same connector.
        BeanDefinition beanDefinition7 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(WifiConnector.class), null, networkMonitorFactory, kind, emptyList2);
        String _key12 = BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener7 = new SingleInstanceFactory(beanDefinition7);
        $this$module.saveMapping(_key12, listener7, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener7);
        }
        new Pair($this$module, listener7);

        ConnectionSessionFactory vehicleInfoApiFactory = ConnectionSessionFactory.INSTANCE;
        qualifier = scopeRegistry.getRootScopeQualifier();
        emptyList2 = CollectionsKt.emptyList();
        // ConfigurationApi completes the SessionClient-backed group. Declaring another binding
        // with the same type and name in this module would be rejected by saveMapping.
        BeanDefinition beanDefinition19 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ConfigurationApi.class), null, vehicleInfoApiFactory, kind, emptyList2);
        String _key27 = BeanDefinitionKt.indexKey(beanDefinition19.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory listener19 = new SingleInstanceFactory(beanDefinition19);
        $this$module.saveMapping(_key27, listener19, false);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(listener19);
        }
        new Pair($this$module, listener19);

    }

    /**
     * This generic Function1 entry point casts its argument to Module, so any other type throws
     * ClassCastException, then runs the typed invoke.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Module)obj);
        // Returning Unit.INSTANCE rather than null satisfies Kotlin callers that treat the result
        // as Unit.
        return Unit.INSTANCE;
    }
}
