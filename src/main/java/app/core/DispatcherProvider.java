package app.core;

import context.g_2;

/**
 * Provides the coroutine context that work is dispatched on.
 */
public interface DispatcherProvider {

    g_2 getDispatcher();
}
