package app.tailgate.model;

import app.core.Action;
import app.core.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Results come back as Result<Unit> through the continuation. State changes are delivered through
 * observeTailgateState, not through these return values.
 */
public interface TailgateController extends Action {
    Object fetchStatus(Continuation<? super Result<Unit>> continuation);

    Object setPaused(boolean paused, Continuation<? super Result<Unit>> continuation);

    Flow<TailgateState> observeTailgateState();
}
