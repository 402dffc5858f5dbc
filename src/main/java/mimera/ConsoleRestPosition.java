/*
 * Names centre console rest positions by integer code, 0 through 6 in declaration order. Lookup by
 * code goes through Companion.fromValue, which scans the constants and falls back to Default when
 * nothing matches, so lookups never return null. Because Default itself carries code 0, a real 0
 * and an unrecognised code give the same result.
 */
package mimera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ConsoleRestPosition {
    Default(0),
    FullyFolded(1),
    FullyUnfolded(2),
    TransitStatic(3),
    TransitMoving(4),
    Deployed(5),
    Stowed(6);
    
    private final int code;
    public static final Companion Companion = new Companion(null);

    /** The position that a CentreArmRestPosition frame's body carries (see fromValue). */
    public static ConsoleRestPosition fromBody(int code) {
        return Companion.fromValue(code);
    }

    /** Companion.fromValue, as Kotlin callers call it on the enum. */
    public static ConsoleRestPosition fromValue(int code) {
        return Companion.fromValue(code);
    }

    ConsoleRestPosition(final int code) {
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

        // First constant carrying the given code, else Default.
        public final ConsoleRestPosition fromValue(int code) {
            ConsoleRestPosition current;
            // values() yields a new array on each call, so every lookup allocates and then
            // searches linearly.
            ConsoleRestPosition[] values = ConsoleRestPosition.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    ConsoleRestPosition it = values[i];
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
            // Example: fromValue(5) returns Deployed; fromValue(9) or fromValue(-1) finds no match
            // and returns Default, the same as fromValue(0).
            return current == null ? ConsoleRestPosition.Default : current;
        }
    }
}
