package app.cabin.climate;

import context.d_2;

import jlr.api.incar.model.Feature;

import kotlinx.coroutines.flow.a_2;

/**
 * Front and rear climate are switched independently, each through its own setter and flag.
 */
public interface ClimateFeatureSource {

    boolean isSupported();

    Object setFrontClimate(boolean enable, d_2<? super Exception> continuation);

    Object setRearClimate(boolean enable, d_2<? super Exception> continuation);

    a_2<Feature> observeFeatures();

    a_2<Feature> observeFeatureChanges();
}
