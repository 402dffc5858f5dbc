/*
 * Converts a vehicle status notification into cabin temperature seat values. It copies the actual,
 * minimum and maximum temperatures and resolves the raw unit code through the injected
 * TemperatureUnitMapper, where code 1 gives Fahrenheit and any other code gives Celsius.
 */
package app.climate;

import app.cabin.CabinTemperatureSeatValues;

import jlr.api.incar.model.dto.VehicleStatusNotification;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleStatusMapper {

    private final TemperatureUnitMapper unitMapper;

    public VehicleStatusMapper(TemperatureUnitMapper unitMapper) {
        this.unitMapper = unitMapper;
    }

    public final CabinTemperatureSeatValues map(VehicleStatusNotification status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return new CabinTemperatureSeatValues(
                status.getActualTemperature(),
                status.getMinTemperature(),
                status.getMaxTemperature(),
                unitMapper.map(status.getTemperatureUnit())
        );
    }
}
