/*
 * Read-only view of the router: its gateway address and whether Wi-Fi is on.
 */
package app.wifi;

public interface RouterInfo {
    String getGatewayAddress();

    boolean isWifiEnabled();
}
