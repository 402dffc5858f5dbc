/*
 * Checks only that the ConnectivityManager is non-null; the instance does not keep it.
 */
package app.wifi;

import android.net.ConnectivityManager;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityHelper {
    public ConnectivityHelper(ConnectivityManager cm) {
        Intrinsics.checkNotNullParameter(cm, "cm");
    }
}
