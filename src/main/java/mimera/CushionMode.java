/*
 * Selects which cushions of a seat are in use, by integer code 0 to 3. Companion.fromValue
 * searches the constants linearly and maps any code it does not recognise to SeatOff. An invalid
 * code therefore reads as the seat being off rather than raising an error.
 */
package mimera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum CushionMode {
    BottomAndBackCushion(0),
    BackCushionOnly(1),
    BottomCushionOnly(2),
    SeatOff(3);
    
    public static final Companion Companion = new Companion(null);

    /** Companion.fromValue, as Kotlin callers call it on the enum. */
    public static CushionMode fromValue(int code) {
        return Companion.fromValue(code);
    }
    private final int code;

    CushionMode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // First constant carrying the given code, else SeatOff.
        public final CushionMode fromValue(int code) {
            CushionMode current;
            CushionMode[] values = CushionMode.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    CushionMode it = values[i];
                    if (it.getCode() != code) {
                        i++;
                    } else {
                        current = it;
                        break;
                    }
                } else {
                    current = null;
                    break;
                }
            }
            // Example: fromValue(1) gives BackCushionOnly, while fromValue(3) and fromValue(7)
            // both give SeatOff.
            return current == null ? CushionMode.SeatOff : current;
        }
    }
}
