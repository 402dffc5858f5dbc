/*
 * Declares a no-argument supplier type that also counts as a Kotlin Function.
 */
package app.function;

import kotlin.Function;

public interface NullaryFunction<R> extends Function<R> {
    R get();
}
