/*
 * Shows a bottom sheet that moves one seat either to a named preset (fully recline, recline,
 * upright) chosen on presetPicker or to a numbered memory slot chosen on memoryPicker, with two
 * chips switching between them. The seat is read from the "SelectedSeat" argument and passed as a
 * Koin parameter to SeatMovementViewModel, whose live data drives the position text, the moving
 * state, control enablement, the active preset and both option lists. onViewCreated wires the
 * chips, pickers, observers and start button in a fixed order. After that, the start button's
 * click listener is swapped as things change: it calls stop() while the seat is moving, and
 * otherwise runs the preset or memory action chosen by the shared mode field.
 */
package com.prireto.incar.controller.feature.seatmovement;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import extensions.FragmentViewBindingKt;
import extensions.ViewExtKt;

import com.google.android.material.chip.ChipGroup;
import com.prireto.incar.controller.databinding.SeatMovementBottomSheetFragmentBinding;
import com.prireto.incar.controller.utils.FragmentViewBindingDelegate;
import com.prireto.incar.controller.views.CheckableProgressButtonView;
import com.prireto.incar.controller.views.HorizontalPickerView;
import com.prireto.landrover.incar.controller.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import feature.seatmovement.MovementOptionAdapter;
import feature.seatmovement.NumberOptionAdapter;
import feature.seatmovement.SeatMovementViewModel;
import feature.seatmovement.SeatPositionKt;

import java.io.Serializable;
import java.util.List;

import jlr.api.incar.model.Seat;

import app.seat.movement.SeatPreset;
import app.seat.movement.SeatPosition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import app.ui.base.ThemedBottomSheetFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeatMovementBottomSheetFragment extends ThemedBottomSheetFragment {
   // Property metadata for the view binding delegate
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SeatMovementBottomSheetFragment.class, "binding", "getBinding()Lcom/prireto/incar/controller/databinding/SeatMovementBottomSheetFragmentBinding;", 0))};
   /**
    * Builds the layout binding from the fragment's view through
    * SeatMovementBottomSheetFragmentBindingFunction; every view access in this class goes through
    * getBinding.
    */
   private final FragmentViewBindingDelegate bindingDelegate;
   /**
    * Reads the seat from the arguments on first use and throws IllegalArgumentException if the
    * arguments bundle or its "SelectedSeat" entry is missing.
    */
   private final Lazy seatLazy;
   /**
    * Obtained once; the first access asks Koin for the view model with this fragment as store
    * owner, and that also forces the seat argument to be read.
    */
   private final Lazy viewModelLazy;
   /**
    * Supplies presetPicker; getOption(position) turns the picker index into a SeatPreset.
    */
   private final MovementOptionAdapter presetAdapter;
   /**
    * Supplies memoryPicker; getOption(position) turns the picker index into the int slot passed to
    * moveToMemory.
    */
   private final NumberOptionAdapter memoryAdapter;
   /**
    * Starts as Presets and is changed only when a chip becomes checked; bindStartClick,
    * updateMoveButton and onActiveMovementChanged read it.
    */
   private SeatMovementBottomSheetFragment.MovementMode mode;

   static {
      new SeatMovementBottomSheetFragment.Companion((DefaultConstructorMarker)null);
   }

   public SeatMovementBottomSheetFragment() {
      // Hands the layout resource to the themed bottom sheet base, which inflates it.
      super(Integer.valueOf(R.layout.seat_movement_bottom_sheet_fragment), 3, false, 4, (DefaultConstructorMarker)null);
      this.bindingDelegate = FragmentViewBindingKt.viewBinding(this, (Function1)SeatMovementBottomSheetFragmentBindingFunction.w);
      this.seatLazy = LazyKt.lazy((Function0)(new SeatMovementBottomSheetFragment.SeatArgumentProvider()));
      Function0 parametersProvider = (Function0)(new SeatMovementBottomSheetFragment.ParametersProvider());
      // In SYNCHRONIZED mode only one thread runs the factory; Koin calls parametersProvider
      // during that run, so the seat goes into the view model's constructor parameters.
      this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0)(new SeatMovementBottomSheetFragmentViewModelFactory(this, null, parametersProvider)));
      this.presetAdapter = new MovementOptionAdapter();
      this.memoryAdapter = new NumberOptionAdapter();
      this.mode = SeatMovementBottomSheetFragment.MovementMode.Presets;
   }

   private final SeatMovementBottomSheetFragmentBinding getBinding() {
      return (SeatMovementBottomSheetFragmentBinding)this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
   }

   private final Seat getSeat() {
      return (Seat)this.seatLazy.getValue();
   }

   private final SeatMovementViewModel getViewModel() {
      return (SeatMovementViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Each observer is tied to the view lifecycle owner. getCanUpright gates the picker buttons and
    * the chips, and getCanRecline gates the start button.
    */
   private final void observeState() {
      this.getViewModel().getSeatState().observe(this.getViewLifecycleOwner(), state -> onSeatStateChanged(this, state));
      this.getViewModel().getIsMoving().observe(this.getViewLifecycleOwner(), isMoving -> this.onMovingChanged(isMoving));
      this.getViewModel().getCanUpright().observe(this.getViewLifecycleOwner(), enabled -> onControlsEnabledChanged(this, enabled));
      this.getViewModel().getCanRecline().observe(this.getViewLifecycleOwner(), enabled -> onStartEnabledChanged(this, enabled));
   }

   /**
    * While moving, the start button becomes a stop button that calls stop(), its progress shows,
    * the moving label is VISIBLE (0) and the move button is GONE (8). When not moving,
    * bindStartClick puts back the preset or memory action for the current mode and both
    * visibilities flip.
    */
   private final void onMovingChanged(Boolean isMoving) {
      CheckableProgressButtonView startButton = this.getBinding().seatMovementPresetStartMovement;
      // Throws if the live data emits null, because the value is unboxed just below.
      Intrinsics.checkNotNullExpressionValue(isMoving, "isMoving");
      int icon;
      if (isMoving) {
         this.getBinding().seatMovementPresetStartMovement.setOnClickListener(view -> onMovingChanged$lambda$3(this, view));
         icon = R.drawable.ic_stop_white_56dp;
      } else {
         this.bindStartClick(startButton);
         icon = R.drawable.ic_rear_seat_movement_white_56dp;
      }

      startButton.setImageResource(icon);
      startButton.setProgressVisible(isMoving);
      View movingLabel = this.getBinding().seatMovementPresetMovingLabel;
      Intrinsics.checkNotNullExpressionValue(movingLabel, "binding.seatMovementPresetMovingLabel");
      movingLabel.setVisibility(isMoving ? 0 : 8);
      View moveButton = this.getBinding().seatMovementPresetMoveButton;
      Intrinsics.checkNotNullExpressionValue(moveButton, "binding.seatMovementPresetMoveButton");
      moveButton.setVisibility(isMoving ? 8 : 0);
   }

   private static final void onMovingChanged$lambda$3(SeatMovementBottomSheetFragment this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.getViewModel().stop();
   }

   /**
    * Shows the text for the reported position. It then re-checks the start button against the
    * current preset, but only when the preset adapter holds items; a null adapter counts as zero
    * items, so nothing is asked of an adapter that is absent or empty.
    */
   private static final void onSeatStateChanged(SeatMovementBottomSheetFragment this$0, SeatPosition state) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      TextView stateText = this$0.getBinding().position;
      Intrinsics.checkNotNullExpressionValue(state, "it");
      stateText.setText(SeatPositionKt.positionTextRes(state));
      RecyclerView.Adapter adapter = this$0.getBinding().presetPicker.getAdapter();
      if ((adapter == null ? 0 : adapter.getItemCount()) > 0) {
         this$0.updateMoveButton(this$0.getBinding().presetPicker.getPosition());
      }
   }

   /**
    * Enables or disables both pickers' arrow buttons and every chip together, so the mode can't be
    * switched while controls are off.
    */
   private static final void onControlsEnabledChanged(SeatMovementBottomSheetFragment this$0, Boolean enabled) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      HorizontalPickerView memoryPicker = this$0.getBinding().memoryPicker;
      Intrinsics.checkNotNullExpressionValue(enabled, "it");
      memoryPicker.setPickerButtonsEnabled(enabled);
      this$0.getBinding().presetPicker.setPickerButtonsEnabled(enabled);
      ChipGroup chipGroup = this$0.getBinding().chipGroup;
      Intrinsics.checkNotNullExpressionValue(chipGroup, "binding.seatMovementChipGroup");
      ViewExtKt.setChildrenEnabled(chipGroup, enabled);
   }

   /**
    * Puts the flag on both the enabled and the checked state. When it is false, the move button
    * and moving label are also hidden; the next onMovingChanged call sets their visibility again.
    */
   private static final void onStartEnabledChanged(SeatMovementBottomSheetFragment this$0, Boolean enabled) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      CheckableProgressButtonView startButton = this$0.getBinding().seatMovementPresetStartMovement;
      Intrinsics.checkNotNullExpressionValue(enabled, "it");
      startButton.setEnabled(enabled);
      this$0.getBinding().seatMovementPresetStartMovement.setChecked(enabled);
      if (!enabled) {
         View moveButton = this$0.getBinding().seatMovementPresetMoveButton;
         Intrinsics.checkNotNullExpressionValue(moveButton, "binding.seatMovementPresetMoveButton");
         moveButton.setVisibility(8);
         View movingLabel = this$0.getBinding().seatMovementPresetMovingLabel;
         Intrinsics.checkNotNullExpressionValue(movingLabel, "binding.seatMovementPresetMovingLabel");
         movingLabel.setVisibility(8);
      }
   }

   /**
    * Only the checked chip's listener changes mode; the unchecked one just hides its own picker.
    */
   private final void bindModeToggles() {
      this.getBinding().presetsChip.setOnCheckedChangeListener((button, isChecked) -> bindModeToggles$lambda$5(this, button, isChecked));
      this.getBinding().memoryChip.setOnCheckedChangeListener((button, isChecked) -> bindModeToggles$lambda$7(this, button, isChecked));
   }

   /**
    * On check, this sets the mode, shows the preset picker, rebinds the start button to the preset
    * action and re-checks it against the active preset. On uncheck it only hides the picker and
    * leaves mode for the memory chip's listener to set.
    */
   private static final void bindModeToggles$lambda$5(SeatMovementBottomSheetFragment this$0, CompoundButton $noName_0, boolean isChecked) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (isChecked) {
         this$0.mode = SeatMovementBottomSheetFragment.MovementMode.Presets;
         this$0.getBinding().presetPicker.setVisibility(0);
         CheckableProgressButtonView startButton = this$0.getBinding().seatMovementPresetStartMovement;
         Intrinsics.checkNotNullExpressionValue(startButton, "binding.seatMovementPresetStartMovement");
         this$0.setPresetClickListener((View)startButton);
         this$0.updateMoveButton(this$0.getBinding().presetPicker.getPosition());
      } else {
         this$0.getBinding().presetPicker.setVisibility(8);
      }

   }

   /**
    * On check, this sets mode to Memory before calling updateMoveButton. Because mode is no longer
    * Presets there, the start button always ends enabled and checked with the "move" text,
    * whatever preset index is passed.
    */
   private static final void bindModeToggles$lambda$7(SeatMovementBottomSheetFragment this$0, CompoundButton $noName_0, boolean isChecked) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      if (isChecked) {
         this$0.mode = SeatMovementBottomSheetFragment.MovementMode.Memory;
         this$0.getBinding().memoryPicker.setVisibility(0);
         CheckableProgressButtonView startButton = this$0.getBinding().seatMovementPresetStartMovement;
         Intrinsics.checkNotNullExpressionValue(startButton, "binding.seatMovementPresetStartMovement");
         this$0.setMemoryClickListener((View)startButton);
         this$0.updateMoveButton(this$0.getBinding().presetPicker.getPosition());
      } else {
         this$0.getBinding().memoryPicker.setVisibility(8);
      }

   }

   /**
    * setupPresetPicker runs after resetStartButton, so its click listener replaces the one
    * resetStartButton set. Both dispatch the same preset. Observers start only after the adapters
    * and listeners exist.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.bindModeToggles();
      this.setupPickers();
      this.resetStartButton();
      this.observeState();
      this.setupPresetPicker();
      this.setupMemoryPicker();
      this.getViewModel().getActiveMovement().observe(this.getViewLifecycleOwner(), activePreset -> onActiveMovementChanged(this, activePreset));
   }

   /**
    * Acts only in Presets mode, where the mode test inside the expressions is always false. For
    * example, if Recline is selected and Recline becomes active, the start button is disabled and
    * unchecked and the label reads "already selected"; any other selection re-enables it with
    * "move". The label compares against the view model's current value rather than the emitted
    * one.
    */
   private static final void onActiveMovementChanged(SeatMovementBottomSheetFragment this$0, SeatPreset activePreset) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      SeatMovementBottomSheetFragment.MovementMode currentMode = this$0.mode;
      SeatMovementBottomSheetFragment.MovementMode presets = SeatMovementBottomSheetFragment.MovementMode.Presets;
      if (currentMode == presets) {
         SeatPreset selectedPreset = (SeatPreset)this$0.presetAdapter.getOption(this$0.getBinding().presetPicker.getPosition());
         this$0.getBinding().seatMovementPresetStartMovement.setEnabled(selectedPreset != activePreset || this$0.mode != presets);
         this$0.getBinding().seatMovementPresetStartMovement.setChecked(selectedPreset != activePreset || this$0.mode != presets);
         this$0.getBinding().seatMovementPresetMoveButton.setText(selectedPreset == this$0.getViewModel().getActiveMovement().getValue() && this$0.mode == presets
                 ? R.string.seat_movement_already_selected
                 : R.string.seat_movement_move);
      }
   }

   private final void setupMemoryPicker() {
      this.getBinding().memoryPicker.setEnabled(true);
      this.getBinding().memoryPicker.setAdapter(this.memoryAdapter);
   }

   /**
    * Item listeners are set before the lists are observed. Each emitted list replaces the matching
    * adapter's items.
    */
   private final void setupPickers() {
      this.getBinding().presetPicker.setOnItemSelectedListener((Function1)(new SeatMovementBottomSheetFragment.PresetPickerListener()));
      this.getBinding().memoryPicker.setOnItemSelectedListener((Function1)(new SeatMovementBottomSheetFragment.MemoryPickerListener()));
      this.getViewModel().getFeedItems().observe(this.getViewLifecycleOwner(), presets -> onPresetsLoaded(this, presets));
      this.getViewModel().getSavedSlots().observe(this.getViewLifecycleOwner(), slots -> onMemorySlotsLoaded(this, slots));
   }

   private static final void onPresetsLoaded(SeatMovementBottomSheetFragment this$0, List presets) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      MovementOptionAdapter adapter = this$0.presetAdapter;
      Intrinsics.checkNotNullExpressionValue(presets, "it");
      adapter.setItems(presets);
   }

   private static final void onMemorySlotsLoaded(SeatMovementBottomSheetFragment this$0, List slots) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      NumberOptionAdapter adapter = this$0.memoryAdapter;
      Intrinsics.checkNotNullExpressionValue(slots, "it");
      adapter.setItems(slots);
   }

   /**
    * Clears any leftover progress and starts the button on the preset action, matching the initial
    * Presets mode.
    */
   private final void resetStartButton() {
      this.getBinding().seatMovementPresetStartMovement.setProgressVisible(false);
      CheckableProgressButtonView startButton = this.getBinding().seatMovementPresetStartMovement;
      Intrinsics.checkNotNullExpressionValue(startButton, "binding.seatMovementPresetStartMovement");
      this.setPresetClickListener((View)startButton);
   }

   private final void setupPresetPicker() {
      this.getBinding().presetPicker.setEnabled(true);
      this.getBinding().presetPicker.setAdapter(this.presetAdapter);
      this.getBinding().seatMovementPresetStartMovement.setOnClickListener(view -> onPickerPresetMoveClicked(this, view));
   }

   /**
    * Maps the preset under the picker to fullyRecline, recline or upright; any other constant does
    * nothing. If getOption returns null, the switch throws NullPointerException.
    */
   private static final void onPickerPresetMoveClicked(SeatMovementBottomSheetFragment this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      SeatPreset preset = (SeatPreset)this$0.presetAdapter.getOption(this$0.getBinding().presetPicker.getPosition());
      switch (preset) {
         case FullyRecline:
            this$0.getViewModel().fullyRecline();
            break;
         case Recline:
            this$0.getViewModel().recline();
            break;
         case Upright:
            this$0.getViewModel().upright();
            break;
         default:
            break;
      }
   }

   /**
    * Replaces whatever listener the view had, including the stop action set while moving.
    */
   private final void setPresetClickListener(View $this$setPresetClickListener) {
      $this$setPresetClickListener.setOnClickListener(view -> onPresetMoveClicked(this, view));
   }

   /**
    * Same dispatch as onPickerPresetMoveClicked; setPresetClickListener installs this one.
    */
   private static final void onPresetMoveClicked(SeatMovementBottomSheetFragment this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      SeatPreset preset = (SeatPreset)this$0.presetAdapter.getOption(this$0.getBinding().presetPicker.getPosition());
      switch (preset) {
         case FullyRecline:
            this$0.getViewModel().fullyRecline();
            break;
         case Recline:
            this$0.getViewModel().recline();
            break;
         case Upright:
            this$0.getViewModel().upright();
            break;
         default:
            break;
      }
   }

   private final void setMemoryClickListener(View $this$setMemoryClickListener) {
      $this$setMemoryClickListener.setOnClickListener(view -> onMemoryMoveClicked(this, view));
   }

   /**
    * Sends the slot number shown at the memory picker's current index to the view model.
    */
   private static final void onMemoryMoveClicked(SeatMovementBottomSheetFragment this$0, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      int slot = this$0.memoryAdapter.getOption(this$0.getBinding().memoryPicker.getPosition());
      this$0.getViewModel().moveToMemory(slot);
   }

   /**
    * Enabled, checked and text follow one rule: the preset at pickerIndex equals the active
    * movement and mode is Presets. For example, index 2 holding Upright while Upright is active in
    * Presets mode gives a disabled, unchecked button with "already selected". Any other case gives
    * an enabled, checked button with "move".
    */
   private final void updateMoveButton(int pickerIndex) {
      SeatPreset newPreset = (SeatPreset)this.presetAdapter.getOption(pickerIndex);
      this.getBinding().seatMovementPresetStartMovement.setEnabled(Intrinsics.areEqual(newPreset, this.getViewModel().getActiveMovement().getValue()) ^ true || this.mode != SeatMovementBottomSheetFragment.MovementMode.Presets);
      this.getBinding().seatMovementPresetStartMovement.setChecked(Intrinsics.areEqual(newPreset, this.getViewModel().getActiveMovement().getValue()) ^ true || this.mode != SeatMovementBottomSheetFragment.MovementMode.Presets);
      TextView moveButton = this.getBinding().seatMovementPresetMoveButton;
      int textRes;
      if (Intrinsics.areEqual(newPreset, this.getViewModel().getActiveMovement().getValue()) && this.mode == SeatMovementBottomSheetFragment.MovementMode.Presets) {
         textRes = R.string.seat_movement_already_selected;
      } else {
         textRes = R.string.seat_movement_move;
      }

      moveButton.setText(textRes);
   }

   /**
    * Chooses the click action from mode, so whether a click moves to a preset or to a memory slot
    * depends on which chip was last checked.
    */
   private final void bindStartClick(View $this$bindStartClick) {
      if (this.mode == SeatMovementBottomSheetFragment.MovementMode.Presets) {
         this.setPresetClickListener($this$bindStartClick);
      } else {
         this.setMemoryClickListener($this$bindStartClick);
      }

   }

   /**
    * The picker passes the selected position boxed as an Object; invoke unboxes it and re-checks
    * the start button for that preset.
    */
   final class PresetPickerListener extends Lambda implements Function1 {
      PresetPickerListener() {
         super(1);
      }

      public final void onItemSelected(int it) {
         SeatMovementBottomSheetFragment.this.updateMoveButton(it);
      }

      @Override
      public Object invoke(Object position) {
         this.onItemSelected(((Number)position).intValue());
         return Unit.INSTANCE;
      }
   }

   /**
    * A memory selection is never compared with the active movement, so it always enables and
    * checks the start button and sets the "move" text.
    */
   final class MemoryPickerListener extends Lambda implements Function1 {
      MemoryPickerListener() {
         super(1);
      }

      public final void onItemSelected(int it) {
         CheckableProgressButtonView startButton = SeatMovementBottomSheetFragment.this.getBinding().seatMovementPresetStartMovement;
         startButton.setEnabled(true);
         startButton.setChecked(true);
         SeatMovementBottomSheetFragment.this.getBinding().seatMovementPresetMoveButton.setText((CharSequence)SeatMovementBottomSheetFragment.this.getString(R.string.seat_movement_move));
      }

      @Override
      public Object invoke(Object position) {
         this.onItemSelected(((Number)position).intValue());
         return Unit.INSTANCE;
      }
   }

   /**
    * Decides which picker's action the start button runs and whether the "already selected" check
    * applies.
    */
   private static enum MovementMode {
      Presets,
      Memory;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Throws IllegalArgumentException when there are no arguments or no "SelectedSeat" entry. The
    * cast assumes the stored Serializable is a Seat.
    */
   final class SeatArgumentProvider extends Lambda<Seat> implements Function0<Seat> {
      SeatArgumentProvider() {
         super(0);
      }

      @Override
      public final Seat invoke() {
         Bundle bundle = SeatMovementBottomSheetFragment.this.getArguments();
         if (bundle != null) {
            Serializable serializable = bundle.getSerializable("SelectedSeat");
            if (serializable != null) {
               return (Seat)serializable;
            }
         }

         throw new IllegalArgumentException(("Seat argument must not be null").toString());
      }
   }

   /**
    * Calling getSeat here makes the seat argument load while the view model is being created, not
    * earlier.
    */
   final class ParametersProvider extends Lambda<org.koin.core.parameter.ParametersHolder> implements Function0<org.koin.core.parameter.ParametersHolder> {
      ParametersProvider() {
         super(0);
      }

      @Override
      public final org.koin.core.parameter.ParametersHolder invoke() {
         return org.koin.core.parameter.ParametersHolderKt.parametersOf(SeatMovementBottomSheetFragment.this.getSeat());
      }
   }
}
