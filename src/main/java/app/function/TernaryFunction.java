package app.function;

import fa.c_2;

/**
 * Three-argument member of the arity family; arguments are applied in order.
 */
public interface TernaryFunction<P1, P2, P3, R> extends c_2<R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
