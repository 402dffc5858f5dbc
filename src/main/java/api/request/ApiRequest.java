package api.request;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import jlr.api.incar.model.Seat;

import beltavex.SeatCommand;
import beltavex.SeatTarget;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable once built. The builder block runs exactly once, inside the constructor.
 */
public final class ApiRequest {
    private final RequestBody body;
    private final SeatTarget request;

    public final RequestBody getBody() {
        return this.body;
    }

    public final SeatTarget getRequest() {
        return this.request;
    }

    /**
     * The block fills a fresh builder. Both action and body must be set afterwards, or
     * construction throws.
     */
    public ApiRequest(Function1<? super ApiRequest.ApiRequestBuilder, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        ApiRequest.ApiRequestBuilder requestBuilder = new ApiRequest.ApiRequestBuilder();
        block.invoke(requestBuilder);

        final SeatCommand action = requestBuilder.getAction();
        if (action == null) {
            // action has no default, so every request must name one.
            throw new IllegalArgumentException("Action cannot be null; please specify a request action".toString());
        } else {
            final RequestBody body = requestBuilder.getBody();
            // The builder starts with the empty body, so this fails only if the block clears the
            // body.
            if (body == null) {
                throw new IllegalArgumentException("Request body cannot be null; if there is no request body please use EmptyRequestBody.INSTANCE".toString());
            } else {
                // The seat may still be null here, because the builder never requires one.
                this.request = new SeatTarget(action, requestBuilder.getSeat());
                this.body = body;
            }
        }
    }

    /**
     * Mutable and single-use. setAction accepts null, while action() rejects it.
     */
    public final static class ApiRequestBuilder {
        private SeatCommand action;
        private Seat seat;
        private RequestBody body;

        public final ApiRequest.ApiRequestBuilder action(SeatCommand action) {
            Intrinsics.checkNotNullParameter(action, "action");
            setAction(action);
            return this;
        }

        public final SeatCommand getAction() {
            return this.action;
        }

        public final RequestBody getBody() {
            return this.body;
        }

        public final Seat getSeat() {
            return this.seat;
        }

        public final ApiRequest.ApiRequestBuilder seat(Seat seat) {
            Intrinsics.checkNotNullParameter(seat, "seat");
            setSeat(seat);
            return this;
        }

        public final void setAction(SeatCommand action) {
            this.action = action;
        }

        public final void setBody(RequestBody body) {
            Intrinsics.checkNotNullParameter(body, "<set-?>");
            this.body = body;
        }

        public final void setSeat(Seat seat) {
            this.seat = seat;
        }

        public ApiRequestBuilder() {
            // The default body lets requests without a payload skip setting one.
            body = EmptyRequestBody.Companion.getInstance();
        }
    }
}
