/*
 * Lets the user choose the left or right seat in a dialog whose background is fully dimmed, with
 * the choice held in the shared settings view model. Taps on the seat overlays only call
 * selectSeat; the view model's selected-seat LiveData then drives the car image, the title and
 * which overlay stays clickable, so the screen changes only when the observed value changes. The
 * Done button dismisses the dialog. SeatPickerDialogBinder supplies the binding and
 * SeatPickerViewModelProvider supplies the view model, as in the save-seat dialog.
 */
package com.prireto.incar.controller.settings.subscreens;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import com.prireto.incar.controller.settings.SettingsViewModel;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import app.binding.DialogSeatBinding;

import extensions.FragmentViewBindingKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import jlr.api.incar.model.Seat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * @class com.prireto.incar.controller.settings.subscreens.SeatPickerDialog
 *
 * @brief Seat picking screen
 */
public final class SeatPickerDialog extends DialogFragment {
    /**
     * Single-entry property table handed to the binding delegate on each read; index 0 is the only
     * entry.
     */
    static final KProperty[] delegatedProperties = { Reflection.property1(new PropertyReference1Impl(SeatPickerDialog.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/DialogSeatPickerBinding;", 0))};
    private final FragmentViewBindingDelegate bindingDelegate;
    private final Lazy viewModelDelegate;

    public SeatPickerDialog() {
        super(R.layout.dialog_seat_picker);
        // Unsynchronized lazy, so the provider runs on the first read only; every read here
        // happens in view callbacks on one thread.
        final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SeatPickerViewModelProvider(this, null, null));
        this.bindingDelegate = FragmentViewBindingKt.viewBinding(this, SeatPickerDialogBinder.INSTANCE);
        this.viewModelDelegate = viewModelLazy;
    }

    private final DialogSeatBinding getBinding() {
        return (DialogSeatBinding) this.bindingDelegate.getValue(this, SeatPickerDialog.delegatedProperties[0]);
    }

    private final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Observer callback. A null seat is ignored and the previous image, title and clickability
     * stay. For example, Left shows img_top_down_left_selected and a title built from
     * general_left, and leaves only the right overlay clickable.
     */
    private static final void onSelectedSeatChanged(SeatPickerDialog dialog, Seat seat) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (seat != null) {
            final AppCompatImageView carImage = dialog.getBinding().carImage;
            // Any value other than Left falls to the right-side image, and the same holds for the
            // title below.
            int imageRes = seat==Seat.Left ? R.drawable.img_top_down_left_selected: R.drawable.img_top_down_right_selected;
            carImage.setImageResource(imageRes);
            dialog.getBinding().selectedTitle.setText(dialog.getString(R.string.setting_selected_seat, dialog.getString((seat==Seat.Left)? R.string.general_left: R.string.general_right)));
            // Uses the same seat as the image, so tapping the already-selected side does nothing.
            dialog.updateClickable(seat);
        }
    }

    private static final void onLeftSeatClick(SeatPickerDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getViewModel().selectSeat(Seat.Left);
    }

    private static final void onRightSeatClick(SeatPickerDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.getViewModel().selectSeat(Seat.Right);
    }

    private static final void onCloseClick(SeatPickerDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    // Only the overlay of the seat that is not selected reacts to taps.
    private final void updateClickable(Seat seat) {
        // A seat that is neither Left nor Right would leave both overlays unclickable.
        getBinding().leftOverlay.setClickable(seat==Seat.Right);
        getBinding().rightOverlay.setClickable(seat==Seat.Left);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observing with the view lifecycle owner stops updates once the view is destroyed;
        // LiveData also sends its current value when observation starts, so an existing selection
        // is drawn at once.
        getViewModel().getSelectedSeatLive().observe(this.getViewLifecycleOwner(), seat -> onSelectedSeatChanged(this, seat));
        // These listeners change only the view model; the visible change comes back through the
        // observer above.
        getBinding().leftOverlay.setOnClickListener(view1 -> onLeftSeatClick(this, view1));
        getBinding().rightOverlay.setOnClickListener(view1 -> onRightSeatClick(this, view1));
        getBinding().doneButton.setOnClickListener(view1 -> onCloseClick(this, view1));
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        final Window window = dialog.getWindow();
        // With no window, params stays null and no attributes are changed.
        final WindowManager.LayoutParams params = ((window == null) ? null : window.getAttributes());
        // Fully dim whatever lies behind the dialog.
        if (params != null) {
            params.dimAmount = 1.0f;
        }
        final Window window1 = dialog.getWindow();
        if (window1 != null) {
            // Setting the attributes again applies the new dimAmount to the window.
            window1.setAttributes(params);
        }
        return dialog;
    }
}
