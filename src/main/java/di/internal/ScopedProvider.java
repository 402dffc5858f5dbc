package di.internal;

import di.internal.b_2;

import f8.a_2;

/**
 * A scoped provider which lazily creates and caches its value.
 * <p>
 * {@link ScopedProvider} caches a value returned from a factory
 * provider when the {@link #get()} method is first called.
 */
public final class ScopedProvider<T> implements a_2<T> {
    /**
     * Sentinel that no provider result can equal, so a provider returning null still counts as
     * initialized and is not called again.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile a_2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(a_2<T> provider){
        this.provider = provider;
    }

    /**
     * Returns a singleton-scoped provider based on the given provider.
     */
    public static <P extends a_2<T>, T> a_2<T> of(P provider){
        b_2.b(provider);
        if(provider instanceof ScopedProvider)
            return provider;

        return new ScopedProvider<>(provider);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get(){
        Object result = instance;
        // Double-checked locking: the volatile read skips the lock once a value is cached, and the
        // second read under the lock stops two threads from both calling the factory.
        if(result == UNINITIALIZED){
            synchronized(this){
                result = instance;
                if(result == UNINITIALIZED){
                    result = provider.get();
                    // If provider.get() re-entered get() on this thread (the lock is reentrant)
                    // and cached a value, this throws unless both calls returned the same object.
                    instance = checkResult(instance, result);
                    // Dropping the factory once the value is cached lets it be collected; the
                    // factory is never read again.
                    provider = null;
                }
            }
        }

        return (T)result;
    }

    /**
     * Guards against some forms of reentrant Injection.
     */
    public static Object checkResult(Object previous, Object newResult){
        boolean alreadyInitialized =(previous != UNINITIALIZED);
        if(alreadyInitialized && (previous != newResult)){
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + previous + " & " + newResult + ". This is likely due to a circular dependency.");
        }

        return newResult;
    }
}
