package app.core;

import ra.l_2;

/**
 * Null-safe predicates for nullable Boolean values.
 */
public final class BooleanKt {

    /**
     * Returns true only when the receiver is exactly [Boolean.TRUE].
     */
    public static final boolean isTrue(Boolean value) {
        return l_2.a(value, Boolean.TRUE);
    }

    /**
     * Returns true when the receiver is either null or [Boolean.FALSE].
     */
    public static final boolean isNotTrue(Boolean value) {
        return !(value != null && value);
    }

    /**
     * Returns true only when the receiver is exactly [Boolean.FALSE].
     */
    public static final boolean isFalse(Boolean value) {
        return l_2.a(value, Boolean.FALSE);
    }
}
