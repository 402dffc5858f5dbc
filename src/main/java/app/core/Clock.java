package app.core;

/**
 * Provides the current time in milliseconds.
 */
public interface Clock {
    long nowMillis();
}
