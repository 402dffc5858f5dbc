/*
 * Produces a display name for the device from Android settings. It tries four settings keys in a
 * fixed order and falls back to the build's manufacturer and model. Each key is read through its
 * own Kotlin Lazy, created in the constructor, so each settings lookup runs at most once per
 * instance, a null result is cached too, and later changes to a setting are not seen. The inner
 * Init lambdas reach the ContentResolver through the static getResolver accessor.
 */
package app.devicename;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsDeviceNameProvider implements DeviceNameProvider {
    private final Lazy bluetoothNameLazy;
    private final Lazy globalNameLazy;
    private final Lazy lockScreenInfoLazy;
    /**
     * The Init lambdas read this only when their Lazy is first evaluated, which may be long after
     * construction.
     */
    private final ContentResolver resolver;
    private final Lazy systemNameLazy;

    final class GlobalNameInit extends Lambda<String> implements Function0<String> {
        GlobalNameInit() {
            super(0);
        }

        @Override
        public final String invoke() {
            // Settings.Global.getString returns null when the key is absent, which sends
            // getDeviceName on to the next source.
            return Settings.Global.getString(SettingsDeviceNameProvider.getResolver(SettingsDeviceNameProvider.this), "device_name");
        }
    }

    final class BluetoothNameInit extends Lambda<String> implements Function0<String> {
        BluetoothNameInit() {
            super(0);
        }

        @Override
        public final String invoke() {
            return Settings.System.getString(SettingsDeviceNameProvider.getResolver(SettingsDeviceNameProvider.this), "bluetooth_name");
        }
    }

    final class SystemNameInit extends Lambda<String> implements Function0<String> {
        SystemNameInit() {
            super(0);
        }

        @Override
        public final String invoke() {
            return Settings.System.getString(SettingsDeviceNameProvider.getResolver(SettingsDeviceNameProvider.this), "device_name");
        }
    }

    final class LockScreenInfoInit extends Lambda<String> implements Function0<String> {
        LockScreenInfoInit() {
            super(0);
        }

        @Override
        public final String invoke() {
            // This reads the secure table; when the value is unset, the chain ends at the Build
            // fallback.
            return Settings.Secure.getString(SettingsDeviceNameProvider.getResolver(SettingsDeviceNameProvider.this), "lock_screen_owner_info");
        }
    }

    public SettingsDeviceNameProvider(ContentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.resolver = resolver;
        this.globalNameLazy = LazyKt.lazy(new GlobalNameInit());
        this.systemNameLazy = LazyKt.lazy(new SystemNameInit());
        this.bluetoothNameLazy = LazyKt.lazy(new BluetoothNameInit());
        this.lockScreenInfoLazy = LazyKt.lazy(new LockScreenInfoInit());
    }

    /**
     * The four Init lambdas call this to reach the private resolver.
     */
    public static final ContentResolver getResolver(SettingsDeviceNameProvider settingsDeviceNameProvider) {
        return settingsDeviceNameProvider.resolver;
    }

    private final String getGlobalName() {
        return (String) this.globalNameLazy.getValue();
    }

    private final String getBluetoothName() {
        return (String) this.bluetoothNameLazy.getValue();
    }

    private final String getSystemName() {
        return (String) this.systemNameLazy.getValue();
    }

    private final String getLockScreenInfo() {
        return (String) this.lockScreenInfoLazy.getValue();
    }

    // Uses the first non-empty settings value, else manufacturer and model.
    @Override
    public String getDeviceName() {
        CharSequence deviceName;
        // The order is global device_name, system device_name, system bluetooth_name, then secure
        // lock_screen_owner_info. Each getter is called twice per test, but the Lazy makes the
        // second call a cached read. For example, with the global value unset and the system
        // device_name set to "Den", the result is "Den".
        if (getGlobalName() == null || getGlobalName().length() == 0) {
            if (getSystemName() == null || getSystemName().length() == 0) {
                if (getBluetoothName() == null || getBluetoothName().length() == 0) {
                    // Only length is tested, so a whitespace-only value such as " " counts as
                    // present and is returned as the name.
                    if (getLockScreenInfo() == null || getLockScreenInfo().length() == 0) {
                        // Reached when all four values are null or empty. With MANUFACTURER
                        // "Maker" and MODEL "M1" the result is "Maker M1". Neither part is
                        // trimmed, and a null field would appear as the text null.
                        deviceName = Build.MANUFACTURER + ' ' + Build.MODEL;
                    } else {
                        deviceName = getLockScreenInfo();
                        // The enclosing branch has already ruled out null, so this Kotlin check
                        // cannot fail here.
                        Intrinsics.checkNotNullExpressionValue(deviceName, "systemLockScreenInfo");
                    }
                } else {
                    deviceName = getBluetoothName();
                    Intrinsics.checkNotNullExpressionValue(deviceName, "systemBluetoothName");
                }
            } else {
                deviceName = getSystemName();
                Intrinsics.checkNotNullExpressionValue(deviceName, "systemDeviceName");
            }
        } else {
            deviceName = getGlobalName();
            Intrinsics.checkNotNullExpressionValue(deviceName, "globalDeviceName");
        }
        return (String) deviceName;
    }
}
