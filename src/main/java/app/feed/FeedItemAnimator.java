package app.feed;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import fa.Unit;

import ra.Intrinsics;

/**
 * Only w and y start an animation; the other overrides do nothing.
 */
public final class FeedItemAnimator extends m_2 {
    private final Context context;

    public FeedItemAnimator(Context context) {
        Intrinsics.e(context, "context");
        this.context = context;
    }

    private final long getAnimationDuration() {
        // The duration follows the platform's config_mediumAnimTime resource and is widened from
        // int to long.
        return this.context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    @Override
    public void j(RecyclerView.d0_2 holder) {
        Intrinsics.e(holder, "item");
    }

    @Override
    public void k() {
    }

    @Override
    public boolean p() {
        return false;
    }

    @Override
    public void u() {
    }

    @Override
    public boolean w(RecyclerView.d0_2 holder) {
        // A null holder or a holder without a view skips the animation but still returns true.
        View view = holder != null ? holder.a : null;
        if (view != null) {
            // Slide in from half the view's height below
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.5f, 1, 0.0f);
            translateAnimation.setDuration(getAnimationDuration());
            Unit unit = Unit.a;
            view.startAnimation(translateAnimation);
        }
        return true;
    }

    @Override
    public boolean x(RecyclerView.d0_2 oldHolder, RecyclerView.d0_2 newHolder, int i, int i2, int i3, int i4) {
        return false;
    }

    @Override
    public boolean y(RecyclerView.d0_2 holder, int i, int i2, int i3, int i4) {
        // Same slide as in w. A null holder or view skips it, and false is returned either way.
        View view = holder != null ? holder.a : null;
        if (view != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.5f, 1, 0.0f);
            translateAnimation.setDuration(getAnimationDuration());
            Unit unit = Unit.a;
            view.startAnimation(translateAnimation);
        }
        return false;
    }

    @Override
    public boolean z(RecyclerView.d0_2 holder) {
        return false;
    }
}
