/*
 * Input filter for the PIN fields that keeps only digits: it takes the inserted range of the
 * source, deletes every character outside 0-9, and returns what is left as the replacement.
 */
package com.prireto.incar.controller.settings.profiles;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

public final class NumericInputFilter implements InputFilter {
    NumericInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence str;
        if (charSequence == null) {
            str = null;
        } else {
            str = charSequence.subSequence(i, i2);
        }
        if (str != null) {
            // For example, an insert of "4a7" becomes "47", and an all-letter insert becomes ""
            // and is dropped.
            CharSequence replace = new Regex("[^0-9]").replace(str, "");
            if (replace != null) {
                return replace;
            }
        }
        return "";
    }
}
