package app.binding;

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

import c1.a_2;
import c1.b_2;

/**
 * Binds the seat movement sheet. Eleven views are required. The header and barrier are checked and
 * passed to the constructor but are not kept as fields.
 */
@SuppressWarnings("all")
public final class SeatMovementBinding implements a_2 {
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

  @NonNull
  public final AppCompatTextView presetMoveButton;

  @NonNull
  public final AppCompatTextView presetMovingLabel;

  @NonNull
  public final CheckableProgressButtonView startMovement;

  @NonNull
  public final Chip presetsChip;

  private SeatMovementBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull BottomSheetHeaderView header, @NonNull Chip memoryChip,
      @NonNull HorizontalPickerView memoryPicker, @NonNull Barrier barrier,
      @NonNull AppCompatTextView position, @NonNull HorizontalPickerView presetPicker,
      @NonNull AppCompatTextView presetMoveButton, @NonNull AppCompatTextView presetMovingLabel,
      @NonNull CheckableProgressButtonView startMovement, @NonNull Chip presetsChip) {
    this.chipGroup = chipGroup;
    this.memoryChip = memoryChip;
    this.memoryPicker = memoryPicker;
    this.position = position;
    this.presetPicker = presetPicker;
    this.presetMoveButton = presetMoveButton;
    this.presetMovingLabel = presetMovingLabel;
    this.startMovement = startMovement;
    this.presetsChip = presetsChip;
  }

  @NonNull
  public static SeatMovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, breaking to the throw with id still
    // set to that view. A layout missing several views reports only the earliest one.
    missingId: {
      id = R.id.seatMovementChipGroup;
      ChipGroup chipGroup = (ChipGroup) b_2.a(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.seatMovementHeader;
      BottomSheetHeaderView header = (BottomSheetHeaderView) b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.seatMovementMemoryChip;
      Chip memoryChip = (Chip) b_2.a(rootView, id);
      if (memoryChip == null) {
        break missingId;
      }

      id = R.id.seatMovementMemoryHorizontalPicker;
      HorizontalPickerView memoryPicker = (HorizontalPickerView) b_2.a(rootView, id);
      if (memoryPicker == null) {
        break missingId;
      }

      // The barrier is required like every other view, so removing it from the layout makes bind
      // fail even though no field holds it.
      id = R.id.seatMovementPickerBarrier;
      Barrier barrier = (Barrier) b_2.a(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.seatMovementPosition;
      AppCompatTextView position = (AppCompatTextView) b_2.a(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetHorizontalPicker;
      HorizontalPickerView presetPicker = (HorizontalPickerView) b_2.a(rootView, id);
      if (presetPicker == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetMoveButton;
      AppCompatTextView presetMoveButton = (AppCompatTextView) b_2.a(rootView, id);
      if (presetMoveButton == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetMovingLabel;
      AppCompatTextView presetMovingLabel = (AppCompatTextView) b_2.a(rootView, id);
      if (presetMovingLabel == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetStartMovement;
      // The cast throws ClassCastException if the view under this id is not a
      // CheckableProgressButtonView. Only a null result leads to the missing-view error.
      CheckableProgressButtonView startMovement = (CheckableProgressButtonView) b_2.a(rootView, id);
      if (startMovement == null) {
        break missingId;
      }

      id = R.id.seatMovementPresetsChip;
      Chip presetsChip = (Chip) b_2.a(rootView, id);
      if (presetsChip == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share a type: two HorizontalPickerViews,
      // two Chips and three AppCompatTextViews. Swapping any pair still compiles but binds the
      // wrong views. The root must also be a ConstraintLayout for this cast.
      return new SeatMovementBinding((ConstraintLayout) rootView, chipGroup, header, memoryChip,
          memoryPicker, barrier, position, presetPicker, presetMoveButton, presetMovingLabel,
          startMovement, presetsChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
