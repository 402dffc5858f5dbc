/*
 * Both check methods have empty bodies, and getAcceptedIssuers returns an empty array. One
 * instance is wrapped in a one-element TrustManager array when the class loads. The companion's
 * getTrustManagers hands out that array wherever a TrustManager array is needed.
 */
package app.core;

import android.annotation.SuppressLint;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Trust manager that accepts every certificate without validation.
 */
@SuppressLint("TrustAllX509TrustManager")
public final class TrustAllManager implements X509TrustManager {

    /**
     * Shared trust manager array used when bypassing certificate validation.
     */
    private static final TrustManager[] trustManagers = new TrustManager[]{new TrustAllManager()};

    public static final Companion companion = new Companion(null);

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TrustManager[] getTrustManagers() {
            // Returns the same array on every call, so any change one caller makes to it is seen
            // by all callers.
            return TrustAllManager.trustManagers;
        }
    }
}
