/*
 * Converts a vehicle status notification into a blower source state, copying the blower speed and
 * booster flag and filling the other three arguments with 0, false and false.
 */
package app.climate.model;

import blower.BlowerDataSource;

import jlr.api.incar.model.dto.VehicleStatusNotification;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleStatusMapper {
    public final BlowerDataSource.BlowerSourceState toClimateState(VehicleStatusNotification vehicleStatus) {
        // A null notification fails here with an exception before any field is read.
        Intrinsics.checkNotNullParameter(vehicleStatus, "vehicleStatus");
        return new BlowerDataSource.BlowerSourceState(vehicleStatus.getClimateBlowerSpeed(), 0, vehicleStatus.getBoosterActive(), false, false);
    }
}
