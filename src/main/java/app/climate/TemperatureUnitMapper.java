package app.climate;

import jlr.api.incar.model.TemperatureUnit;

/**
 * Maps raw integer temperature unit codes from the API into domain
 * specific {@link TemperatureUnit} values.
 */
public final class TemperatureUnitMapper {

    /**
     * Translates the numeric unit identifier into the appropriate enum.
     */
    public final TemperatureUnit map(int rawUnit) {
        return rawUnit == 1 ? TemperatureUnit.Fahrenheit : TemperatureUnit.Celsius;
    }
}
