package app.seat.movement;

import app.core.Action;
import app.core.Result;
import app.core.SeatFlows;

import fa.w_2;

import context.d_2;

import jlr.api.incar.model.Seat;

/**
 * Each seat action reports its outcome as a Result through the continuation. State is published as
 * SeatMovementState.
 */
public interface SeatMovementService extends Action, SeatFlows<SeatMovementState> {
    Object moveFullyRecline(Seat seat, d_2<? super Result<w_2>> continuation);

    Object moveRecline(Seat seat, d_2<? super Result<w_2>> continuation);

    Object moveUpright(Seat seat, d_2<? super Result<w_2>> continuation);

    Object recallMemorySlot(Seat seat, int slot, d_2<? super Result<w_2>> continuation);

    Object stopMovement(Seat seat, d_2<? super Result<w_2>> continuation);
}
