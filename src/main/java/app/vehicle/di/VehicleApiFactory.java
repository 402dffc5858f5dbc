/*
 * Creates a new TcpConnection, as a SimpleTcpSocket, on every lookup, wired to the two named
 * CoroutineScope singletons for reading and writing. Sockets are not cached but their scopes are,
 * so every socket shares one read thread and one write thread.
 */
package app.vehicle.di;

import app.tls.SimpleTcpSocket;
import app.tls.TcpConnection;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import org.koin.core.scope.Scope;

final class VehicleApiFactory extends Lambda<TcpConnection> implements Function2<Scope, ParametersHolder, TcpConnection> {
    public static final VehicleApiFactory INSTANCE = new VehicleApiFactory();

    VehicleApiFactory() {
        super(2);
    }

    @Override
    public final TcpConnection invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");

        // The socket reads and writes on two separately named scopes
        StringQualifier readQualifier = QualifierKt.named("InVehicleApiReadContext");
        // These names must match, character for character, the ones VehicleModuleDefinition gives
        // the read and write scopes. A null name here would instead resolve the unqualified
        // InVehicleApiContext scope.
        CoroutineScope readScope = (CoroutineScope)($this$factory.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), readQualifier, null));

        StringQualifier writeQualifier = QualifierKt.named("InVehicleApiWriteContext");
        CoroutineScope writeScope = (CoroutineScope)($this$factory.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), writeQualifier, null));


        SimpleTcpSocket socket = new SimpleTcpSocket(readScope, writeScope);

        return socket;
    }
}
