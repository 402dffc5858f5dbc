/*
 * Converts a vehicle status notification into a ClimateState by copying four flags one to one,
 * with the rear lock flag becoming locked. A null notification is rejected before any getter runs.
 */
package app.cabin.climate;

import jlr.api.incar.model.dto.VehicleStatusNotification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a VehicleStatusNotification to the ClimateState domain model.
 */
public final class ClimateStateMapper {

    public final ClimateState toClimateState(VehicleStatusNotification vehicleStatus) {
        Intrinsics.checkNotNullParameter(vehicleStatus, "vehicleStatus");
        // Argument order must match the constructor: front, rear, locked, auto.
        return new ClimateState(
                vehicleStatus.getFrontClimateActive(),
                vehicleStatus.getRearClimateActive(),
                vehicleStatus.getRearClimateLockActive(),
                vehicleStatus.getAutoClimateActive());
    }
}
