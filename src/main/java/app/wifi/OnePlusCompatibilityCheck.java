/*
 * Reports whether Wi-Fi connection requests are allowed on this device, judged by manufacturer and
 * SDK level.
 */
package app.wifi;

import android.os.Build;

import app.core.CompatibilityCheck;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class OnePlusCompatibilityCheck implements CompatibilityCheck {
    @Override
    public boolean isCompatible() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        // The result is false only when the manufacturer matches case-insensitively and SDK_INT is
        // 29 or higher; for example, a match on SDK 30 gives false.
        return !StringsKt.equals(manufacturer, "OnePlus", true) ||
                Build.VERSION.SDK_INT < 29;
    }
}
