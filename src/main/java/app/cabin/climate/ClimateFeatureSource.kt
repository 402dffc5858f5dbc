package app.cabin.climate

import jlr.api.incar.model.Feature
import kotlinx.coroutines.flow.Flow

/**
 * Climate power and auto mode are switched independently, each through its own setter and feature.
 */
interface ClimateFeatureSource {

	fun isSupported(): Boolean

	suspend fun setActive(active: Boolean): Exception?

	suspend fun setAutoActive(active: Boolean): Exception?

	fun observeFeatures(): Flow<Feature>

	fun observeFeatureChanges(): Flow<Feature>
}
