/*
 * Helpers over SeatFlows. flowForSeat picks the left or right flow for a given Seat. mergeSeats
 * combines both flows into one that emits values from either seat as they arrive.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;

import jlr.api.incar.model.Seat;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class SeatFlowKt {
    public static final <T> Flow<T> flowForSeat(SeatFlows<T> seatFlows, Seat seat) {
        Intrinsics.checkNotNullParameter(seatFlows, "<this>");
        Intrinsics.checkNotNullParameter(seat, "seat");
        switch (seat) {
            case Right:
                return seatFlows.getRightFlow();
            case Left:
                return seatFlows.getLeftFlow();
        }

        // Reached only if Seat has a constant that the switch does not cover.
        throw new NoWhenBranchMatchedException();
    }

    public static final <T> Flow<T> mergeSeats(SeatFlows<T> seatFlows) {
        Intrinsics.checkNotNullParameter(seatFlows, "<this>");
        return FlowKt.merge(seatFlows.getLeftFlow(), seatFlows.getRightFlow());
    }
}
