/*
 * Predicate used by PrefsVehicleRegistry.addVehicle to drop stored entries with the same id as the
 * vehicle being added; other fields are ignored. Inside invoke, the parameter is the stored
 * candidate and this.vehicle is the new one.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import session.Vehicle;

final class VehicleMatcher extends Lambda<Boolean> implements Function1<Vehicle, Boolean> {
    final Vehicle vehicle;

    VehicleMatcher(Vehicle vehicle) {
        super(1);
        this.vehicle = vehicle;
    }

    @Override
    public final Boolean invoke(Vehicle vehicle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicle, "it");
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(vehicle.getId(), this.vehicle.getId()));
    }
}
