/*
 * Gives climate code one object from which to fetch its four collaborators and ask whether the
 * feature is enabled.
 */
package app.climate.di;

import app.obretra.ObreTraController;
import app.cabin.SeatFeatureRepository;
import app.cabin.climate.ClimateFeatureSource;

import blower.BlowerController;

public interface ClimateDependencies {
    ObreTraController getObreTra();

    BlowerController getBlower();

    ClimateFeatureSource getFeature();

    SeatFeatureRepository getTemperature();

    boolean isFeatureEnabled();
}
