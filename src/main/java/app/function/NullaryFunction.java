package app.function;

import fa.c_2;

/**
 * Zero-argument member of the arity family; used as owner and parameter supplier.
 */
public interface NullaryFunction<R> extends c_2<R> {
    R get();
}
