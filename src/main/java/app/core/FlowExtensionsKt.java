package app.core;

import kotlinx.coroutines.channels.BufferOverflow;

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
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(
                /* replay = */ 1,
                /* extraBufferCapacity = */ 0,
                BufferOverflow.DROP_OLDEST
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flow, "<this>");
        return kotlin.collections.CollectionsKt.last(
                flow.getReplayCache()
        );
    }

    /**
     * Emits the last cached value again; returns false when the cache is empty.
     */
    public static final <T> boolean emitLatest(MutableSharedFlow<T> flow) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flow, "<this>");
        return flow.getReplayCache().isEmpty()
                ? false
                : flow.tryEmit(
                        kotlin.collections.CollectionsKt.last(
                                flow.getReplayCache()
                        )
                );
    }
}
