package app.storage;

import app.function.l_2;

import ra.m_2;

import session.Vehicle;

/**
 * Only ids are compared, so other Vehicle fields never affect the result.
 */
final class VehicleMatcher extends m_2<Boolean> implements l_2<Vehicle, Boolean> {
    final Vehicle vehicle;

    VehicleMatcher(Vehicle vehicle) {
        super(1);
        this.vehicle = vehicle;
    }

    @Override
    public final Boolean m(Vehicle vehicle) {
        ra.l_2.e(vehicle, "it");
        return Boolean.valueOf(ra.l_2.a(vehicle.getId(), this.vehicle.getId()));
    }
}
