package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import b0.a_2;
import k3.b_2;

public class ThemeColors {

    /**
     * Resolves the given theme attribute from [context], returning [fallback] if the theme does not
     * specify it.
     */
    public  static int resolveThemeInt(Context context, int attr, int fallback) {
        // A null result means the attribute was not found, so the fallback is returned instead.
        TypedValue value = b_2.a(context, attr);
        if (value != null) {
            return value.data;
        } else {
            return fallback;
        }
    }

    /**
     * Resolves the given theme attribute from [context], passing [name] along to the resolver.
     */
    public static int resolveNamedThemeInt(Context context, int attr, String name) {
        return b_2.d(context, attr, name);
    }

    /**
     * Resolves the given theme attribute from the view's context.
     */
    public static int resolveViewAttrInt(View view, int attr) {
        return b_2.e(view, attr);
    }

    /**
     * Resolves the given theme attribute from the view's context, returning [fallback] if the theme
     * does not specify it.
     */
    public static int resolveViewThemeInt(View view, int attr, int fallback) {
        return resolveThemeInt(view.getContext(), attr, fallback);
    }

    /**
     * Calculates the luminance of the given ARGB [color], returning `true` if it is considered
     * 'light'. A fully transparent color (0) is never light.
     */
    public static boolean isLightColor(int color) {
        // Zero is rejected before luminance is computed. A luminance of exactly 0.5 counts as not
        // light.
        return color != 0 && a_2.c(color) > 0.5;
    }

    /**
     * Calculates the color resulting from compositing the given [foreground] color over the given
     * [background] color.
     */
    public static int compositeColors(int background, int foreground) {
        // a_2.f takes the foreground first, so the order is swapped from this method's parameters.
        return a_2.f(foreground, background);
    }

    /**
     * Composites [color2], with its alpha scaled by [ratio], over [color1] and returns the result.
     *
     * @param color1 the color underneath
     * @param color2 the color blended over [color1]
     * @param ratio  factor applied to the alpha of [color2]; 0 leaves [color1] unchanged
     */
    public static int blendColors(int color1, int color2, float ratio) {
        // The alpha is scaled and rounded: alpha 255 with ratio 0.3 gives round(76.5) = 77, and
        // ratio 1 keeps the alpha as it is.
        return compositeColors(color1, a_2.j(color2, Math.round((float) Color.alpha(color2) * ratio)));
    }

    /**
     * Resolves both attributes from the view and blends them with [blendColors].
     */
    public static int blendViewColors(View view, int data, int canvas, float ratio) {
        // The color of data sits underneath; the color of canvas is the one faded by ratio.
        return blendColors(resolveViewAttrInt(view, data), resolveViewAttrInt(view, canvas), ratio);
    }
}
