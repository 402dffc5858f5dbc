/*
 * Keeps the four collaborators passed to its constructor and hands each back unchanged, while
 * isFeatureEnabled asks the feature source again on every call.
 */
package app.climate.di;

import app.obretra.ObreTraController;
import app.cabin.SeatFeatureRepository;
import app.cabin.climate.ClimateFeatureSource;

import blower.BlowerController;

import kotlin.jvm.internal.Intrinsics;

public final class ClimateDependenciesImpl implements ClimateDependencies {
    /**
     * All four fields are final and set only in the constructor, so each getter returns the same
     * object for the life of this instance.
     */
    private final ObreTraController obreTra;
    private final BlowerController blower;
    private final ClimateFeatureSource feature;
    private final SeatFeatureRepository temperature;

    /**
     * The four null checks all run before any field is set, each naming its parameter;
     * ClimateDependenciesDefinition passes arguments in this same feature, temperature, blower,
     * obreTra order.
     */
    public ClimateDependenciesImpl(ClimateFeatureSource feature, SeatFeatureRepository temperature, BlowerController blower, ObreTraController obreTra) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Intrinsics.checkNotNullParameter(blower, "blower");
        Intrinsics.checkNotNullParameter(obreTra, "obreTra");
        this.feature = feature;
        this.temperature = temperature;
        this.blower = blower;
        this.obreTra = obreTra;
    }

    @Override // app.climate.di.ClimateDependencies
    public boolean isFeatureEnabled() {
        // Asked each time: the started vehicle, and so its support, changes during the process.
        return this.feature.isSupported();
    }

    @Override // app.climate.di.ClimateDependencies
    public ClimateFeatureSource getFeature() {
        return this.feature;
    }

    @Override // app.climate.di.ClimateDependencies
    public SeatFeatureRepository getTemperature() {
        // Returns the SeatFeatureRepository received as the temperature argument, which
        // ClimateModule builds as an AirTemperatureInteractor.
        return this.temperature;
    }

    @Override // app.climate.di.ClimateDependencies
    public ObreTraController getObreTra() {
        return this.obreTra;
    }

    @Override // app.climate.di.ClimateDependencies
    public BlowerController getBlower() {
        return this.blower;
    }
}
