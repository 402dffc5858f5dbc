package app.core;

import fa.m_2;

import jlr.api.incar.model.Seat;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ra.l_2;

public final class SeatFlowKt {
    public static final <T> Flow<T> flowForSeat(SeatFlows<T> seatFlows, Seat seat) {
        l_2.e(seatFlows, "<this>");
        l_2.e(seat, "seat");
        switch (seat) {
            case Right:
                return seatFlows.getRightFlow();
            case Left:
                return seatFlows.getLeftFlow();
        }

        throw new m_2();
    }

    public static final <T> Flow<T> mergeSeats(SeatFlows<T> seatFlows) {
        l_2.e(seatFlows, "<this>");
        return FlowKt.merge(seatFlows.getLeftFlow(), seatFlows.getRightFlow());
    }
}
