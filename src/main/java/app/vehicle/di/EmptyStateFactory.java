/*
 * Supplies the singleton DispatcherProvider as a DefaultDispatcherProvider.
 */
package app.vehicle.di;

import app.core.DefaultDispatcherProvider;
import app.core.DispatcherProvider;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

final class EmptyStateFactory extends Lambda<DispatcherProvider> implements Function2<Scope, ParametersHolder, DispatcherProvider> {
    public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

    EmptyStateFactory() {
        super(2);
    }

    @Override
    public final DispatcherProvider invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is taken from the scope, so this lookup cannot fail on a missing binding; as a
        // singleton, Koin builds it on first request and hands that same instance to every later
        // caller.
        return new DefaultDispatcherProvider();
    }
}
