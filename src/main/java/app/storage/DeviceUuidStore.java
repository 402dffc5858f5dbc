/*
 * Supplies a per-install identifier kept in the given preferences under "KeyUuid". getUuid reads
 * through a Kotlin Lazy, so only the first call runs UuidInitializer. That call returns the stored
 * value, or creates, saves and returns a new one. Later calls return the cached string without
 * reading preferences again.
 */
package app.storage;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implementation of UuidStore
 */
public final class DeviceUuidStore implements UuidStore {
    private final SharedPreferences prefs;
    /**
     * Built with kotlin.lazy's default synchronized mode, so concurrent first calls run the
     * initializer once.
     */
    private final Lazy uuidLazy;

    public DeviceUuidStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
        this.uuidLazy = LazyKt.lazy(new UuidInitializer());
    }

    @Override
    public String getUuid() {
        return (String) uuidLazy.getValue();
    }

    final class UuidInitializer extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
        UuidInitializer() {
            super(0);
        }

        // Look up stored UUID from previous session or generate a new one
        @Override
        public final String invoke() {
            // With the null default, a missing key is the only case that triggers creation.
            String storedUuid = DeviceUuidStore.this.prefs.getString("KeyUuid", null);

            if (storedUuid == null) {
                storedUuid = DeviceUuidStore.this.createUuid();
            }

            Intrinsics.checkNotNullExpressionValue(
                    storedUuid,
                    "sharedPreferences.getStr\u2026?: createStoreValidUUID()"
            );

            return storedUuid;
        }
    }

    private String createUuid() {
        // Generate a UUID and store it in the preferences:
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");

        // Remove dashes
        String noDash = kotlin.text.StringsKt.replace(uuid, "-", "", false);

        // apply writes in the background, but the value is returned at once and cached by the
        // Lazy, so later reads in this process never depend on the disk write.
        prefs.edit().putString("KeyUuid", noDash).apply();

        return noDash;
    }
}
