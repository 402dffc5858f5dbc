package app.tailgate.model;

import app.core.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * isActive reads the current state without suspending. setActive and refresh report their outcome
 * as Result<Unit>.
 */
public interface TailgateStore {
    boolean isActive();

    Flow<Tailgate> observeState();

    Object refresh(Continuation<? super Result<Unit>> continuation);

    Object setActive(boolean active, Continuation<? super Result<Unit>> continuation);
}
