package app.storage;

import android.content.SharedPreferences;

import app.function.p_2;

import ra.l_2;
import ra.m_2;
import ra.s_2;

final class VehicleRegistryFactory extends m_2<VehicleRegistry> implements p_2<fc.a_2, cc.a_2, VehicleRegistry> {
    public static final VehicleRegistryFactory INSTANCE = new VehicleRegistryFactory();

    VehicleRegistryFactory() {
        super(2);
    }

    @Override
    public final VehicleRegistry k(fc.a_2 $this$single, cc.a_2 it) {
        l_2.e($this$single, "$this$single");
        l_2.e(it, "it");
        dc.c_2 stringQualifier = dc.b_2.b("EncryptedPrefs");
        // Uses the SharedPreferences qualified "EncryptedPrefs", not the default one. The string
        // must match the one in StorageModuleConfig.
        return new PrefsVehicleRegistry((SharedPreferences) $this$single.c(s_2.b(SharedPreferences.class), stringQualifier, null), new w5.e_2());
    }
}
