package beltavex;

import api.request.ApiRequest;
import api.request.RequestBuilderExtensionsKt;

import fa.w_2;

import jlr.api.incar.model.Seat;

import app.function.l_2;

import ra.m_2;

/**
 * Sets the action and, when given, the seat on a request builder.
 */
public final class ActionSeatBlock extends m_2 implements l_2 {
    final SeatCommand $action;
    final Seat $seat;

    public ActionSeatBlock(SeatCommand $action, Seat seat) {
        super(1);
        this.$action = $action;
        this.$seat = seat;
    }

    public final void configure(ApiRequest.Builder $receiver) {
        ra.l_2.e($receiver, "$this$$receiver");
        $receiver.action(this.$action);
        // A null seat leaves the builder's seat unset instead of writing null, so a seatless
        // command carries only its action.
        Seat seat = this.$seat;
        if (seat != null) {
            $receiver.seat(seat);
        }
        // Runs last, after the action and the optional seat are applied.
        RequestBuilderExtensionsKt.bodyFromOne($receiver);
    }

    @Override
    public Object m(Object o) {
        configure((ApiRequest.Builder) o);
        return w_2.a;
    }
}
