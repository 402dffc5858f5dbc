/*
 * Turns an air distribution mode into an ObreTraState. The first argument is true for Face and
 * FootAndFace, the second for Foot and FootAndFace, and the last two are always 0 and false.
 */
package app.vehicle.exchange;

import app.vehicle.climate.ObreTraState;

import kotlin.jvm.internal.Intrinsics;

public final class ObreTraMapper {
    /**
     * Gets the vent state for an air distribution mode.
     */
    public final ObreTraState toVentConfig(ObreTra data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ObreTraState state;
        switch (data) {
            case Auto:
                state = new ObreTraState(false, false, 0, false);
                break;
            case Foot:
                state = new ObreTraState(false, true, 0, false);
                break;
            case Face:
                state = new ObreTraState(true, false, 0, false);
                break;
            case FootAndFace:
                state = new ObreTraState(true, true, 0, false);
                break;
            // Unknown lands here and gets the same all-false state as Auto, so the two cannot be
            // told apart from the result.
            default:
                state = new ObreTraState(false, false, 0, false);
                break;
        }
        return state;
    }
}
