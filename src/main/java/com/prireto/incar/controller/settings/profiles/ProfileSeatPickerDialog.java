/*
 * Dialog for picking the left or right seat for a profile. The layout is passed to DialogFragment,
 * and the view is bound through a FragmentViewBindingDelegate fed by SeatPickerBinder.
 * onViewCreated makes both seat overlays clickable, wires the buttons and reapplies any seat
 * stored before the view existed. Tapping a seat stores and shows it, calls the listener once,
 * drops the listener and dismisses. Done only dismisses, and onCreateDialog sets the background
 * dim to its maximum.
 */
package com.prireto.incar.controller.settings.profiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.landrover.incar.controller.R;

import app.binding.DialogSeatBinding;

import jlr.api.incar.model.Seat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import extensions.FragmentViewBindingKt;

public final class ProfileSeatPickerDialog extends DialogFragment {
    /**
     * Property metadata that getBinding hands to the delegate's getValue.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ProfileSeatPickerDialog.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/DialogSeatPickerBinding;", 0))};
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingKt.viewBinding(this, SeatPickerBinder.INSTANCE);
    private Function1<? super Seat, Unit> seatListener;
    /**
     * Kept so a seat set before the view exists is shown once onViewCreated calls setSelectedSeat.
     */
    private Seat selectedSeat;

    public ProfileSeatPickerDialog() {
        super(R.layout.dialog_seat_picker);
    }

    private final DialogSeatBinding getBinding() {
        return (DialogSeatBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private final void updateSeatButtons(Seat seat) {
        // The overlay of the seat already chosen stops taking taps: Left leaves only the right
        // overlay clickable, and null leaves both clickable.
        getBinding().leftOverlay.setClickable(seat == Seat.Right || seat == null);
        getBinding().rightOverlay.setClickable(seat == Seat.Left || seat == null);
    }

    private final void setupClickListeners() {
        getBinding().leftOverlay.setOnClickListener(view -> onLeftSeatClicked(this, view));
        getBinding().rightOverlay.setOnClickListener(view -> onRightSeatClicked(this, view));
        getBinding().doneButton.setOnClickListener(view -> onDoneClicked(this, view));
    }

    private static final void onLeftSeatClicked(ProfileSeatPickerDialog profileSeatPickerDialog, View view) {
        Seat seat = Seat.Left;
        profileSeatPickerDialog.setSelectedSeat(seat);
        Function1<Seat, Unit> onSeatSelectedListener = profileSeatPickerDialog.getOnSeatSelectedListener();
        if (onSeatSelectedListener != null) {
            onSeatSelectedListener.invoke(seat);
        }
        // Dropping the listener after its call means it fires at most once per
        // setOnSeatSelectedListener.
        profileSeatPickerDialog.setOnSeatSelectedListener(null);
        profileSeatPickerDialog.dismiss();
    }

    private static final void onRightSeatClicked(ProfileSeatPickerDialog profileSeatPickerDialog, View view) {
        Seat seat = Seat.Right;
        profileSeatPickerDialog.setSelectedSeat(seat);
        Function1<Seat, Unit> onSeatSelectedListener = profileSeatPickerDialog.getOnSeatSelectedListener();
        if (onSeatSelectedListener != null) {
            onSeatSelectedListener.invoke(seat);
        }
        profileSeatPickerDialog.setOnSeatSelectedListener(null);
        profileSeatPickerDialog.dismiss();
    }

    private static final void onDoneClicked(ProfileSeatPickerDialog profileSeatPickerDialog, View view) {
        // Dismisses without calling or clearing the listener.
        profileSeatPickerDialog.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both overlays start clickable; setSelectedSeat below then disables the one for a stored
        // seat.
        getBinding().leftOverlay.setClickable(true);
        getBinding().rightOverlay.setClickable(true);
        setupClickListeners();
        setSelectedSeat(this.selectedSeat);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            // dimAmount ranges from 0 to 1, so 1.0 fully darkens what lies behind the dialog.
            attributes.dimAmount = 1.0f;
        }
        Window window2 = onCreateDialog.getWindow();
        if (window2 != null) {
            window2.setAttributes(attributes);
        }
        return onCreateDialog;
    }

    public final Function1<Seat, Unit> getOnSeatSelectedListener() {
        return (Function1<Seat, Unit>) this.seatListener;
    }

    public final void setOnSeatSelectedListener(Function1<? super Seat, Unit> unaryFunction) {
        this.seatListener = unaryFunction;
    }

    public final void setSelectedSeat(Seat seat) {
        this.selectedSeat = seat;
        // Without a view only the field is stored. A null seat shows the no-seat title and leaves
        // the car image as it is.
        if (getView() != null) {
            updateSeatButtons(seat);
            if (seat == Seat.Left) {
                getBinding().selectedTitle.setText(R.string.general_left);
                getBinding().carImage.setImageResource(R.drawable.img_top_down_left_selected);
            } else if (seat == Seat.Right) {
                getBinding().selectedTitle.setText(R.string.general_right);
                getBinding().carImage.setImageResource(R.drawable.img_top_down_right_selected);
            } else {
                getBinding().selectedTitle.setText(getString(R.string.profile_no_seat_selected));
            }
        }
    }
}
