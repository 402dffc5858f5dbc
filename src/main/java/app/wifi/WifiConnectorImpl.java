/*
 * Connects to a Wi-Fi network given its SSID and WPA2 passphrase, as a suspending call. It
 * requests the network from ConnectivityManager and waits for the callback. The callback binds the
 * whole process to the network and resumes the caller with true or false. A failed compatibility
 * check skips the request entirely.
 */
package app.wifi;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;

import kotlin.Result;
import kotlin.Unit;
import app.core.CompatibilityCheck;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import logging.Logger;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectorImpl implements WifiConnector {
    private final CompatibilityCheck compatibilityCheck;
    private final ConnectivityManager connectivityManager;

    public WifiConnectorImpl(ConnectivityManager connectivityManager,
                             CompatibilityCheck compatibilityCheck) {

        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(compatibilityCheck, "compatibilityCheck");
        this.connectivityManager = connectivityManager;
        this.compatibilityCheck = compatibilityCheck;
    }

    /**
     * Static accessor so the anonymous callback and the cancellation handler can reach the private
     * manager.
     */
    public static final ConnectivityManager getConnectivityManager(WifiConnectorImpl connector) {
        return connector.connectivityManager;
    }

    /**
     * Removes the internet, unmetered, non-VPN, foreground, uncongested, unsuspended and
     * non-roaming requirements. This lets a local-only Wi-Fi network still match, as long as it is
     * trusted, unrestricted and has this SSID and passphrase.
     */
    private final NetworkRequest buildRequest(String ssid, String passphrase) {
        NetworkRequest networkRequest = (new NetworkRequest.Builder())
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                .setNetworkSpecifier((new WifiNetworkSpecifier.Builder()).setSsid(ssid)
                        .setWpa2Passphrase(passphrase)
                        .build())
                .build();
        Intrinsics.checkNotNullExpressionValue(networkRequest, "Builder()\n            .a…   )\n            .build()");
        return networkRequest;
    }

    @Override
    public Object connect(String ssid, String passphrase, Continuation<? super Boolean> cont) {
        // Returns at once without suspending and without registering any callback.
        if (!compatibilityCheck.isCompatible()) {
            return Boxing.boxBoolean(false);
        }
        NetworkRequest networkRequest = buildRequest(ssid, passphrase);
        // Resume mode 1 makes the continuation cancellable; initCancellability must run before
        // callbacks or the cancellation handler can use it.
        CancellableContinuationImpl cancellableImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(cont), 1);
        CancellableContinuation cancellable = cancellableImpl;
        cancellableImpl.initCancellability();

        ConnectivityManager.NetworkCallback method = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                // Process binding routes later sockets over this network; the connect result
                // reports whether the binding succeeded, not only that the network appeared.
                boolean bindProcessToNetwork = getConnectivityManager(WifiConnectorImpl.this).bindProcessToNetwork(network);
                if (bindProcessToNetwork) {
                    Logger.info("Successfully connected to network", new Object[0]);
                } else {
                    Logger.warn("Error binding process to wifi network", new Object[0]);
                }

                // The callback can fire after the caller has been cancelled or resumed; the
                // isActive check keeps it from resuming a second time.
                if (cancellable.isActive()) {

                    Continuation continuation = (Continuation) cancellable;
                    continuation.resumeWith(Boolean.valueOf(bindProcessToNetwork));
                }

            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                Logger.warn("Error connecting to wifi network");
                if (cancellable.isActive()) {

                    Continuation continuation = (Continuation) cancellable;
                    continuation.resumeWith(Boolean.FALSE);
                }

                // Clears any process binding after a failure, so traffic returns to the default
                // network.
                getConnectivityManager(WifiConnectorImpl.this).bindProcessToNetwork(null);

            }
        };
        ConnectivityManager cm = getConnectivityManager(WifiConnectorImpl.this);
        cm.requestNetwork(networkRequest, method);
        // A cancelled connect withdraws its request. A request that found the network stays, as
        // it holds the vehicle's network.
        cancellableImpl.invokeOnCancellation(cause -> {
            cm.unregisterNetworkCallback(method);
            return Unit.INSTANCE;
        });
        // Gives either COROUTINE_SUSPENDED, meaning the callback has not resumed yet, or the value
        // if it already resumed; the caller's coroutine machinery handles both.
        Object result = cancellableImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(cont);
        }

        return result;
    }
}
