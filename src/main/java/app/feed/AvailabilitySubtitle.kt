@file:JvmName("AvailabilitySubtitleKt")

package app.feed

import app.resources.ResourceString
import app.vehiclestatus.VehicleStatusError
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.model.Availability

/**
 * The feed item's subtitle for an availability (the Kotlin form of AvailabilitySubtitleKt.java, which its Kotlin
 * callers import): an available item gets an empty subtitle, which FeedAdapter hides. A power-mode error gets its
 * own message, and any other unavailability gets the generic one.
 */
fun subtitleFor(availability: Availability): ResourceString =
	if (availability is Availability.Available) ResourceString("")
	else if (availability.errorOrNull() is VehicleStatusError.PowerModeError) ResourceString(R.string.feed_item_subtitle_unavailable_power_mode)
	else ResourceString(R.string.feed_item_subtitle_unavailable)

/** [subtitleFor] in the extension form that some providers call. */
@JvmName("availabilitySubtitle")
fun Availability.subtitleFor(): ResourceString = subtitleFor(this)
