/*
 * Predicate handed to removeAll in PrefsVehicleRegistry.remove; each stored vehicle for which it
 * returns true is dropped. Because areEqual accepts nulls, a vehicle with a null id matches only a
 * null id.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import session.Vehicle;

/**
 * Compares vehicle.getId() with the stored id through kotlin.jvm.internal.Intrinsics.areEqual.
 */
final class VehicleIdMatcher extends Lambda<Boolean> implements Function1<Vehicle, Boolean> {
    final String id;

    VehicleIdMatcher(String str) {
        super(1);
        this.id = str;
    }

    @Override
    public final Boolean invoke(Vehicle vehicle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicle, "it");
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(vehicle.getId(), this.id));
    }
}
