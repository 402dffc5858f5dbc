package app.core;

import ra.l_2;

import app.text.g_2;

public final class StringCastKt {

    public static final String asString(String text) {
        return text;
    }

    public static final int parseInt(String text) {
        l_2.e(text, "<this>");
        Integer value = g_2.j(text);
        return value == null ? -1 : value;
    }

    public static final long parseLong(String text) {
        l_2.e(text, "<this>");
        Long value = g_2.l(text);
        return value == null ? -1L : value;
    }

    public static final short parseShort(String text) {
        l_2.e(text, "<this>");
        Short value = g_2.n(text);
        return value == null ? -1 : value;
    }

    public static final byte parseByte(String text) {
        l_2.e(text, "<this>");
        Byte value = g_2.h(text);
        return value == null ? -1 : value;
    }

    public static final double parseDouble(String text) {
        l_2.e(text, "<this>");
        Double value = g_2.f(text);
        return value == null ? -1.0D : value;
    }

    public static final float parseFloat(String text) {
        l_2.e(text, "<this>");
        Float value = g_2.g(text);
        return value == null ? -1.0F : value;
    }

    public static final char firstChar(String text) {
        l_2.e(text, "<this>");
        return text.charAt(0);
    }

    public static final boolean parseBoolean(String text) {
        l_2.e(text, "<this>");
        Integer value = g_2.j(text);
        return value != null && intToBoolean(value);
    }

    public static final boolean intToBoolean(int value) {
        return value == 1;
    }

    public static final Object castTo(String text, Class<?> type) {
        Object result;
        l_2.e(text, "<this>");

        if (l_2.a(type, String.class)) {
            return asString(text);
        } else if (l_2.a(type, int.class)) {
            return parseInt(text);
        } else if (l_2.a(type, long.class)) {
            result = parseLong(text);
            return result;
        } else if (l_2.a(type, double.class)) {
            result = parseDouble(text);
            return result;
        } else if (l_2.a(type, float.class)) {
            result = parseFloat(text);
            return result;
        } else if (l_2.a(type, boolean.class)) {
            result = parseBoolean(text);
            return result;
        } else if (l_2.a(type, byte.class)) {
            result = parseByte(text);
            return result;
        } else if (l_2.a(type, char.class)) {
            result = firstChar(text);
            return result;
        } else if (l_2.a(type, short.class)) {
            result = parseShort(text);
            return result;
        } else {
            throw new IllegalArgumentException(l_2.l(
                    "Unsupported dynamic cast type ",
                    type == null ? null : type.getSimpleName()
            ));
        }
    }
}
