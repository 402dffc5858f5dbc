package app.wifi;

import context.Continuation;

public interface WifiConnector {
    /**
     * Suspends until the connection attempt settles, then completes with a Boolean that reports
     * success.
     */
    Object connect(String ssid, String passphrase, Continuation<? super Boolean> continuation);
}
