/*
 * Turns one drawable resource into a three-state icon for a CheckableImageView: the resource is
 * loaded once per state, tinted from a theme attribute, and packed into a StateListDrawable that
 * becomes the view's image.
 */
package app.theme2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import androidx.core.content.ContextCompat;

import com.prireto.incar.controller.views.CheckableImageView;
import com.prireto.landrover.incar.controller.R;

import app.ui.base.ThemeUtilsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CheckableTintKt {
    /**
     * The int is a drawable resource id, passed unchanged to buildStateDrawable.
     */
    public static final void applyStateTint(CheckableImageView $this$applyStateTint, int it) {
        buildStateDrawable($this$applyStateTint, it);
    }

    private static final void buildStateDrawable(CheckableImageView view, int iconRes) {
        Drawable checked;
        Drawable enabled;
        Drawable disabled;
        Drawable icon = ContextCompat.getDrawable(view.getContext(), iconRes);
        if (icon == null) {
            disabled = null;
        } else {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            disabled = ThemeUtilsKt.tintAttr(icon, context, R.attr.themeOnSurfaceDisabled);
        }
        Drawable icon2 = ContextCompat.getDrawable(view.getContext(), iconRes);
        if (icon2 == null) {
            enabled = null;
        } else {
            Context context2 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            enabled = ThemeUtilsKt.tintAttr(icon2, context2, R.attr.themeOnSurface);
        }
        Drawable icon3 = ContextCompat.getDrawable(view.getContext(), iconRes);
        if (icon3 == null) {
            checked = null;
        } else {
            Context context3 = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            checked = ThemeUtilsKt.tintAttr(icon3, context3, R.attr.themeOnPrimary);
        }
        // StateListDrawable uses the first entry whose state set matches, so order matters: a
        // checked view shows the themeOnPrimary icon even when disabled, an enabled unchecked one
        // shows themeOnSurface, and only a view that is neither falls through to the wildcard
        // entry, which must stay last because it matches every state.
        StateListDrawable stateList = new StateListDrawable();
        stateList.addState(new int[]{android.R.attr.state_checked}, checked);
        stateList.addState(new int[]{android.R.attr.state_enabled}, enabled);
        stateList.addState(StateSet.WILD_CARD, disabled);
        Unit unit = Unit.INSTANCE;
        view.setImageDrawable(stateList);
    }
}
