/*
 * Configures an ApiRequest builder for one seat command. invoke passes the builder to configure,
 * which sets the captured action, then sets the seat only if one was captured, and calls
 * bodyFromOne last, after the action and seat are in place.
 */
package beltavex;

import api.request.ApiRequest;
import api.request.RequestBuilderExtensionsKt;

import kotlin.Unit;

import jlr.api.incar.model.Seat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Sets the action and, when given, the seat on a request builder.
 */
public final class ActionSeatBlock extends Lambda<Unit> implements Function1<ApiRequest.ApiRequestBuilder, Unit> {
    final SeatCommand $action;
    final Seat $seat;

    public ActionSeatBlock(SeatCommand $action, Seat seat) {
        super(1);
        this.$action = $action;
        this.$seat = seat;
    }

    public final void configure(ApiRequest.ApiRequestBuilder $receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($receiver, "$this$$receiver");
        $receiver.action(this.$action);
        Seat seat = this.$seat;
        // With a null seat, the builder's seat setter is never called.
        if (seat != null) {
            $receiver.seat(seat);
        }
        RequestBuilderExtensionsKt.bodyFromOne($receiver);
    }

    @Override
    public Unit invoke(ApiRequest.ApiRequestBuilder o) {
        configure(o);
        return Unit.INSTANCE;
    }
}
