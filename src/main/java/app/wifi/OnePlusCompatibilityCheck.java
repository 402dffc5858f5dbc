package app.wifi;

import android.os.Build;

import app.core.CompatibilityCheck;
import app.text.TextKt;

import kotlin.jvm.internal.Intrinsics;

public final class OnePlusCompatibilityCheck implements CompatibilityCheck {
    @Override
    public boolean isCompatible() {
        String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
        // Only OnePlus devices on API 29 or later are rejected; the manufacturer name is matched
        // ignoring case.
        return !TextKt.regionMatchesText(manufacturer, "OnePlus", true) ||
                Build.VERSION.SDK_INT < 29;
    }
}
