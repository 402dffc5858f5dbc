/*
 * Declares a one-argument function type that also counts as a Kotlin Function.
 */
package app.function;

import kotlin.Function;

public interface UnaryFunction<P1, R> extends Function<R> {
    R apply(P1 p1);
}
