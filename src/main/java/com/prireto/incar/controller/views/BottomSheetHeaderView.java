/*
 * A bottom sheet header built on ConstraintLayout whose child views come from a lazily inflated
 * binding, so the first setter call in the constructor inflates the layout. The constructor reads
 * styled attributes and routes each one through the public setters. Callers can use the same
 * setters later to change the title, icon, divider, shadow and power button. Power button changes
 * reach callers through setOnCheckedChangedListener, which hands the listener straight to the
 * button.
 */
package com.prireto.incar.controller.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SheetHeaderBinding;
import com.prireto.landrover.incar.controller.R;
import app.ui.base.ThemeUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetHeaderView extends ConstraintLayout {
    /**
     * Holds the SheetHeaderBinding; it is computed once on the first getValue and then reused for
     * the life of the view.
     */
    private final Lazy binding = LazyKt.lazy(new BindingInflater(this));

    public BottomSheetHeaderView(Context context, AttributeSet attributeSet) {
        // Mask 4 drops defStyleAttr to 0 while keeping the attribute set, as used when inflating
        // from XML.
        this(context, attributeSet, 0, 4, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public BottomSheetHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Every value below is read from R.styleable.BottomSheetHeaderView. Each read has a
        // default, so a header declared without attributes starts untitled, with the power button
        // hidden, no shadow, no divider and no icon.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BottomSheetHeaderView);
        setTitle(typedArray.getString(R.styleable.BottomSheetHeaderView_title));
        setPowerButtonVisible(typedArray.getBoolean(R.styleable.BottomSheetHeaderView_showPowerButton, false));
        // powerState maps to two flags: 1 gives checked and enabled, 2 gives unchecked and
        // disabled, and the default -1 or any other value gives unchecked and enabled.
        int powerState = typedArray.getInt(R.styleable.BottomSheetHeaderView_powerState, -1);
        getPowerButton().setChecked(powerState == 1);
        getPowerButton().setEnabled(powerState != 2);
        setShadowVisible(typedArray.getBoolean(R.styleable.BottomSheetHeaderView_showShadow, false));
        setDividerVisible(typedArray.getBoolean(R.styleable.BottomSheetHeaderView_showDivider, false));
        setHeaderIcon(typedArray.getDrawable(R.styleable.BottomSheetHeaderView_icon), typedArray.getColor(R.styleable.BottomSheetHeaderView_iconTint, -1));
        // Recycling hands the TypedArray back for reuse, so no reads may follow it.
        typedArray.recycle();
    }

    // Default-argument bridge: mask bits 2 and 4 fall back to no attribute set and no default style.
    public BottomSheetHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final SheetHeaderBinding getBinding() {
        return (SheetHeaderBinding) this.binding.getValue();
    }

    public final void setDividerVisible(boolean visible) {
        // A hidden divider uses GONE (8), so it takes no space in the layout.
        getBinding().sheetHeaderDivider.setVisibility(visible ? 0 : 8);
    }

    public final void setHeaderIcon(Drawable drawable, int tint) {
        // Without a drawable the icon view goes INVISIBLE (4), which keeps its layout space.
        getBinding().sheetHeaderDragHandle.setVisibility(drawable == null ? 4 : 0);
        if (drawable != null) {
            // A tint of -1 keeps the drawable's own colours.
            getBinding().sheetHeaderDragHandle.setImageDrawable(tint != -1 ? ThemeUtilsKt.tint(drawable, tint) : drawable);
        }
    }

    public final PowerButtonView getPowerButton() {
        PowerButtonView powerButtonView = getBinding().sheetHeaderPowerButton;
        Intrinsics.checkNotNullExpressionValue(powerButtonView, "binding.sheetHeaderPowerButton");
        return powerButtonView;
    }

    public final void setOnCheckedChangedListener(Function2<? super View, ? super Boolean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        getBinding().sheetHeaderPowerButton.setOnCheckedChangedListener(listener);
    }

    public final void setPowerButtonVisible(boolean visible) {
        // A hidden power button is INVISIBLE (4) rather than GONE, so it still reserves its space.
        getBinding().sheetHeaderPowerButton.setVisibility(visible ? 0 : 4);
    }

    public final void setShadowVisible(boolean visible) {
        getBinding().sheetHeaderShadow.setVisibility(visible ? 0 : 8);
    }

    public final void setTitle(String title) {
        View view = getBinding().sheetHeaderTitle;
        Intrinsics.checkNotNullExpressionValue(view, "binding.sheetHeaderTitle");
        // A null title makes the title view INVISIBLE, and setText(null) then leaves it empty, so
        // getTitle returns an empty string.
        view.setVisibility(title == null ? 4 : 0);
        getBinding().sheetHeaderTitle.setText(title);
    }

    public final String getTitle() {
        return getBinding().sheetHeaderTitle.getText().toString();
    }
}
