/*
 * An image view implementing Checkable whose checked flag adds state_checked to its drawable
 * state, so a state-list image or background can switch with it. The flag survives view recreation
 * because the superclass's saved state is wrapped in a Bundle alongside it. Restore unpacks the
 * same two keys.
 */
package com.prireto.incar.controller.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableImageView extends AppCompatImageView implements Checkable {
    private boolean checked;

    public CheckableImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument bridge: mask bits 2 and 4 fall back to no attribute set and no default style.
    public CheckableImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for the state_checked entry merged below.
        int[] onCreateDrawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(onCreateDrawableState, new int[]{android.R.attr.state_checked});
        }
        Intrinsics.checkNotNullExpressionValue(onCreateDrawableState, "super.onCreateDrawableSt…)\n            }\n        }");
        return onCreateDrawableState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Only a Bundle, as written by onSaveInstanceState, is unpacked; any other Parcelable goes
        // straight to the superclass.
        Bundle bundle = null;
        if (parcelable instanceof Bundle) {
            bundle = (Bundle) parcelable;
        }
        if (bundle != null) {
            setChecked(bundle.getBoolean("checkedState"));
            Parcelable superState = bundle.getParcelable("superState");
            // If the Bundle has no superState entry, the Bundle itself is passed on to the
            // superclass.
            parcelable = superState == null ? parcelable : superState;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Both keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("checkedState", isChecked());
        return bundle;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Refreshing re-runs onCreateDrawableState, so the image redraws for the new flag.
        refreshDrawableState();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public CheckableImageView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and drops defStyleAttr to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
