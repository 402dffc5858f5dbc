/*
 * Supplies the kotlinx.coroutines Default dispatcher as the context that DispatcherProvider users
 * dispatch work on.
 */
package app.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    @Override
    public CoroutineDispatcher getDispatcher() {
        return Dispatchers.getDefault();
    }
}
