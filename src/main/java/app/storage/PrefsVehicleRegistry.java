package app.storage;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.m_2;
import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.flow.u_2;

import ra.l_2;

import session.Vehicle;

public final class PrefsVehicleRegistry implements VehicleRegistry {
    private final w5.e_2 gson;
    private final SharedPreferences prefs;
    private final m_2<List<Vehicle>> vehicles;

    public PrefsVehicleRegistry(SharedPreferences sharedPreferences, w5.e_2 gson) {
        l_2.e(sharedPreferences, "sharedPreferences");
        l_2.e(gson, "gson");
        this.prefs = sharedPreferences;
        this.gson = gson;
        // Seeded from storage, then kept current only by the listener below.
        this.vehicles = u_2.a(readVehicles(sharedPreferences));
        this.prefs.registerOnSharedPreferenceChangeListener(
                (prefs,
                 key) -> PrefsVehicleRegistry.onPrefsChanged(this, prefs, key));
    }

    @Override
    public s_2<List<Vehicle>> getVehicles() {
        return this.vehicles;
    }

    private static final void onPrefsChanged(PrefsVehicleRegistry prefsVehicleRegistry,
                                             SharedPreferences prefs, String key) {
        l_2.e(prefsVehicleRegistry, "this$0");
        // Only changes to "registered_vehicles" refresh the list, including writes made by
        // addVehicle and remove.
        if (l_2.a(key, "registered_vehicles")) {
            kotlinx.coroutines.flow.l_2 flow = prefsVehicleRegistry.vehicles;
            l_2.d(prefs, "prefs");
            flow.o(prefsVehicleRegistry.readVehicles(prefs));
        }
    }

    private final List<Vehicle> readVehicles(SharedPreferences sharedPreferences) {
        List<Vehicle> result;
        // A missing set yields an empty list, never null. The set carries no order, so list order
        // may differ from insertion.
        Set<String> items = sharedPreferences.getStringSet("registered_vehicles", null);
        if (items == null) {
            result = null;
        } else {
            result = new ArrayList<>();
            for (String item : items) {
                Vehicle vehicle = (Vehicle) this.gson.i(item, Vehicle.class);
                result.add(vehicle);
            }
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private final void writeVehicles(List<Vehicle> list) {
        // Vehicles that serialize to identical strings collapse into one entry.
        Set<String> items = new LinkedHashSet<>();
        for (Vehicle vehicle : list) {
            items.add(this.gson.s(vehicle));
        }
        this.prefs.edit().putStringSet("registered_vehicles", items).apply();
    }

    @Override
    public void addVehicle(Vehicle vehicle) {
        l_2.e(vehicle, "vehicle");
        // Reads current storage rather than the cached flow value. VehicleMatcher selects entries
        // with the same id before appending.
        List<Vehicle> existing = readVehicles(this.prefs);
        ga.l_2.o(existing, new VehicleMatcher(vehicle));
        existing.add(vehicle);
        writeVehicles(existing);
    }

    @Override
    public boolean remove(String id) {
        l_2.e(id, "id");
        List<Vehicle> existing = readVehicles(this.prefs);
        boolean removed = ga.l_2.o(existing, new VehicleIdMatcher(id));
        // Writes only when something matched, so a miss leaves storage untouched.
        if (removed) {
            writeVehicles(existing);
        }
        return removed;
    }
}
