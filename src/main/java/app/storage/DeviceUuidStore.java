package app.storage;

import android.content.SharedPreferences;

import fa.g_2;
import fa.i_2;

import java.util.UUID;

import ra.l_2;
import ra.m_2;

/**
 * Implementation of UuidStore
 */
public final class DeviceUuidStore implements UuidStore {
    private final SharedPreferences prefs;
    private final g_2 uuidLazy;

    public DeviceUuidStore(SharedPreferences sharedPreferences) {
        l_2.e(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
        // The UUID is resolved once per instance, on the first getUuid call.
        this.uuidLazy = i_2.b(new UuidInitializer());
    }

    @Override
    public String getUuid() {
        return (String) uuidLazy.getValue();
    }

    final class UuidInitializer extends m_2<String> implements qa.a_2<String> {
        UuidInitializer() {
            super(0);
        }

        // Look up stored UUID from previous session or generate a new one
        @Override
        public final String d() {
            // A value stored by an earlier run is reused as is, so the ID stays stable across
            // launches.
            String storedUuid = DeviceUuidStore.this.prefs.getString("KeyUuid", null);

            if (storedUuid == null) {
                storedUuid = DeviceUuidStore.this.createUuid();
            }

            l_2.d(
                    storedUuid,
                    "sharedPreferences.getStr\u2026?: createStoreValidUUID()"
            );

            return storedUuid;
        }
    }

    private String createUuid() {
        // Generate a UUID and store it in the preferences:
        String uuid = UUID.randomUUID().toString();
        l_2.d(uuid, "randomUUID().toString()");

        // Remove dashes
        String noDash = za.g_2.t(uuid, "-", "", false, 4, null);

        // apply persists asynchronously; the returned value is usable at once.
        prefs.edit().putString("KeyUuid", noDash).apply();

        return noDash;
    }
}
