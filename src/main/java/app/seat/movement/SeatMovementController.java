package app.seat.movement;

import app.core.Result;
import app.core.SeatFlows;

import fa.w_2;

import context.d_2;

import jlr.api.incar.model.Seat;

/**
 * Offers the same seat actions as SeatMovementService but publishes SeatMovement and adds
 * isMoving. It does not extend Action.
 */
public interface SeatMovementController extends SeatFlows<SeatMovement> {
    Object moveFullyRecline(Seat seat, d_2<? super Result<w_2>> continuation);

    boolean isMoving();

    Object moveRecline(Seat seat, d_2<? super Result<w_2>> continuation);

    Object moveUpright(Seat seat, d_2<? super Result<w_2>> continuation);

    Object recallMemorySlot(Seat seat, int slot, d_2<? super Result<w_2>> continuation);

    Object stopMovement(Seat seat, d_2<? super Result<w_2>> continuation);
}
