/*
 * A constraint layout shows a top-down car image with left and right touch overlays. Tapping an
 * overlay swaps the image to highlight that side and passes Seat.Left or Seat.Right to an optional
 * listener. The layout is inflated during construction because the overlay handlers are attached
 * there. The selectedSeat field changes only through setSelectedSeat, which also redraws the
 * image; the tap handlers change the image and call the listener but leave the field as it was.
 */
package com.prireto.incar.controller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SeatSelectorBinding;

import com.prireto.landrover.incar.controller.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jlr.api.incar.model.Seat;

public final class SeatSelectorView extends ConstraintLayout {

    /**
     * Receives the tapped seat; while null, taps still change the image.
     */
    private Function1<? super Seat, Unit> onSeatSelectedListener;
    private Seat selectedSeat;
    private final Lazy binding = LazyKt.lazy(new SeatSelectorBindingFactory(this));

    public SeatSelectorView(
            Context context,
            AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public SeatSelectorView(
            Context context,
            AttributeSet attrs,
            int defStyle
    ) {
        super(context, attrs, defStyle);
        // Reading the binding here forces the lazy inflation, so the overlays exist before their
        // listeners are attached.
        getBinding().seatSelectorLeftOverlay.setOnClickListener(view -> onLeftSeatClicked(view));
        getBinding().seatSelectorRightOverlay.setOnClickListener(view -> onRightSeatClicked(view));
    }

    /**
     * Highlights the left seat before notifying, so the image has already changed when the
     * listener runs.
     */
    private void onLeftSeatClicked(View view) {
        getBinding().seatSelectorTopDownCarImage.setImageResource(R.drawable.img_top_down_left_selected);
        if (getOnSeatSelectedListener() != null) {
            getOnSeatSelectedListener().invoke(Seat.Left);
        }
    }

    private void onRightSeatClicked(View view) {
        getBinding().seatSelectorTopDownCarImage.setImageResource(R.drawable.img_top_down_right_selected);
        if (getOnSeatSelectedListener() != null) {
            getOnSeatSelectedListener().invoke(Seat.Right);
        }
    }

    private SeatSelectorBinding getBinding() {
        return (SeatSelectorBinding) binding.getValue();
    }

    public final Function1<Seat, Unit> getOnSeatSelectedListener() {
        return (Function1<Seat, Unit>) onSeatSelectedListener;
    }

    public final Seat getSelectedSeat() {
        return selectedSeat;
    }

    public final void setOnSeatSelectedListener(Function1<? super Seat, Unit> unaryFunc) {
        onSeatSelectedListener = unaryFunc;
    }

    /**
     * Stores the seat first, then picks the image. Left and Right get their highlighted images,
     * and any other value, null included, falls through to the plain car. For example,
     * setSelectedSeat(null) clears the highlight. No listener is called on this path.
     */
    public final void setSelectedSeat(Seat seat) {
        selectedSeat = seat;

        AppCompatImageView imageView = null;
        int i = 0;

        if (seat == Seat.Left) {
            imageView = getBinding().seatSelectorTopDownCarImage;
            i = R.drawable.img_top_down_left_selected;
        } else if (seat == Seat.Right) {
            imageView = getBinding().seatSelectorTopDownCarImage;
            i = R.drawable.img_top_down_right_selected;
        } else {
            imageView = getBinding().seatSelectorTopDownCarImage;
            i = R.drawable.img_top_down_car;
        }

        imageView.setImageResource(i);
    }
}
