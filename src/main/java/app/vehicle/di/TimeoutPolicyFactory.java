/*
 * Builds the singleton KeepAliveMonitor by wrapping the KeepAliveSource singleton from
 * TimeSourceFactory.
 */
package app.vehicle.di;

import incar.keepalive.KeepAliveSource;
import incar.keepalive.KeepAliveInteractor;
import incar.keepalive.KeepAliveMonitor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

/**
 * Supplies KeepAliveMonitor as a KeepAliveInteractor.
 */
final class TimeoutPolicyFactory extends Lambda<KeepAliveMonitor> implements Function2<Scope, ParametersHolder, KeepAliveMonitor> {
    public static final TimeoutPolicyFactory INSTANCE = new TimeoutPolicyFactory();

    TimeoutPolicyFactory() {
        super(2);
    }

    /**
     * The first lookup of KeepAliveMonitor also creates the KeepAliveSource, and through it looks
     * up the SessionClient SeatApi. A missing SeatApi binding therefore fails here too, and also
     * in SessionInteractor, which asks for this monitor.
     */
    @Override
    public final KeepAliveMonitor invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Wraps the KeepAliveSource singleton. The 10000L is fixed here, and every
        // KeepAliveMonitor consumer gets the one instance built with it.
        return new KeepAliveInteractor(
                (KeepAliveSource) $this$single.get(
                        Reflection.getOrCreateKotlinClass(KeepAliveSource.class),
                        null,
                        null
                ),
                10000L
        );
    }
}
