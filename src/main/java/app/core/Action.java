package app.core;

/**
 * Callback without arguments.
 */
public interface Action {

    void perform();
}
