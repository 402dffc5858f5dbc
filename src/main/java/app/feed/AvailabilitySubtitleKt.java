/*
 * Turns an Availability into the feed subtitle: a ResourceString built from an empty string when
 * available, the power-mode message when the error is a PowerModeError, and the general
 * unavailable message otherwise.
 */
package app.feed;

import com.prireto.landrover.incar.controller.R;

import app.resources.ResourceString;

import jlr.api.incar.model.Availability;

import ra.Intrinsics;

import app.vehiclestatus.VehicleStatusError;

public final class AvailabilitySubtitleKt {
    public static final ResourceString subtitleFor(Availability availability) {
        Intrinsics.e(availability, "<this>");
        return availability instanceof Availability.Available ? new ResourceString("") : availability.errorOrNull() instanceof VehicleStatusError.PowerModeError ? new ResourceString(R.string.feed_item_subtitle_unavailable_power_mode) : new ResourceString(R.string.feed_item_subtitle_unavailable);
    }
}
