/*
 * Names console rest states by integer code, with codes 0 to 4 and Unknown at -1.
 * Companion.fromValue scans the constants in order and returns Unknown for any code without a
 * match, so callers always get a non-null state. Unlike ConsoleRestPosition, an unmatched code
 * here stays distinguishable from Default.
 */
package mimera;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ConsoleRestState {
    Default(0),
    FullyFolded(1),
    FullyUnfolded(2),
    TransitStatic(3),
    TransitMoving(4),
    Unknown(-1);
    
    private final int code;
    public static final Companion Companion = new Companion(null);

    /** Companion.fromValue, as Kotlin callers call it on the enum. */
    public static ConsoleRestState fromValue(int code) {
        return Companion.fromValue(code);
    }

    ConsoleRestState(final int code) {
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

        // First constant carrying the given code, else Unknown.
        public final ConsoleRestState fromValue(int code) {
            ConsoleRestState current;
            ConsoleRestState[] values = ConsoleRestState.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    ConsoleRestState it = values[i];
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
            // Example: fromValue(3) gives TransitStatic, while fromValue(5) has no match and gives
            // Unknown, just as fromValue(-1) does.
            return current == null ? ConsoleRestState.Unknown : current;
        }
    }
}
