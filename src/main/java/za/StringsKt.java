/*
 * Static facade whose methods each pass their arguments unchanged to a helper class in this
 * package (q_2, p_2, o_2, n_2, i_2, h_2 or s_2) and return whatever that call returns, adding no
 * logic of their own. Because it extends s_2, the public static members of s_2 can also be called
 * through StringsKt. Several methods take trailing int and Object parameters that are passed
 * straight through, so callers must supply the values the target method expects.
 */
package za;

import java.io.IOException;
import java.util.List;

import app.function.Function1;

public final class StringsKt extends s_2 {
    public static int G(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return q_2.G(text, ch, startIndex, ignoreCase, mask, marker);
    }

    public static int H(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return q_2.H(text, value, startIndex, ignoreCase, mask, marker);
    }

    public static int M(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return q_2.M(text, value, startIndex, ignoreCase, mask, marker);
    }

    public static String R(String text, int length, char padChar) {
        return q_2.R(text, length, padChar);
    }

    public static CharSequence V(CharSequence text, int start, int end, CharSequence replacement) {
        return q_2.V(text, start, end, replacement);
    }

    public static List Z(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return q_2.Z(text, delimiters, ignoreCase, limit, mask, marker);
    }

    /**
     * In h_2, a non-null transform's output is appended. Without a transform, null and
     * CharSequence elements are appended as they are, a Character as a single char, and anything
     * else as String.valueOf(element).
     */
    public static <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        h_2.appendElement(appendable, element, transform);
    }

    public static String e(String text) {
        return i_2.e(text);
    }

    public static String e0(String text, String delimiter, String fallback, int mask, Object marker) {
        return q_2.e0(text, delimiter, fallback, mask, marker);
    }

    /**
     * n_2 parses only when f_2.a.a accepts the text. It returns null instead of throwing a
     * NumberFormatException.
     */
    public static Double toDoubleOrNull(String text) {
        return n_2.toDoubleOrNull(text);
    }

    public static Float toFloatOrNull(String text) {
        return n_2.toFloatOrNull(text);
    }

    public static String g0(String text, char delimiter, String fallback, int mask, Object marker) {
        return q_2.g0(text, delimiter, fallback, mask, marker);
    }

    /**
     * The Byte, Int, Long and Short conversions go to o_2; n_2 declares only the Double and Float
     * ones.
     */
    public static Byte toByteOrNull(String text) {
        return o_2.toByteOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return o_2.toIntOrNull(text);
    }

    public static String j0(String text, char delimiter, String fallback, int mask, Object marker) {
        return q_2.j0(text, delimiter, fallback, mask, marker);
    }

    public static String k0(String text, String delimiter, String fallback, int mask, Object marker) {
        return q_2.k0(text, delimiter, fallback, mask, marker);
    }

    public static Long toLongOrNull(String text) {
        return o_2.toLongOrNull(text);
    }

    public static CharSequence l0(CharSequence text) {
        return q_2.l0(text);
    }

    public static Short toShortOrNull(String text) {
        return o_2.toShortOrNull(text);
    }

    /**
     * This is the only method sent to s_2, the superclass, and not to a sibling helper.
     */
    public static Character n0(CharSequence text) {
        return s_2.n0(text);
    }

    public static boolean p(String text, String other, boolean ignoreCase) {
        return p_2.p(text, other, ignoreCase);
    }

    public static boolean q(CharSequence text) {
        return p_2.q(text);
    }

    public static String t(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return p_2.t(text, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static boolean v(String text, String other, boolean ignoreCase, int mask, Object marker) {
        return p_2.v(text, other, ignoreCase, mask, marker);
    }

    public static boolean x(CharSequence text, CharSequence other, boolean ignoreCase) {
        return q_2.x(text, other, ignoreCase);
    }

    public static boolean y(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return q_2.y(text, other, ignoreCase, mask, marker);
    }
}
