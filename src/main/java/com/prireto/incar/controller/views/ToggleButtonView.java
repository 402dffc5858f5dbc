/*
 * A vertical, checkable button is made of an icon toggle and an optional title; a click flips the
 * inner toggle, animates the change and reports the new state to an optional listener. Checking
 * pops the icon in from half size, while unchecking fades a circle over the button and cancels any
 * pending pop. The icon is a state list of three tinted loads of one drawable, so the inner
 * toggle's checked and enabled states choose the tint. Checked and enabled flags are saved and
 * restored, and the programmatic setters change state without animation or a listener call.
 */
package com.prireto.incar.controller.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.binding.ToggleButtonBinding;
import ui.AnimationEndAdapter;
import app.ui.CircleView;
import app.ui.base.ThemeUtilsKt;

import extensions.LiveDataExt;

import util.ViewUtils;

import com.prireto.landrover.incar.controller.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonView extends LinearLayout implements Checkable {

    /**
     * Called after each click with this view and the new checked state; while null, clicks still
     * flip and animate.
     */
    private Function2<? super View, ? super Boolean, Unit> onCheckedChangedListener;
    private final Lazy binding = LazyKt.lazy(new ToggleButtonBindingFactory(this));
    /**
     * Pop-in for checking: scales from 0.5 to 1 about the centre over 300 ms, with overshoot.
     */
    private final ScaleAnimation scaleAnimation;
    /**
     * Fade for the unchecking ripple, from full to zero alpha over 300 ms; this one instance
     * serves every ripple.
     */
    private final AlphaAnimation fadeAnimation;

    public ToggleButtonView(
            Context context,
            AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public ToggleButtonView(
            final Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        scaleAnimation = new ScaleAnimation(
                0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(300);
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        fadeAnimation = new AlphaAnimation(1f, 0f);
        fadeAnimation.setDuration(300);
        fadeAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // Forces the lazy inflation now, so the child views exist before the attributes below are
        // applied.
        getBinding();

        setOrientation(VERTICAL);
        setClickable(true);
        setFocusable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToggleButtonView);
        // With no icon the car drawable is
        // used, and a missing title hides the text.
        setTitle(a.getString(R.styleable.ToggleButtonView_title));
        setIcon(a.getResourceId(R.styleable.ToggleButtonView_icon, R.drawable.ic_car_white_24dp));
        a.recycle();

        // Set through super because this class rejects outside click listeners.
        super.setOnClickListener(view -> {
            // Gated on this view's enabled flag, not on the inner toggle's.
            if (isEnabled()) {
                // The toggle is flipped first, so checked holds the new state; for example, an
                // unchecked button becomes checked, pops in, and the listener gets true.
                getBinding().toggleButton.toggle();
                boolean checked = getBinding().toggleButton.isChecked();
                if (checked) {
                    getBinding().toggleButton.startAnimation(scaleAnimation);
                    fadeAnimation.cancel();
                } else {
                    showRippleEffect();
                    scaleAnimation.cancel();
                }
                if (getOnCheckedChangedListener() != null) {
                    getOnCheckedChangedListener().invoke(this, checked);
                }
            }
        });
    }

    // Fades out a circle over the button, removing it once the fade ends.
    private void showRippleEffect() {
        final CircleView circle = new CircleView(getContext());
        // The circle matches the button size and does not grow; it only fades.
        int size = (int) getContext().getResources().getDimension(R.dimen.toggle_button_size);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;

        getBinding().toggleButtonContainer.addView(circle, params);
        circle.startAnimation(fadeAnimation);

        // The shared fade takes a new listener on each call, replacing the earlier one; when it
        // ends, it removes the circle added by this call from the container.
        fadeAnimation.setAnimationListener(new AnimationEndAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                getBinding().toggleButtonContainer.removeView(circle);
            }
        });
    }

    /**
     * Always throws, so the declared Void is never returned.
     */
    public Void rejectOnClickListener(View.OnClickListener onClickListener) {
        throw new UnsupportedOperationException("Setting OnClickListener is not supported for this view");
    }

    private ToggleButtonBinding getBinding() {
        return (ToggleButtonBinding) this.binding.getValue();
    }

    public final Function2<View, Boolean, Unit> getOnCheckedChangedListener() {
        return (Function2<View, Boolean, Unit>) this.onCheckedChangedListener;
    }

    public final String getTitle() {
        return getBinding().toggleButtonText.getText().toString();
    }

    @Override
    public boolean isChecked() {
        return this.getBinding().toggleButton.isChecked();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Object object = state;
        // Any state that is not a Bundle is passed to the superclass unchanged.
        if (!(state instanceof Bundle)) {
            object = null;
        }

        Bundle bundle = (Bundle) object;
        if (bundle != null) {
            // Enabled is restored before checked; a Bundle without these keys reads both as false,
            // leaving the button disabled and unchecked.
            setEnabled(bundle.getBoolean("toggleEnabledState"));
            setChecked(bundle.getBoolean("toggleCheckedState"));
            // The view's own saved state goes to super in place of the wrapper Bundle.
            Parcelable superState = bundle.getParcelable("superState");
            if (superState != null) {
                state = superState;
            }
        }

        super.onRestoreInstanceState((Parcelable) state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", parcelable);
        bundle.putBoolean("toggleCheckedState", isChecked());
        bundle.putBoolean("toggleEnabledState", isEnabled());
        return bundle;
    }

    @Override
    public void setChecked(boolean checked) {
        // Sets the inner toggle directly, with no animation and no listener call.
        getBinding().toggleButton.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        LiveDataExt.setEnabledState(this, enabled);
    }

    public final void setIcon(int icon) {
        // The drawable is loaded once per state, and each load goes through tintAttr with its own
        // theme attribute; a null load is added to the state list as it is.
        Drawable disabledIcon = ContextCompat.getDrawable(getContext(), icon);
        if (disabledIcon != null) {
            Context context = getContext();
            disabledIcon = ThemeUtilsKt.tintAttr(disabledIcon, context, R.attr.themeOnSurfaceDisabled);
        }

        Drawable enabledIcon = ContextCompat.getDrawable(getContext(), icon);
        if (enabledIcon != null) {
            Context context = getContext();
            enabledIcon = ThemeUtilsKt.tintAttr(enabledIcon, context, R.attr.themeOnSurface);
        }

        Drawable checkedIcon = ContextCompat.getDrawable(getContext(), icon);
        if (checkedIcon != null) {
            Context context = getContext();
            checkedIcon = ThemeUtilsKt.tintAttr(checkedIcon, context, R.attr.themeOnPrimary);
        }

        // States match in insertion order, so checked wins even when the button is disabled,
        // enabled-unchecked gets the surface tint, and the wildcard catches everything else. For
        // example, enabled and checked shows the on-primary tint, and disabled and unchecked shows
        // the disabled tint.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedIcon);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledIcon);
        stateListDrawable.addState(StateSet.WILD_CARD, disabledIcon);
        getBinding().toggleButton.setImageDrawable((Drawable) stateListDrawable);
    }

    public final void setOnCheckedChangedListener(Function2<? super View, ? super Boolean, Unit> binaryFunction) {
        this.onCheckedChangedListener = binaryFunction;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Every outside click listener is rejected, which keeps the constructor's handler as the
        // only click path.
        this.rejectOnClickListener(onClickListener);
    }

    public final void setTitle(String title) {
        AppCompatTextView textView = getBinding().toggleButtonText;
        // A null or empty title hides the text view; for example, "" hides it and "A" shows it.
        ViewUtils.setVisible(textView, title != null && title.length() > 0, true);
        getBinding().toggleButtonText.setText(title);
    }

    @Override
    public void toggle() {
        // Flips the inner toggle without animation and without calling the listener.
        getBinding().toggleButton.toggle();
    }
}
