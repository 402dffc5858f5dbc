/*
 * Holds the one module instance built from VehicleModuleDefinition, and the shared lookup for the
 * SessionClient SeatApi.
 */
package app.vehicle.di;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.module.Module;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import org.koin.core.scope.Scope;

import beltavex.SeatApi;

public final class VehicleModules {
    /**
     * Built once at class initialization with createdAtStart false, so loading it into Koin
     * creates no instances until they are requested.
     */
    private static final Module module = ModuleDSLKt.module(false, VehicleModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }

    public static final SeatApi getSessionClient(Scope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        StringQualifier qualifier = QualifierKt.named("SessionClient");
        return (SeatApi) scope.get(Reflection.getOrCreateKotlinClass(SeatApi.class), qualifier, null);
    }

}
