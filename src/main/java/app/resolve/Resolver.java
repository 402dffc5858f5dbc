/*
 * resolve takes a Deferred, whose get yields a T, and returns a T.
 */
package app.resolve;

public interface Resolver {

    interface Deferred<T> {
        T get();
    }

    <T> T resolve(Deferred<T> deferred);
}
