/*
 * Powertrain kinds keyed by short string codes; fromString maps a code back to its constant and
 * defaults to InternalCombustion.
 */
package jlr.api.incar.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum PowerTrain {
    InternalCombustion("ICE"),
    MildHybrid("MHEV"),
    FullHybrid("FHEV"),
    PluginHybrid("PHEV"),
    Electric("BEV");

    private final String value;

    PowerTrain(String str) {
        this.value = str;
    }

    public static final Companion Companion = new Companion(null);

    public static PowerTrain fromString(String str) {
        return Companion.fromString(str);
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Uses an exact, case-sensitive comparison through Intrinsics.areEqual, which also accepts
         * null. Any miss, including null or "phev" in lower case, falls back to InternalCombustion
         * rather than failing, so an unrecognised code looks the same as "ICE".
         */
        public final PowerTrain fromString(String str) {
            PowerTrain powerTrain;
            PowerTrain[] trains = PowerTrain.values();
            int length = trains.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    powerTrain = null;
                    break;
                }
                powerTrain = trains[i];
                if (Intrinsics.areEqual(str, powerTrain.getValue())) {
                    break;
                }
                i++;
            }
            return powerTrain == null ? PowerTrain.InternalCombustion : powerTrain;
        }
    }
}
