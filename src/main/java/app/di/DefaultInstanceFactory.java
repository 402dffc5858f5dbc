/*
 * Koin definition lambda that builds a fresh ProfileItemMapper. ServicesModule registers it as a
 * factory, so each lookup of the mapper gets a new instance.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import profile.seat.ProfileItemMapper;

final class DefaultInstanceFactory extends Lambda<ProfileItemMapper> implements Function2<Scope, ParametersHolder, ProfileItemMapper> {
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

    DefaultInstanceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProfileItemMapper invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Neither the scope nor the parameters are used, because the mapper is built with no
        // arguments.
        return new ProfileItemMapper();
    }
}
