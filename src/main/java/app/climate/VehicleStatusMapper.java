package app.climate;

import app.cabin.CabinTemperatureSeatValues;

import jlr.api.incar.model.dto.VehicleStatusNotification;

import ra.l_2;

public final class VehicleStatusMapper {

    private final TemperatureUnitMapper unitMapper;

    public VehicleStatusMapper(TemperatureUnitMapper unitMapper) {
        this.unitMapper = unitMapper;
    }

    public final CabinTemperatureSeatValues map(VehicleStatusNotification status) {
        l_2.e(status, "status");
        return new CabinTemperatureSeatValues(
                status.getActualTemperature(),
                status.getMinTemperature(),
                status.getMaxTemperature(),
                unitMapper.map(status.getTemperatureUnit())
        );
    }
}
