/*
 * Two seat sides, each with a friendly label; Companion.parse maps a label back to its constant.
 */
package jlr.api.incar.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Seat {
    Left("Left"),
    Right("Right");

    private final String friendly;

    Seat(String str) {
        this.friendly = str;
    }

    public static final Companion Companion = new Companion(null);

    public final String getFriendly() {
        return this.friendly;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Exact, case-sensitive match on the friendly label. Any other string, including null or
         * "left", returns null, so callers must handle a null result.
         */
        public final Seat parse(String str) {
            for (Seat seat : Seat.values()) {
                if (Intrinsics.areEqual(seat.getFriendly(), str)) {
                    return seat;
                }
            }
            return null;
        }
    }
}
