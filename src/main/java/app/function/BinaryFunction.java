package app.function;

import fa.c_2;

/**
 * Two-argument member of the arity family; arguments are applied in order.
 */
public interface BinaryFunction<P1, P2, R> extends c_2<R> {
    R apply(P1 p1, P2 p2);
}
