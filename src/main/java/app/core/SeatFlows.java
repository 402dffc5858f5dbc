package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * Flows for the left and the right seat.
 */
public interface SeatFlows<T> {
    Flow<T> getLeftFlow();

    Flow<T> getRightFlow();
}
