/*
 * Creates the CoroutineScope singleton named "InVehicleApiWriteContext", on a dedicated thread of
 * its own.
 */
package app.vehicle.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class SocketWriteContextFactory extends Lambda<CoroutineScope> implements Function2<Scope, ParametersHolder, CoroutineScope> {
    public static final SocketWriteContextFactory INSTANCE = new SocketWriteContextFactory();

    SocketWriteContextFactory() {
        super(2);
    }

    @Override
    public final CoroutineScope invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three CoroutineScope bindings differ only by name, so this thread stays separate
        // from the read thread and from InVehicleApiContext. Writes from every SimpleTcpSocket run
        // one at a time on it.
        return CoroutineScopeKt.CoroutineScope(ThreadPoolDispatcherKt.newSingleThreadContext("SocketWriteContext"));
    }
}
