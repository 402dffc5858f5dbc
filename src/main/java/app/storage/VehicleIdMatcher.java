package app.storage;

import app.function.l_2;

import ra.m_2;

import session.Vehicle;

/**
 * Compares vehicle.getId() with the stored id through ra.l_2.a.
 */
final class VehicleIdMatcher extends m_2<Boolean> implements l_2<Vehicle, Boolean> {
    final String id;

    VehicleIdMatcher(String str) {
        super(1);
        this.id = str;
    }

    @Override
    public final Boolean m(Vehicle vehicle) {
        ra.l_2.e(vehicle, "it");
        return Boolean.valueOf(ra.l_2.a(vehicle.getId(), this.id));
    }
}
