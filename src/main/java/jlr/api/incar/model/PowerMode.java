/*
 * Power modes keyed by numeric codes 0 to 10. fromInt turns a raw code into a constant, and
 * isOneOf tests membership either by code or by constant. isAtLeastPowerLevel treats a larger code
 * as a higher level, so the declared codes define that ordering.
 */
package jlr.api.incar.model;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PowerMode {
    KeyOut(0),
    KeyRecentlyOut(1),
    KeyApproved(2),
    PostAccessory(3),
    Accessory(4),
    PostIgnition(5),
    IgnitionOn(6),
    Running(7),
    NotUsed(8),
    Crank(9),
    NotUsedRange(10);

    private final int value;

    PowerMode(int value) {
        this.value = value;
    }

    public static final Companion Companion = new Companion(null);

    public static PowerMode fromInt(int i) {
        return Companion.fromInt(i);
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Compares raw codes only. Running (7) counts as at least IgnitionOn (6), and Crank (9) also
     * counts as at least Running.
     */
    public final boolean isAtLeastPowerLevel(int i) {
        return this.value >= i;
    }

    public final boolean isAtLeastPowerLevel(PowerMode powerMode) {
        Intrinsics.checkNotNullParameter(powerMode, "powerMode");
        return isAtLeastPowerLevel(powerMode.value);
    }

    /**
     * Matches against raw codes, so isOneOf(6, 7) is true for IgnitionOn and Running.
     */
    public final boolean isOneOf(int... levels) {
        Intrinsics.checkNotNullParameter(levels, "levels");
        for (int i2 : levels) {
            if (i2 == getValue()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isOneOf(PowerMode... levels) {
        Intrinsics.checkNotNullParameter(levels, "levels");
        return ArraysKt.contains(levels, this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Exact codes 0 to 10 return their own constant. Codes 11 to 30 have no constant and
         * collapse into NotUsedRange. Anything else, such as -1 or 31, throws
         * IllegalArgumentException. Example: 15 finds no exact match, passes the 11..30 check and
         * yields NotUsedRange.
         */
        public final PowerMode fromInt(int i) {
            PowerMode powerMode;
            PowerMode[] modes = PowerMode.values();
            int length = modes.length;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                if (i3 >= length) {
                    powerMode = null;
                    break;
                }
                powerMode = modes[i3];
                if (i == powerMode.getValue()) {
                    break;
                }
                i3++;
            }
            if (powerMode == null) {
                if (11 <= i && i <= 30) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    return PowerMode.NotUsedRange;
                }
                throw new IllegalArgumentException("Power Mode must be between 0 and 31");
            }
            return powerMode;
        }
    }
}
