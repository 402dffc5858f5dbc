/*
 * Declares a three-argument function type that also counts as a Kotlin Function.
 */
package app.function;

import kotlin.Function;

public interface TernaryFunction<P1, P2, P3, R> extends Function<R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
