package app.view;

import android.view.View;

/**
 * The QR scanner's name for {@link util.ViewUtils#setVisible}, in the form of a Kotlin call with defaults: bit 1 of
 * the mask gives gone its default (false: hidden views stay INVISIBLE).
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisible$default(View view, boolean visible, boolean gone, int mask, Object marker) {
        util.ViewUtils.setVisible(view, visible, (mask & 2) == 0 && gone);
    }
}
