package app.vehicle.di;

import incar.keepalive.KeepAliveDataSource;
import incar.keepalive.KeepAliveInteractor;
import incar.keepalive.TimeoutPolicy;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

/**
 * Supplies TimeoutPolicy as a KeepAliveInteractor.
 */
final class TimeoutPolicyFactory extends Lambda<TimeoutPolicy> implements Function2<Scope, ParametersHolder, TimeoutPolicy> {
    public static final TimeoutPolicyFactory INSTANCE = new TimeoutPolicyFactory();

    TimeoutPolicyFactory() {
        super(2);
    }

    @Override
    public final TimeoutPolicy invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Wraps the KeepAliveDataSource singleton. The 10000L is fixed here, and every
        // TimeoutPolicy consumer gets the one instance built with it.
        return new KeepAliveInteractor(
                (KeepAliveDataSource) $this$single.get(
                        Reflection.getOrCreateKotlinClass(KeepAliveDataSource.class),
                        null,
                        null
                ),
                10000L
        );
    }
}
