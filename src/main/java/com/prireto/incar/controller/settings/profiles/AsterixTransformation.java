/*
 * Masks PIN field text for display: getTransformation shows a single asterisk in place of whatever
 * the field holds, and focus changes are ignored.
 */
package com.prireto.incar.controller.settings.profiles;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class AsterixTransformation implements TransformationMethod {
    AsterixTransformation() {
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        return "*";
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
