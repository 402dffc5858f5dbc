/*
 * Builds the analytics events for seat movement actions from one shared instance. A stop event
 * carries no parameters, a preset event carries the chosen position's value, and a memory event
 * carries the slot number.
 */
package feature.seatmovement;

import tracking.AnalyticsEvent;
import tracking.EventParams;

import com.prireto.incar.controller.feature.seatmovement.SeatPosition;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeatMovementCommands {
    public static final SeatMovementCommands INSTANCE = new SeatMovementCommands();

    private SeatMovementCommands() {
    }

    public final AnalyticsEvent stop() {
        return new AnalyticsEvent("seat_movement_stop", null, 2, null);
    }

    public final AnalyticsEvent preset(SeatPosition presetOption) {
        Intrinsics.checkNotNullParameter(presetOption, "presetOption");
        return new AnalyticsEvent(
            "seat_movement_preset", EventParams.of(TuplesKt.to("position", presetOption.getValue())));
    }

    public final AnalyticsEvent memory(int slot) {
        // The slot is sent as text, so slot 2 becomes "2".
        return new AnalyticsEvent("seat_movement_memory", EventParams.of(TuplesKt.to("slot", String.valueOf(slot))));
    }
}
