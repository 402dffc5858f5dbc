/*
 * Resolves fourteen child views of a layout whose root is a NestedScrollView and exposes twelve of
 * them as final public fields. The static bind method looks up each id in a fixed order inside a
 * labelled block. It then passes every result to the private constructor and returns the new
 * binding. The first lookup that comes back null breaks out of the block to a NullPointerException
 * that names that id. Once built, the binding holds no mutable state, and getRoot hands back the
 * same view that bind was given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;

import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.HorizontalPickerView;
import com.prireto.incar.controller.views.ToggleButtonView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
* View binding for the cabin climate layout.
*/
public final class BrisaLixBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts its argument to that type before construction;
     * getRoot returns this reference.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Receives all fourteen views that bind found, in the same positional order as the lookups.
     * The two Barrier arguments are not kept in any field, so their only effect is that bind
     * requires them before it will build a binding. Several parameters share a type, so swapping
     * two ToggleButtonView arguments in bind's call would still compile but wire the wrong view.
     */
    private BrisaLixBinding(
        @NonNull NestedScrollView rootView,
        @NonNull ToggleButtonView autoBrisaLixButton,
        @NonNull ToggleButtonView boosterBrisaLixButton,
        @NonNull ToggleButtonView chillerBrisaLixButton,
        @NonNull Barrier brisaLixDistributionBarrier,
        @NonNull HorizontalPickerView brisaLixFanSpeedHorizontalPicker,
        @NonNull AppCompatTextView brisaLixFanSpeedPickerTitle,
        @NonNull BottomSheetHeaderView brisaLixHeaderView,
        @NonNull ToggleButtonView brisaLixLowerDistributionButton,
        @NonNull HorizontalPickerView brisaLixTemperatureHorizontalPicker,
        @NonNull AppCompatTextView brisaLixTemperaturePickerTitle,
        @NonNull Barrier brisaLixTopRowBarrier,
        @NonNull ToggleButtonView brisaLixUpperDistributionButton,
        @NonNull HorizontalPickerView brisaLixVentHorizontalPicker,
        @NonNull AppCompatTextView brisaLixVentsPickerTitle)
    {
        this.rootView = rootView;

        // Field names drop the brisaLix prefix of their ids: autoButton holds
        // R.id.brisaLixAutoButton and fanSpeedPicker holds
        // R.id.brisaLixFanSpeedHorizontalPicker.
        this.autoButton = autoBrisaLixButton;
        this.boosterButton = boosterBrisaLixButton;
        this.chillerButton = chillerBrisaLixButton;
        this.fanSpeedPicker = brisaLixFanSpeedHorizontalPicker;
        this.fanSpeedTitle = brisaLixFanSpeedPickerTitle;
        this.headerView = brisaLixHeaderView;
        this.lowerDistributionButton = brisaLixLowerDistributionButton;
        this.temperaturePicker = brisaLixTemperatureHorizontalPicker;
        this.temperatureTitle = brisaLixTemperaturePickerTitle;
        this.upperDistributionButton = brisaLixUpperDistributionButton;
        this.ventPicker = brisaLixVentHorizontalPicker;
        this.ventsTitle = brisaLixVentsPickerTitle;
    }

    /**
     * Performs no lookup; it returns the exact view given to bind, already cast to
     * NestedScrollView.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Each public field is final and set once in the constructor. A successful bind guarantees
     * every field is non-null, because bind throws instead of building a binding with a missing
     * view.
     */
    @NonNull
    public final ToggleButtonView autoButton;

    @NonNull
    public final ToggleButtonView boosterButton;

    @NonNull
    public final ToggleButtonView chillerButton;

    @NonNull
    public final HorizontalPickerView fanSpeedPicker;

    @NonNull
    public final AppCompatTextView fanSpeedTitle;

    @NonNull
    public final BottomSheetHeaderView headerView;

    @NonNull
    public final ToggleButtonView lowerDistributionButton;

    @NonNull
    public final HorizontalPickerView temperaturePicker;

    @NonNull
    public final AppCompatTextView temperatureTitle;

    @NonNull
    public final ToggleButtonView upperDistributionButton;

    @NonNull
    public final HorizontalPickerView ventPicker;

    @NonNull
    public final AppCompatTextView ventsTitle;

    /**
     * Searches the descendants of rootView for each id with ViewBindings.findChildViewById and
     * casts the result to the declared type. A null result means the id is absent and ends the
     * search at once. A view that exists under the id but has another type throws
     * ClassCastException at its cast instead. A root that is not a NestedScrollView fails only at
     * the final cast, after all fourteen lookups succeed.
     */
    @NonNull
    public static BrisaLixBinding bind(@NonNull View rootView) {
        // Always holds the most recently tried id, so after a break it names exactly the view that
        // was missing.
        int id;
        // Gives every missing view a single exit: break skips the return at the end of the block
        // and lands on the throw below it.
        missingId:
        {
            // Lookup order decides which id is reported. If both brisaLixChillerButton and
            // brisaLixVentsPickerTitle are absent, the chiller button is checked first and is the
            // one named in the exception.
            id = R.id.brisaLixAutoButton;
            ToggleButtonView
        brisaLixAutoButton = (ToggleButtonView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixAutoButton
            == null) break missingId;

            id = R.id.brisaLixBoosterButton;
            ToggleButtonView
        brisaLixBoosterButton = (ToggleButtonView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixBoosterButton
            == null) break missingId;

            id = R.id.brisaLixChillerButton;
            ToggleButtonView
        brisaLixChillerButton = (ToggleButtonView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixChillerButton
            == null) break missingId;

            // Barriers are required like any other view, so removing one from the layout makes
            // bind throw even though no field exposes it.
            id = R.id.brisaLixDistributionBarrier;
            Barrier
        brisaLixDistributionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixDistributionBarrier
            == null) break missingId;

            id = R.id.brisaLixFanSpeedHorizontalPicker;
            HorizontalPickerView
        brisaLixFanSpeedHorizontalPicker = (HorizontalPickerView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixFanSpeedHorizontalPicker
            == null) break missingId;

            id = R.id.brisaLixFanSpeedPickerTitle;
            AppCompatTextView
        brisaLixFanSpeedPickerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixFanSpeedPickerTitle
            == null) break missingId;

            id = R.id.brisaLixHeaderView;
            BottomSheetHeaderView
        brisaLixHeaderView = (BottomSheetHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixHeaderView
            == null) break missingId;

            id = R.id.brisaLixLowerDistributionButton;
            ToggleButtonView
        brisaLixLowerDistributionButton = (ToggleButtonView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixLowerDistributionButton
            == null) break missingId;

            id = R.id.brisaLixTemperatureHorizontalPicker;
            HorizontalPickerView
        brisaLixTemperatureHorizontalPicker = (HorizontalPickerView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixTemperatureHorizontalPicker
            == null) break missingId;

            id = R.id.brisaLixTemperaturePickerTitle;
            AppCompatTextView
        brisaLixTemperaturePickerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixTemperaturePickerTitle
            == null) break missingId;

            // Follows the same rule as the distribution barrier: it must be present for bind to
            // succeed, but it is not stored.
            id = R.id.brisaLixTopRowBarrier;
            Barrier
        brisaLixTopRowBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixTopRowBarrier
            == null) break missingId;

            id = R.id.brisaLixUpperDistributionButton;
            ToggleButtonView
        brisaLixUpperDistributionButton = (ToggleButtonView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixUpperDistributionButton
            == null) break missingId;

            id = R.id.brisaLixVentHorizontalPicker;
            HorizontalPickerView
        brisaLixVentHorizontalPicker = (HorizontalPickerView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixVentHorizontalPicker
            == null) break missingId;

            id = R.id.brisaLixVentsPickerTitle;
            AppCompatTextView
        brisaLixVentsPickerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (brisaLixVentsPickerTitle
            == null) break missingId;

            // The root cast happens only after every child has been found, so a wrong root type
            // shows up as ClassCastException rather than as the missing-id message.
            return new BrisaLixBinding((NestedScrollView)

                    rootView,
                brisaLixAutoButton, brisaLixBoosterButton, brisaLixChillerButton, brisaLixDistributionBarrier, brisaLixFanSpeedHorizontalPicker, brisaLixFanSpeedPickerTitle, brisaLixHeaderView, brisaLixLowerDistributionButton, brisaLixTemperatureHorizontalPicker, brisaLixTemperaturePickerTitle, brisaLixTopRowBarrier, brisaLixUpperDistributionButton, brisaLixVentHorizontalPicker, brisaLixVentsPickerTitle);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // a missing header yields <package>:id/brisaLixHeaderView, which makes the exception
        // message readable.
        String missingId=rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding; every path out of
        // bind either returns a complete one or throws.
        throw

        new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
