package app.cabin.climate;

import app.core.Action;

import context.d_2;

import kotlinx.coroutines.flow.a_2;

/**
 * Lock and auto settings are written here, and resulting states come from observeStates.
 */
public interface ClimateStateStore extends Action {

    Object setLocked(boolean lock, d_2<? super Exception> continuation);

    Object setAutoClimate(boolean enable, d_2<? super Exception> continuation);

    a_2<ClimateState> observeStates();
}
