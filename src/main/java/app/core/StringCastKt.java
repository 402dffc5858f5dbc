/*
 * Converts strings into primitive values, chiefly through castTo, which picks a parser from the
 * requested Class. Each numeric parser returns -1 in its own type when the text is not a valid
 * number, so a real -1 cannot be told apart from a failed parse. Booleans are read as integers,
 * and only 1 means true.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class StringCastKt {

    public static final String asString(String text) {
        return text;
    }

    public static final int parseInt(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Integer value = StringsKt.toIntOrNull(text);
        // Example: "42" gives 42, while "4x" or "3000000000" (beyond int range) gives -1.
        return value == null ? -1 : value;
    }

    public static final long parseLong(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Long value = StringsKt.toLongOrNull(text);
        return value == null ? -1L : value;
    }

    public static final short parseShort(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Short value = StringsKt.toShortOrNull(text);
        return value == null ? -1 : value;
    }

    public static final byte parseByte(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Byte value = StringsKt.toByteOrNull(text);
        return value == null ? -1 : value;
    }

    public static final double parseDouble(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Double value = StringsKt.toDoubleOrNull(text);
        return value == null ? -1.0D : value;
    }

    public static final float parseFloat(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Float value = StringsKt.toFloatOrNull(text);
        return value == null ? -1.0F : value;
    }

    /**
     * Throws StringIndexOutOfBoundsException on an empty string, because there is no first
     * character.
     */
    public static final char firstChar(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        return text.charAt(0);
    }

    /**
     * Example: "1" gives true, while "0", "2", "true" and any other non-numeric text give false.
     */
    public static final boolean parseBoolean(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Integer value = StringsKt.toIntOrNull(text);
        return value != null && intToBoolean(value);
    }

    /**
     * Any value other than 1, including negative numbers, yields false.
     */
    public static final boolean intToBoolean(int value) {
        return value == 1;
    }

    /**
     * Compares against the primitive class objects such as int.class, not the boxed ones, so
     * Integer.class falls through to the exception. Numeric results are boxed into the returned
     * Object.
     */
    public static final Object castTo(String text, Class<?> type) {
        Object result;
        Intrinsics.checkNotNullParameter(text, "<this>");

        if (Intrinsics.areEqual(type, String.class)) {
            return asString(text);
        } else if (Intrinsics.areEqual(type, int.class)) {
            return parseInt(text);
        } else if (Intrinsics.areEqual(type, long.class)) {
            result = parseLong(text);
            return result;
        } else if (Intrinsics.areEqual(type, double.class)) {
            result = parseDouble(text);
            return result;
        } else if (Intrinsics.areEqual(type, float.class)) {
            result = parseFloat(text);
            return result;
        } else if (Intrinsics.areEqual(type, boolean.class)) {
            result = parseBoolean(text);
            return result;
        } else if (Intrinsics.areEqual(type, byte.class)) {
            result = parseByte(text);
            return result;
        } else if (Intrinsics.areEqual(type, char.class)) {
            result = firstChar(text);
            return result;
        } else if (Intrinsics.areEqual(type, short.class)) {
            result = parseShort(text);
            return result;
        } else {
            // A null type also lands here, and the message then ends in null.
            throw new IllegalArgumentException(Intrinsics.stringPlus(
                    "Unsupported dynamic cast type ",
                    type == null ? null : type.getSimpleName()
            ));
        }
    }
}
