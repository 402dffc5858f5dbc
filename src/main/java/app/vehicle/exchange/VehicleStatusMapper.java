/*
 * Reads the raw air distribution code from a vehicle status notification, decodes it with
 * ObreTra.Companion.fromCode and passes the mode to the injected ObreTraMapper. A code it does not
 * recognize becomes Unknown and so ends in the same state as Auto.
 */
package app.vehicle.exchange;

import app.vehicle.climate.ObreTraState;

import jlr.api.incar.model.dto.VehicleStatusNotification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a VehicleStatusNotification to its air distribution state.
 */
public final class VehicleStatusMapper {
    private final ObreTraMapper mapper;

    public VehicleStatusMapper(ObreTraMapper mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.mapper = mapper;
    }

    /**
     * Map the vehicle status.
     */
    public final ObreTraState map(VehicleStatusNotification vehicleStatus) {
        Intrinsics.checkNotNullParameter(vehicleStatus, "vehicleStatus");
        return mapper.toVentConfig(ObreTra.Companion.fromCode(vehicleStatus.getObreTraStatus()));
    }
}
