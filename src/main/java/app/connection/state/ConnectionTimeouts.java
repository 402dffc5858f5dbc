/*
 * Exposes a fixed connection timeout of 20 seconds, converted once to 20000 milliseconds when the
 * class loads.
 */
package app.connection.state;

import java.util.concurrent.TimeUnit;

public final class ConnectionTimeouts {
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(20);

    public static final long getTimeoutMillis() {
        return timeoutMillis;
    }
}
