package app.vehicle.exchange;

import app.vehicle.climate.ObreTraState;

import jlr.api.incar.model.dto.VehicleStatusNotification;

import ra.l_2;

/**
 * Maps a VehicleStatusNotification to its air distribution state.
 */
public final class VehicleStatusMapper {
    private final ObreTraMapper mapper;

    public VehicleStatusMapper(ObreTraMapper mapper) {
        l_2.e(mapper, "mapper");
        this.mapper = mapper;
    }

    /**
     * Map the vehicle status.
     */
    public final ObreTraState map(VehicleStatusNotification vehicleStatus) {
        l_2.e(vehicleStatus, "vehicleStatus");
        // An unrecognized status code becomes Unknown, which maps to the same all-off state as
        // Auto.
        return mapper.toVentConfig(ObreTra.Companion.fromCode(vehicleStatus.getObreTraStatus()));
    }
}
