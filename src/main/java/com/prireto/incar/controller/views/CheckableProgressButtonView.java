/*
 * A square toggle button layered in a FrameLayout, with a progress bar underneath and a
 * CheckableImageView on top, both centred. Checkable calls are delegated to the inner image, so
 * the button's checked state is the image's. The image is a state-list drawable built from one
 * resource, tinted per state from theme attributes. That resource comes from the image attribute
 * or from setImageResource. setProgressVisible shows or hides the progress bar and records the
 * flag that the getters read back.
 */
package com.prireto.incar.controller.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import extensions.LiveDataExt;
import app.ui.base.ThemeUtilsKt;
import util.ViewUtils;

import com.prireto.landrover.incar.controller.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckableProgressButtonView extends FrameLayout implements Checkable {
    private final CheckableImageView checkableImage;
    /**
     * Resource id last passed to setImageResource, or -1 if none has been set.
     */
    private int imageResource;
    private final ProgressBar progressBar;
    private boolean progressVisible;

    public CheckableProgressButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.imageResource = -1;
        this.progressBar = new ProgressBar(context);
        // Mask 6 builds the inner image with no attribute set and no default style, so the outer
        // view's XML attributes never reach it.
        this.checkableImage = new CheckableImageView(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        ProgressBar bar = this.progressBar;
        // The indeterminate spinner is tinted with themeOnSurface in every state, since
        // StateSet.WILD_CARD matches any state.
        bar.setIndeterminateTintList(new ColorStateList(new int[][]{StateSet.WILD_CARD}, new int[]{ThemeUtilsKt.getAttributeColor(context, R.attr.themeOnSurface, -1)}));
        CheckableImageView checkableImage = this.checkableImage;
        checkableImage.setBackgroundResource(R.drawable.shape_toggle_button);
        // The image starts checked, so a freshly built button shows its checked look until
        // setChecked(false) is called.
        checkableImage.setChecked(true);
        // The progress bar is added first, and FrameLayout draws later children on top, so the
        // image sits above the spinner.
        addProgressBar();
        addCheckableImage();
        // With no attribute set, as when the button is built from code, no image is loaded until
        // setImageResource is called.
        if (attributeSet != null) {
            applyAttributes(attributeSet);
        }
    }

    // Default-argument bridge: mask bits 2 and 4 fall back to no attribute set and no default style.
    public CheckableProgressButtonView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void addCheckableImage() {
        // The wrap-content params only carry the gravity; width and height are then overwritten
        // with default_button_height, making the image a square of that size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.height = getContext().getResources().getDimensionPixelSize(R.dimen.default_button_height);
        params.width = getContext().getResources().getDimensionPixelSize(R.dimen.default_button_height);
        params.gravity = Gravity.CENTER;
        addView(this.checkableImage, params);
    }

    private final void addProgressBar() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        // The progress bar gets its own square size from tailgate_progress_component, independent
        // of the image size.
        params.height = getContext().getResources().getDimensionPixelSize(R.dimen.tailgate_progress_component);
        params.width = getContext().getResources().getDimensionPixelSize(R.dimen.tailgate_progress_component);
        params.gravity = Gravity.CENTER;
        addView(this.progressBar, params);
    }

    private final void applyAttributes(final AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CheckableProgressButtonView);
        // A missing image attribute reads as 0, which leaves the image empty and imageResource at
        // -1.
        int resId = obtainStyledAttributes.getResourceId(R.styleable.CheckableProgressButtonView_image, 0);
        if (resId != 0) {
            setImageResource(resId);
        }
        obtainStyledAttributes.recycle();
    }

    public final int getImageResource() {
        return this.imageResource;
    }

    public final boolean getProgressVisible() {
        return this.progressVisible;
    }

    /** The front seat away sheet's name for getProgressVisible (Kotlin reads it as isProgressVisible). */
    public final boolean isProgressVisible() {
        return this.progressVisible;
    }

    @Override
    public boolean isChecked() {
        return this.checkableImage.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checkableImage.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Besides the View flag, the enabled state is also handed to LiveDataExt.setEnabledState.
        LiveDataExt.setEnabledState(this, enabled);
    }

    public final void setImageResource(final int resId) {
        Drawable disabledDrawable;
        Drawable enabledDrawable;
        // The resource is loaded three times, once per state entry, and each copy is tinted with a
        // different theme colour.
        Drawable disabledSource = ContextCompat.getDrawable(getContext(), resId);
        Drawable checkedDrawable = null;
        if (disabledSource == null) {
            disabledDrawable = null;
        } else {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            disabledDrawable = ThemeUtilsKt.tintAttr(disabledSource, context, R.attr.themeOnSurfaceDisabled);
        }
        Drawable enabledSource = ContextCompat.getDrawable(getContext(), resId);
        if (enabledSource == null) {
            enabledDrawable = null;
        } else {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            enabledDrawable = ThemeUtilsKt.tintAttr(enabledSource, context, R.attr.themeOnSurface);
        }
        Drawable checkedSource = ContextCompat.getDrawable(getContext(), resId);
        if (checkedSource != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            checkedDrawable = ThemeUtilsKt.tintAttr(checkedSource, context, R.attr.themeOnPrimary);
        }
        CheckableImageView checkableImageView = this.checkableImage;
        // StateListDrawable uses the first entry that matches. A checked button shows the
        // themeOnPrimary copy even while disabled, an unchecked enabled one shows the
        // themeOnSurface copy, and any other state falls to the disabled copy.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        stateListDrawable.addState(StateSet.WILD_CARD, disabledDrawable);
        checkableImageView.setImageDrawable(stateListDrawable);
        this.imageResource = resId;
    }

    public final void setProgressVisible(final boolean visible) {
        ViewUtils.setVisible(this.progressBar, visible, false);
        // The flag only mirrors the last request; the getters read it, not the bar's actual
        // visibility.
        this.progressVisible = visible;
    }

    @Override
    public void toggle() {
        this.checkableImage.toggle();
    }

    public CheckableProgressButtonView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }
}
