package app.core;

import db.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class FlowExtensionsKt {

    /**
     * Creates a shared flow that replays the most recent value to new subscribers
     * and drops the oldest value when the buffer is full. A non-null initial value
     * is emitted right away.
     */
    public static final <T> MutableSharedFlow<T> createSharedFlow(T initialValue) {
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow$default(
                /* replay = */ 1,
                /* extraBufferCapacity = */ 0,
                e_2.DROP_OLDEST,
                2,
                null
        );
        if (initialValue != null) {
            flow.tryEmit(initialValue);
        }
        return flow;
    }

    /**
     * Returns the last value in the replay cache of this shared flow.
     */
    public static final <T> T lastValueOf(SharedFlow<? extends T> flow) {
        ra.l_2.e(flow, "<this>");
        return ga.l_2.B(
                flow.getReplayCache()
        );
    }

    /**
     * Emits the last cached value again; returns false when the cache is empty.
     */
    public static final <T> boolean emitLatest(MutableSharedFlow<T> flow) {
        ra.l_2.e(flow, "<this>");
        return flow.getReplayCache().isEmpty()
                ? false
                : flow.tryEmit(
                        ga.l_2.B(
                                flow.getReplayCache()
                        )
                );
    }
}
