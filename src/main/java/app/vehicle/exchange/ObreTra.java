/*
 * Lists the air distribution modes with integer codes from -1 to 3, and Companion.fromCode turns a
 * received code back into its constant.
 */
package app.vehicle.exchange;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ObreTra {
    Unknown(-1),
    Auto(0),
    Foot(1),
    Face(2),
    FootAndFace(3);

    public static final Companion Companion = new Companion(null);
    private final int code;

    ObreTra(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ObreTra fromCode(int code) {
            // Scans all five constants in order; a code with no match, such as 7, gives Unknown
            // instead of null.
            for (ObreTra distribution : ObreTra.values()) {
                if (distribution.getCode() == code) {
                    return distribution;
                }
            }
            return ObreTra.Unknown;
        }
    }
}
