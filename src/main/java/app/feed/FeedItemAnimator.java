/*
 * Supplies RecyclerView with item animations for the feed: added and moved rows slide up into
 * place over the platform's medium animation time, while removals and changes finish with no
 * visible effect. No animation is queued or tracked per holder, so runPendingAnimations,
 * endAnimation and endAnimations have nothing to do and isRunning reports false.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only animateAdd and animateMove start an animation. Each animate call reports its end at once,
 * so RecyclerView releases the holder.
 */
public final class FeedItemAnimator extends SimpleItemAnimator {
    private final Context context;

    public FeedItemAnimator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Read from the platform resource each time a slide starts, through the held context.
     */
    private final long getAnimationDuration() {
        return this.context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Nothing to cancel here, since no animation is kept per holder.
        Intrinsics.checkNotNullParameter(holder, "item");
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void runPendingAnimations() {
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder != null ? holder.itemView : null;
        if (view != null) {
            // Slide in from half the view's height below
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.5f, 1, 0.0f);
            translateAnimation.setDuration(getAnimationDuration());
            Unit unit = Unit.INSTANCE;
            view.startAnimation(translateAnimation);
            // The finish is dispatched while the slide is still playing; the view keeps animating
            // on its own after RecyclerView releases the holder.
            dispatchAddFinished(holder);
        }
        // true asks RecyclerView to call runPendingAnimations later, which does nothing here
        // because the slide has already started; a null holder also returns true.
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int i, int i2, int i3, int i4) {
        // The old holder is reported with oldItem true; a distinct new holder is reported
        // separately with false, and when both are the same holder it is reported only once.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int i, int i2, int i3, int i4) {
        // Same slide as in animateAdd. A null holder or view skips it, and false is returned either way.
        View view = holder != null ? holder.itemView : null;
        if (view != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.5f, 1, 0.0f);
            translateAnimation.setDuration(getAnimationDuration());
            Unit unit = Unit.INSTANCE;
            view.startAnimation(translateAnimation);
            dispatchMoveFinished(holder);
        }
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // The removed row is finished at once with no animation, and false tells RecyclerView
        // nothing is pending.
        dispatchRemoveFinished(holder);
        return false;
    }
}
