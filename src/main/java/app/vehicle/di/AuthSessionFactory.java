/*
 * Builds the singleton AuthDataSource as an AuthenticationService, resolving both constructor
 * arguments from the Koin scope that Koin passes to invoke.
 */
package app.vehicle.di;

import app.incar.connection.AuthDataSource;
import app.incar.connection.AuthenticationService;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import org.koin.core.scope.Scope;

import beltavex.SeatApi;

final class AuthSessionFactory extends Lambda<AuthDataSource> implements Function2<Scope, ParametersHolder, AuthDataSource> {
    public static final AuthSessionFactory INSTANCE = new AuthSessionFactory();

    AuthSessionFactory() {
        super(2);
    }

    @Override
    public final AuthDataSource invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The auth service gets the SeatApi named "AuthClient", not the "SessionClient" one that
        // VehicleModules.getSessionClient hands to the session, status, configuration and
        // keep-alive services. VehicleModuleDefinition binds no SeatApi itself, so this lookup
        // throws unless a loaded module supplies one under that name. The unqualified
        // CoroutineScope below is the InVehicleApiContext singleton.
        StringQualifier qualifier = QualifierKt.named("AuthClient");
        return new AuthenticationService(
                (SeatApi) $this$single.get(
                        Reflection.getOrCreateKotlinClass(SeatApi.class), qualifier, null
                ),
                (CoroutineScope) $this$single.get(
                        Reflection.getOrCreateKotlinClass(CoroutineScope.class),
                        null,
                        null
                )
        );
    }
}
