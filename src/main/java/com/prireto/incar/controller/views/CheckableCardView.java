/*
 * A MaterialCardView that keeps its own checked flag and reflects it in the drawable state, so
 * state-list backgrounds and foregrounds can style the checked card. setChecked and toggle both
 * refresh the drawable state after changing the flag.
 */
package com.prireto.incar.controller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableCardView extends MaterialCardView {
    /**
     * One-element state array that is merged into the drawable state while the card is checked.
     */
    private final int[] checkedDrawableState = new int[]{android.R.attr.state_checked};
    private boolean checked;

    public CheckableCardView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument bridge: mask bits 2 and 4 fall back to no attribute set and no default style.
    public CheckableCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room for state_checked.
        int[] onCreateDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(onCreateDrawableState, checkedDrawableState);
        }
        Intrinsics.checkNotNullExpressionValue(onCreateDrawableState, "drawableState");
        return onCreateDrawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Refreshing makes the view call onCreateDrawableState again, so the new flag reaches its
        // drawables.
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!checked);
        refreshDrawableState();
    }

    public CheckableCardView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and uses no default style attribute.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
