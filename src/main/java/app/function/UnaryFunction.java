package app.function;

import fa.c_2;

/**
 * One-argument member of the arity family; P1 is the argument type.
 */
public interface UnaryFunction<P1, R> extends c_2<R> {
    R apply(P1 p1);
}
