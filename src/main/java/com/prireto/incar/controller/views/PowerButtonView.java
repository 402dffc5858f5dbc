/*
 * A checkable frame wraps an inflated power button, flips it on each click and reports the new
 * state to an optional listener that takes the view and the checked flag. Checking grows the
 * button from half size with overshoot and launches a centred ripple circle. Unchecking settles it
 * down from 110% and cancels both the check scale and any running ripple. Checked state lives only
 * in the inner button: isChecked, setChecked and toggle all delegate to it, and none of these
 * programmatic calls animates or calls the listener. The state is saved in a Bundle alongside the
 * frame's own saved state.
 */
package com.prireto.incar.controller.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.prireto.landrover.incar.controller.R;

import app.binding.PowerButtonBinding;
import android.animation.AnimatorListenerAdapter;
import app.ui.CircleView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PowerButtonView extends FrameLayout implements Checkable {

    /**
     * Called after each click-driven change with this view and the state after the flip; while
     * null, clicks still flip and animate but no one is told.
     */
    private Function2<? super View, ? super Boolean, Unit> onCheckedChangedListener;
    /**
     * Holds the ripple set that was started most recently and is cleared when that set ends;
     * uncheck reaches a running ripple through this field to cancel it.
     */
    private AnimatorSet animatorSet;
    /**
     * The layout is inflated into this view on the first getBinding call, not in the constructor.
     */
    private final Lazy binding = LazyKt.lazy(new PowerButtonBindingFactory(this));
    private final ScaleAnimation checkAnimation;
    private final ScaleAnimation uncheckAnimation;

    public PowerButtonView(
            Context context,
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerButtonView(
            final Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        // Scales from 0.5 to 1 about the view's centre, so on check the button pops in from half
        // size over 200 ms, overshooting before it settles.
        checkAnimation = new ScaleAnimation(
                0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        checkAnimation.setDuration(200);
        checkAnimation.setInterpolator(new OvershootInterpolator());

        // Starts slightly enlarged at 1.1 and shrinks back to 1, a smaller bounce than the check
        // animation.
        uncheckAnimation = new ScaleAnimation(
                1.1f, 1f, 1.1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        uncheckAnimation.setDuration(200);
        uncheckAnimation.setInterpolator(new OvershootInterpolator());

        setClickable(true);
        setFocusable(true);

        // Installed through super because this class's own setOnClickListener throws, so this
        // handler cannot be replaced from outside.
        super.setOnClickListener(view -> {
            // While the inner button is disabled, a click changes nothing and notifies no one.
            if (getBinding().powerButton.isEnabled()) {
                if (getBinding().powerButton.isChecked()) {
                    uncheck();
                } else {
                    check();
                }
                // The listener sees the state after the flip; for example, clicking an unchecked
                // button reports true.
                if (getOnCheckedChangedListener() != null) {
                    getOnCheckedChangedListener().invoke(PowerButtonView.this, isChecked());
                }
            }
        });
    }

    /**
     * An AnimatorSet runs its end callbacks when cancelled, so cancelling the ripple here also
     * removes its circle and clears the field.
     */
    private void uncheck() {
        getBinding().powerButton.setEnabled(true);
        getBinding().powerButton.setChecked(false);
        getBinding().powerButton.startAnimation(uncheckAnimation);
        checkAnimation.cancel();
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Stops any unfinished uncheck scale so the two scale animations do not overlap on the same
     * view.
     */
    private void check() {
        getBinding().powerButton.setEnabled(true);
        getBinding().powerButton.setChecked(true);
        getBinding().powerButton.startAnimation(checkAnimation);
        showRipple();
        uncheckAnimation.cancel();
    }

    private PowerButtonBinding getBinding() {
        return (PowerButtonBinding) binding.getValue();
    }

    // Adds a centered circle that grows and fades out, then removes itself.
    private void showRipple() {
        CircleView circleView = new CircleView(getContext());
        // The circle's box is twice the ripple radius dimension; for example, a 40 px radius gives
        // an 80 px square, and centre gravity keeps it over the button.
        int size = (int) (getContext().getResources().getDimension(R.dimen.power_button_ripple_radius) * 2);
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        addView(circleView, params);

        // Each new ripple overwrites the field.
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(createRippleAnimators(circleView));
        animatorSet.addListener(createRippleEndListener(circleView));
        animatorSet.start();
    }

    /**
     * Both scales double the circle over 200 ms, while the fade waits 100 ms and then lasts 100
     * ms, so the circle stays opaque through the first half of its growth and reaches zero alpha
     * just as the growth ends.
     */
    private List<Animator> createRippleAnimators(CircleView circleView) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(circleView, "ScaleX", 1f, 2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(circleView, "ScaleY", 1f, 2f);
        scaleX.setDuration(200);
        scaleY.setDuration(200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(circleView, "Alpha", 1f, 0f);
        alpha.setDuration(100);
        alpha.setStartDelay(100);
        return kotlin.collections.CollectionsKt.listOf(scaleX, scaleY, alpha);
    }

    /**
     * Whether the set finishes or is cancelled, its end detaches the circle and resets the field,
     * so uncheck has nothing stale to cancel.
     */
    private AnimatorListenerAdapter createRippleEndListener(CircleView circleView) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(circleView);
                animatorSet = null;
            }
        };
    }

    public final Function2<View, Boolean, Unit> getOnCheckedChangedListener() {
        return (Function2<View, Boolean, Unit>) this.onCheckedChangedListener;
    }

    /**
     * Always throws, so the declared Void is never returned.
     */
    public Void rejectOnClickListener(View.OnClickListener onClickListener) {
        throw new UnsupportedOperationException("Setting OnClickListener is not supported for this view");
    }

    @Override
    public boolean isChecked() {
        return getBinding().powerButton.isChecked();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked; any other state goes to the superclass unchanged.
        Bundle bundle = state instanceof Bundle ? (Bundle) state : null;
        if (bundle != null) {
            // A missing key reads as false, and setChecked restores the state without animation or
            // a listener call.
            boolean checkedState = bundle.getBoolean("checkedState");
            setChecked(checkedState);
            // The frame's own saved state is handed to super in place of the wrapper Bundle,
            // matching what onSaveInstanceState stored under the same key.
            Parcelable superState = bundle.getParcelable("superState");
            if (superState != null) {
                state = superState;
            }
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putSerializable("checkedState", Boolean.valueOf(isChecked()));
        return bundle;
    }

    @Override
    public void setChecked(boolean checked) {
        // Sets the inner button directly, with no animation and no listener call, unlike a click.
        getBinding().powerButton.setChecked(checked);
    }

    public final void setOnCheckedChangedListener(Function2<? super View, ? super Boolean, Unit> binaryFunction) {
        this.onCheckedChangedListener = binaryFunction;
    }

    /**
     * Every outside click listener is rejected, which keeps the constructor's handler as the only
     * click path.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        rejectOnClickListener(onClickListener);
    }

    @Override
    public void toggle() {
        // Flips the inner button without animation and without notifying the listener.
        getBinding().powerButton.toggle();
    }
}
