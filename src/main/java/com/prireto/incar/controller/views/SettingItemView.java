/*
 * A clickable row with a title, a subtitle and an optional switch is configured from XML
 * attributes and drawn over a background resolved from the theme. The switch's visibility doubles
 * as the enable-switch flag, and a click toggles the switch only while it is visible. Clicks reach
 * a caller's listener through a wrapper installed by setOnClickListener, which toggles the switch
 * first and then forwards the clicked view.
 */
package com.prireto.incar.controller.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SettingItemBinding;

import extensions.LiveDataExt;

import util.ViewUtils;

import com.prireto.landrover.incar.controller.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingItemView extends ConstraintLayout {

    private final Lazy binding = LazyKt.lazy(new SettingItemBindingFactory(this));

    public SettingItemView(
            Context context,
            AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public SettingItemView(
            Context context,
            AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);

        setClickable(true);
        setFocusable(true);

        // Resolves the theme attribute, following references, to a drawable id for the background;
        // if the theme lacks the attribute, the id stays 0, which leaves the row with no
        // background.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selectorPrimary, outValue, true);
        setBackgroundResource(outValue.resourceId);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.SettingItemView
        );
        // Missing attributes give null text
        // and a hidden switch.
        setTitle(a.getString(R.styleable.SettingItemView_title));
        setSubtitle(a.getString(R.styleable.SettingItemView_subtitle));
        setEnableSwitch(a.getBoolean(R.styleable.SettingItemView_enableSwitch, false));
        // The typed array is recycled only after all three values have been read.
        a.recycle();
    }

    /**
     * The switch toggles before the listener runs, so the listener already sees the new state; a
     * null listener still lets the toggle happen.
     */
    private void onItemClicked(SettingItemView item, View.OnClickListener l, View v) {
        if (item.getEnableSwitch()) {
            item.getBinding().settingItemSwitch.toggle();
        }
        if (l != null) {
            l.onClick(v);
        }
    }

    private SettingItemBinding getBinding() {
        return (SettingItemBinding) binding.getValue();
    }

    // A hidden switch never counts as checked.
    public final boolean isSwitchChecked() {
        return getBinding().settingItemSwitch.isChecked()
                && getBinding().settingItemSwitch.getVisibility() == View.VISIBLE;
    }

    /**
     * Derived from visibility, so both INVISIBLE and GONE read as false.
     */
    public final boolean getEnableSwitch() {
        return getBinding().settingItemSwitch.getVisibility() == VISIBLE;
    }

    public final String getSubtitle() {
        return getBinding().settingItemSubtitle.getText().toString();
    }

    public final String getTitle() {
        return getBinding().settingItemTitle.getText().toString();
    }

    /**
     * Sets the switch even while it is hidden; isSwitchChecked keeps reporting false until the
     * switch is shown.
     */
    public final void setChecked(boolean checked) {
        getBinding().settingItemSwitch.setChecked(checked);
    }

    public final void setEnableSwitch(boolean visible) {
        SwitchCompat switchCompat = getBinding().settingItemSwitch;
        ViewUtils.setVisible(switchCompat, visible, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        LiveDataExt.setEnabledState(this, enabled);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // A wrapper is installed even for a null listener, so this call is what makes clicks
        // toggle the switch; until it is called, the constructor sets up no click handling.
        super.setOnClickListener((View.OnClickListener)(view -> onItemClicked(SettingItemView.this, l, view)));
    }

    public final void setSubtitle(String subtitle) {
        getBinding().settingItemSubtitle.setText(subtitle);
    }

    public final void setTitle(String title) {
        getBinding().settingItemTitle.setText(title);
    }
}
