package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe predicates for nullable Boolean values.
 */
public final class BooleanKt {

    /**
     * Returns true only when the receiver is exactly [Boolean.TRUE].
     */
    public static final boolean isTrue(Boolean value) {
        return Intrinsics.areEqual(value, Boolean.TRUE);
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
        return Intrinsics.areEqual(value, Boolean.FALSE);
    }
}
