/*
 * Reads values from the context's theme attributes and tints drawables. Each attribute read
 * obtains a one-element TypedArray, reads index 0 and recycles the array. When the read throws,
 * the boolean read falls back to false and the colour read falls back to null. tintAttr combines
 * the colour lookup with the same wrap-and-mutate step that tint uses, and isColorDark decides the
 * Automatic style in SystemBarsKt.
 */
package app.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeUtilsKt{
    public static final boolean getAttributeBoolean(Context context, int attrId, boolean defaultValue){
        boolean result;
        boolean booleanValue;
        Intrinsics.checkNotNullParameter(context, "$this$getAttributeBoolean");
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attrId});

        try{
            // An attribute the theme does not define gives defaultValue, but a read that throws
            // gives false, whatever defaultValue was.
            booleanValue = typedArray.getBoolean(0, defaultValue);
        }catch(Exception e){
            booleanValue = false;
        }finally{
            typedArray.recycle();
        }

        result = booleanValue;
        return result;
    }

    public static boolean getAttributeBooleanWithDefault(Context context, int attrId, boolean defaultValue, int mask, Object marker){
        // Bit 2 of mask replaces the passed defaultValue with false. No other bit has any effect.
        if ((mask & 2) != 0){
            defaultValue = false;
        }

        return getAttributeBoolean(context, attrId, defaultValue);
    }

    public static final int getAttributeColor(Context context, int attrId, int defaultColor){
        Intrinsics.checkNotNullParameter(context, "$this$getAttributeColor");
        Integer attributeRes = getAttributeColorOrNull(context, attrId);
        // Unboxes the resolved colour. A missing or unreadable attribute gives defaultColor.
        return attributeRes != null ? (int)attributeRes : defaultColor;
    }

    public static final Integer getAttributeColorOrNull(Context context, int attrId){
        Intrinsics.checkNotNullParameter(context, "$this$getAttributeColor");
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attrId});

        Integer result;
        try{
            // An attribute the theme does not define gives null, as does a read that throws.
            result = typedArray.hasValue(0) ? typedArray.getColor(0, 0) : null;
        }catch(Exception e){
            result = null;
        }
        typedArray.recycle();

        return result;
    }

    public static final boolean isColorDark(int colorInt){
        // Darkness is one minus the weighted luminance (0.299 R, 0.587 G, 0.114 B) over 255, and
        // alpha is ignored. Grey 128 gives 0.498 and counts as light; grey 127 gives 0.502 and
        // counts as dark.
        double darkness = 1 - (0.299 * (double)Color.red(colorInt)
                + 0.587 * (double)Color.green(colorInt)
                + 0.114 * (double)Color.blue(colorInt)) / 255;

        return darkness >= 0.5;
    }

    public static final Drawable tint(Drawable $this$tint, int colorInt){
        Intrinsics.checkNotNullParameter($this$tint, "$this$tint");
        // Mutating the wrapped drawable keeps the tint off other drawables that share its constant
        // state.
        Drawable mutatedWrapped = DrawableCompat.wrap($this$tint).mutate();
        DrawableCompat.setTint(mutatedWrapped, colorInt);
        return mutatedWrapped;
    }

    /** The name the vehicle rows and settings tint their icons by. */
    public static final Drawable tintWithAttribute(Drawable drawable, Context context, int attrId) {
        return tintAttr(drawable, context, attrId);
    }

    public static final Drawable tintAttr(Drawable $this$tintAttr, Context context, int attrId){
        Intrinsics.checkNotNullParameter($this$tintAttr, "$this$tintAttr");
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable mutatedWrapped = DrawableCompat.wrap($this$tintAttr).mutate();
        Integer attributeRes = getAttributeColorOrNull(context, attrId);
        // When the theme has no such colour, the drawable comes back wrapped and mutated but
        // untinted.
        if (attributeRes != null){
            DrawableCompat.setTint(mutatedWrapped, attributeRes);
        }

        return mutatedWrapped;
    }
}
