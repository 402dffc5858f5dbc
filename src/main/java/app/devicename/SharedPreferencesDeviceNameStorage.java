/*
 * Stores the device name in the injected SharedPreferences under the single key "DeviceName".
 * Every instance backed by the same preferences file reads and writes the same value.
 */
package app.devicename;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Guarda el nombre usando SharedPreferences.
 */
public final class SharedPreferencesDeviceNameStorage implements DeviceNameStorage {

  private final SharedPreferences preferences;

  public SharedPreferencesDeviceNameStorage(SharedPreferences sharedPreferences) {
    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
    this.preferences = sharedPreferences;
  }

  @Override
  public String getName() {
    // Returns null until a name has been saved.
    return preferences.getString("DeviceName", null);
  }

  @Override
  public void setName(String name) {
    // apply updates memory at once and writes to disk asynchronously, so an immediate getName sees
    // the new value. A null name removes the key.
    preferences.edit().putString("DeviceName", name).apply();
  }
}
