/*
 * Converts strings to Double or Float and returns null instead of throwing when the text is
 * rejected. Each method parses only after f_2.a.a accepts the text. It still catches
 * NumberFormatException, so a string that passes that check but fails parsing also yields null.
 */
package za;

import ra.Intrinsics;

class n_2 extends m_2 {
    public static Double toDoubleOrNull(String $this$toDoubleOrNull) {
        Double result;
        Intrinsics.e($this$toDoubleOrNull, "$this$toDoubleOrNull");
        try {
            if (f_2.a.a($this$toDoubleOrNull)) {
                result = Double.valueOf(Double.parseDouble($this$toDoubleOrNull));
            } else {
                result = null;
            }
            return result;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static Float toFloatOrNull(String $this$toFloatOrNull) {
        Float result;
        Intrinsics.e($this$toFloatOrNull, "$this$toFloatOrNull");
        try {
            if (f_2.a.a($this$toFloatOrNull)) {
                result = Float.valueOf(Float.parseFloat($this$toFloatOrNull));
            } else {
                result = null;
            }
            return result;
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
