/*
 * Koin factory lambda that builds a vehicle selection mapper from a resource provider over the
 * Android context and a new system clock.
 */
package app.connection.state;

import app.core.SystemClock;
import app.vehicleselection.VehicleSelectionMapper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import resources.ResourceProvider;

final class RepositoryDefinition extends Lambda<VehicleSelectionMapper>
        implements Function2<Scope, ParametersHolder, VehicleSelectionMapper> {

    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    RepositoryDefinition() {
        super(2);
    }

    @Override
    public final VehicleSelectionMapper invoke(final Scope factory, final ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // androidContext reads the context registered when Koin was started and fails if none was.
        // Because this is a factory, every request gets its own mapper, provider and clock.
        return new VehicleSelectionMapper(new ResourceProvider(org.koin.android.ext.koin.ModuleExtKt.androidContext(factory)), new SystemClock());
    }
}
