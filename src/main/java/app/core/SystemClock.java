/*
 * Clock backed by System.currentTimeMillis, giving wall-clock milliseconds since the Unix epoch.
 */
package app.core;

public final class SystemClock implements Clock {

    @Override
    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
