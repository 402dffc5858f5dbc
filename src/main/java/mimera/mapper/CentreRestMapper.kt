package mimera.mapper

import jlr.api.incar.model.Availability
import jlr.api.incar.model.Feature
import mimera.CentreRest
import mimera.MimeRaState

/**
 * Builds the centre arm rest's heating feature.
 */
interface CentreRestMapper {
	fun toFeature(supported: Boolean, centreRest: CentreRest, left: MimeRaState, right: MimeRaState, availability: Availability): Feature?

	/**
	 * Fitted by capability; usable as the seats are (seat type, power mode) and only while the arm rest is deployed.
	 */
	object Default : CentreRestMapper {
		override fun toFeature(supported: Boolean, centreRest: CentreRest, left: MimeRaState, right: MimeRaState, availability: Availability): Feature? = when {
			!supported || availability == Availability.Unsupported -> Feature.UNSUPPORTED
			availability != Availability.Available -> Feature(centreRest.isActive, availability)
			!centreRest.isDeployed -> Feature(centreRest.isActive, Availability.Unavailable())
			else -> Feature(centreRest.isActive, Availability.Available)
		}
	}
}
