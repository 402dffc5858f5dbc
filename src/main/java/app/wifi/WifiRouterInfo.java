/*
 * Gives router details from WifiManager. The gateway is read from DHCP info and turned into a
 * dotted address, and Wi-Fi counts as enabled only in the ENABLED state.
 */
package app.wifi;

import android.net.wifi.WifiManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

import logging.Logger;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class WifiRouterInfo implements RouterInfo {
    private final WifiManager wifiManager;

    public WifiRouterInfo(WifiManager wifiManager) {
        Intrinsics.checkNotNullParameter(wifiManager, "wifiManager");
        this.wifiManager = wifiManager;
    }

    @Override
    public String getGatewayAddress() {
        String inetAddr = null;
        try {
            // Example: gateway 0x0101A8C0 gives bytes 01 01 A8 C0; reversed, these are C0 A8 01
            // 01, so the address is 192.168.1.1.
            byte[] gatewayBytes = BigInteger.valueOf(wifiManager.getDhcpInfo().gateway).toByteArray();
            Intrinsics.checkNotNullExpressionValue(gatewayBytes,
                    "valueOf(\n               …y.toLong()).toByteArray()");
            // The DHCP gateway value is little-endian; reverse it to network byte order.
            InetAddress inetAddress = InetAddress.getByAddress(ArraysKt.reversedArray(gatewayBytes));
            inetAddr = inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            Logger.error(e, "Unknown host exception trying to get address of router");
        }
        // Null when getByAddress rejects the byte array, after the error has been logged.
        return inetAddr;
    }

    @Override
    public boolean isWifiEnabled() {
        // Enabling, disabling and unknown states all give false.
        return wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }
}
