package app.storage;

import android.content.SharedPreferences;

import app.function.p_2;

import ra.l_2;
import ra.m_2;
import ra.s_2;

final class ClimateStoreFactory extends m_2<UuidStore> implements p_2<fc.a_2, cc.a_2, UuidStore> {
    public static final ClimateStoreFactory INSTANCE = new ClimateStoreFactory();

    ClimateStoreFactory() {
        super(2);
    }

    @Override
    public final UuidStore k(fc.a_2 $this$single, cc.a_2 it) {
        l_2.e($this$single, "$this$single");
        l_2.e(it, "it");
        dc.c_2 stringQualifier = dc.b_2.b("EncryptedPrefs");
        // Binds to the "EncryptedPrefs" SharedPreferences. The qualifier string must match
        // StorageModuleConfig exactly.
        return new DeviceUuidStore((SharedPreferences) $this$single.c(s_2.b(SharedPreferences.class), stringQualifier, null));
    }
}
