package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Provides the coroutine context that work is dispatched on.
 */
public interface DispatcherProvider {

    CoroutineContext getDispatcher();
}
