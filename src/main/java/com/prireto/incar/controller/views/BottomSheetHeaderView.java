package com.prireto.incar.controller.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SheetHeaderBinding;
import app.res.ViewStyleables;
import app.ui.base.ThemeUtilsKt;

import fa.g_2;
import fa.i_2;
import fa.w_2;

import app.function.p_2;

import ra.l_2;

/**
 * Header row for a bottom sheet. All child views come from SheetHeaderBinding, which is inflated
 * into this layout.
 */
public final class BottomSheetHeaderView extends ConstraintLayout {
    /**
     * BindingInflater inflates the header layout with this view as its parent. The views are
     * reached only through getBinding().
     */
    private final g_2 binding = i_2.b(new BindingInflater(this));

    public BottomSheetHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (ra.g_2) null);
    }

    public BottomSheetHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        l_2.e(context, "context");
        // Every value below is read from ViewStyleables.bottomSheetHeaderView. Each read has a
        // default, so a header declared without attributes starts untitled, with the power button
        // hidden, no shadow, no divider and no icon.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ViewStyleables.bottomSheetHeaderView);
        setTitle(typedArray.getString(6));
        setPowerButtonVisible(typedArray.getBoolean(4, false));
        // With powerState 1 the power button is checked, and with 2 it is disabled. The default
        // -1, like any other value, leaves it unchecked and enabled.
        int powerState = typedArray.getInt(2, -1);
        getPowerButton().setChecked(powerState == 1);
        getPowerButton().setEnabled(powerState != 2);
        setShadowVisible(typedArray.getBoolean(5, false));
        setDividerVisible(typedArray.getBoolean(3, false));
        setHeaderIcon(typedArray.getDrawable(0), typedArray.getColor(1, -1));
        // Recycle only after the last read above. Reads from a recycled TypedArray are not
        // allowed.
        typedArray.recycle();
    }

    // Default-argument bridge: mask bits 2 and 4 fall back to no attribute set and no default style.
    public BottomSheetHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, ra.g_2 marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final SheetHeaderBinding getBinding() {
        return (SheetHeaderBinding) this.binding.getValue();
    }

    public final void setDividerVisible(boolean visible) {
        getBinding().sheetHeaderDivider.setVisibility(visible ? 0 : 8);
    }

    public final void setHeaderIcon(Drawable drawable, int tint) {
        // With no drawable the handle is INVISIBLE (4), not GONE, so the header keeps its layout.
        getBinding().sheetHeaderDragHandle.setVisibility(drawable == null ? 4 : 0);
        if (drawable != null) {
            // A tint of -1 keeps the drawable's own colours.
            getBinding().sheetHeaderDragHandle.setImageDrawable(tint != -1 ? ThemeUtilsKt.tint(drawable, tint) : drawable);
        }
    }

    public final PowerButtonView getPowerButton() {
        PowerButtonView powerButtonView = getBinding().sheetHeaderPowerButton;
        l_2.d(powerButtonView, "binding.sheetHeaderPowerButton");
        return powerButtonView;
    }

    public final void setOnCheckedChangedListener(p_2<? super View, ? super Boolean, w_2> listener) {
        l_2.e(listener, "listener");
        getBinding().sheetHeaderPowerButton.setOnCheckedChangedListener(listener);
    }

    public final void setPowerButtonVisible(boolean visible) {
        // Hidden as INVISIBLE so the button keeps its space. Shadow and divider use GONE and
        // collapse.
        getBinding().sheetHeaderPowerButton.setVisibility(visible ? 0 : 4);
    }

    public final void setShadowVisible(boolean visible) {
        getBinding().sheetHeaderShadow.setVisibility(visible ? 0 : 8);
    }

    public final void setTitle(String title) {
        View view = getBinding().sheetHeaderTitle;
        l_2.d(view, "binding.sheetHeaderTitle");
        // A null title hides the view but keeps its space.
        view.setVisibility(title == null ? 4 : 0);
        getBinding().sheetHeaderTitle.setText(title);
    }

    public final String getTitle() {
        return getBinding().sheetHeaderTitle.getText().toString();
    }
}
