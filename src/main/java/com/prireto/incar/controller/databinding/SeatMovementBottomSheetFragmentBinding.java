/*
 * Binds the seat movement bottom sheet, rooted in a ConstraintLayout. It holds a chip group with
 * memory and presets chips, a memory picker and a preset picker, a position text, a preset move
 * text and moving label, and a start movement progress button. bind expects an already inflated
 * tree and searches eleven ids in a fixed order, stopping at the first one missing. The
 * constructor runs only when every lookup succeeds, so all the public fields are non-null.
 */
package com.prireto.incar.controller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.prireto.incar.controller.views.BottomSheetHeaderView;
import com.prireto.incar.controller.views.CheckableProgressButtonView;
import com.prireto.incar.controller.views.HorizontalPickerView;
import com.prireto.landrover.incar.controller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class SeatMovementBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip memoryChip;

  @NonNull
  public final HorizontalPickerView memoryPicker;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final HorizontalPickerView presetPicker;

  /**
   * Despite its name, this field holds an AppCompatTextView, because the cast in bind requires the
   * view under R.id.seatMovementPresetMoveButton to be one.
   */
  @NonNull
  public final AppCompatTextView seatMovementPresetMoveButton;

  @NonNull
  public final AppCompatTextView seatMovementPresetMovingLabel;

  @NonNull
  public final CheckableProgressButtonView seatMovementPresetStartMovement;

  @NonNull
  public final Chip presetsChip;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several parameters share a type (two Chips, two HorizontalPickerViews, three
   * AppCompatTextViews), so swapping arguments would still compile and silently assign the wrong
   * views. The order here mirrors the lookups in bind.
   */
  private SeatMovementBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull BottomSheetHeaderView header, @NonNull Chip memoryChip,
      @NonNull HorizontalPickerView memoryPicker, @NonNull Barrier barrier,
      @NonNull AppCompatTextView position, @NonNull HorizontalPickerView presetPicker,
      @NonNull AppCompatTextView presetMoveButton, @NonNull AppCompatTextView presetMovingLabel,
      @NonNull CheckableProgressButtonView startMovement, @NonNull Chip presetsChip) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.memoryChip = memoryChip;
    this.memoryPicker = memoryPicker;
    this.position = position;
    this.presetPicker = presetPicker;
    this.seatMovementPresetMoveButton = presetMoveButton;
    this.seatMovementPresetMovingLabel = presetMovingLabel;
    this.seatMovementPresetStartMovement = startMovement;
    this.presetsChip = presetsChip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatMovementBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view. If the chip group, header and
    // memory chip exist but seatMovementMemoryHorizontalPicker does not, the message names that id
    // and the remaining seven ids are not searched.
    missingId: {
      id = R.id.seatMovementChipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.seatMovementHeader;
      BottomSheetHeaderView header = (BottomSheetHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.seatMovementMemoryChip;
      Chip memoryChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (memoryChip == null) {
        break missingId;
      }

      id = R.id.seatMovementMemoryHorizontalPicker;
      // HorizontalPickerView and CheckableProgressButtonView are app view classes, so these casts
      // need the layout to declare them, or a subclass, for their ids.
      HorizontalPickerView memoryPicker = (HorizontalPickerView) ViewBindings.findChildViewById(rootView, id);
      if (memoryPicker == null) {
        break missingId;
      }

      id = R.id.seatMovementPickerBarrier;
      // A Barrier is a ConstraintLayout helper rather than a visible widget, yet it is looked up
      // like the others, so removing it from the layout makes bind throw.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.seatMovementPosition;
      AppCompatTextView position = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetHorizontalPicker;
      HorizontalPickerView presetPicker = (HorizontalPickerView) ViewBindings.findChildViewById(rootView, id);
      if (presetPicker == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetMoveButton;
      AppCompatTextView presetMoveButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (presetMoveButton == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetMovingLabel;
      AppCompatTextView presetMovingLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (presetMovingLabel == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetStartMovement;
      CheckableProgressButtonView startMovement = (CheckableProgressButtonView) ViewBindings.findChildViewById(rootView, id);
      if (startMovement == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetsChip;
      Chip presetsChip = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (presetsChip == null) {
        break missingId;
      }

      return new SeatMovementBottomSheetFragmentBinding((ConstraintLayout) rootView, chipGroup, header, memoryChip,
          memoryPicker, barrier, position, presetPicker, presetMoveButton, presetMovingLabel,
          startMovement, presetsChip);
    }
    // The exception reports the missing view by resource name, which is resolved from id only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
