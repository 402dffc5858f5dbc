/*
 * Declares a five-argument function type that also counts as a Kotlin Function.
 */
package app.function;

import kotlin.Function;

public interface QuinaryFunction<P1, P2, P3, P4, P5, R> extends Function<R> {
    R apply(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
