/*
 * Keeps registered vehicles as a set of JSON strings under "registered_vehicles" and mirrors them
 * as a list in a StateFlow. The constructor loads the current list and then registers a change
 * listener. addVehicle and remove reread the stored list, edit it and write it back. The flow is
 * not set by them directly: the write fires the listener, which reloads the list into the flow.
 */
package app.storage;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import session.Vehicle;

public final class PrefsVehicleRegistry implements VehicleRegistry {
    private final com.google.gson.Gson gson;
    private final SharedPreferences prefs;
    /**
     * Seeded before the listener is registered, so the listener always has a flow to update.
     */
    private final MutableStateFlow<List<Vehicle>> vehicles;
    // SharedPreferences holds its listeners weakly: the registry keeps its own, or it stops hearing of changes.
    private final SharedPreferences.OnSharedPreferenceChangeListener listener =
            (prefs, key) -> PrefsVehicleRegistry.onPrefsChanged(this, prefs, key);

    public PrefsVehicleRegistry(SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.prefs = sharedPreferences;
        this.gson = gson;
        this.vehicles = StateFlowKt.MutableStateFlow(readVehicles(sharedPreferences));
        this.prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public StateFlow<List<Vehicle>> getVehicles() {
        return this.vehicles;
    }

    private static final void onPrefsChanged(PrefsVehicleRegistry prefsVehicleRegistry,
                                             SharedPreferences prefs, String key) {
        Intrinsics.checkNotNullParameter(prefsVehicleRegistry, "this$0");
        // Changes to any other key leave the flow as it is.
        if (Intrinsics.areEqual(key, "registered_vehicles")) {
            kotlinx.coroutines.flow.MutableStateFlow flow = prefsVehicleRegistry.vehicles;
            Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
            flow.setValue(prefsVehicleRegistry.readVehicles(prefs));
        }
    }

    private final List<Vehicle> readVehicles(SharedPreferences sharedPreferences) {
        List<Vehicle> result;
        // The list follows the returned set's iteration order, not necessarily the order in which
        // vehicles were added.
        Set<String> items = sharedPreferences.getStringSet("registered_vehicles", null);
        if (items == null) {
            result = null;
        } else {
            result = new ArrayList<>();
            for (String item : items) {
                // Each string is parsed on its own; a malformed entry makes Gson throw out of
                // readVehicles and out of whichever caller invoked it.
                Vehicle vehicle = (Vehicle) this.gson.fromJson(item, Vehicle.class);
                result.add(vehicle);
            }
        }
        // A missing key yields an empty list. Every path returns a fresh ArrayList, so addVehicle
        // and remove can edit it.
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    private final void writeVehicles(List<Vehicle> list) {
        // Vehicles that serialize to the same JSON collapse into one set entry.
        Set<String> items = new LinkedHashSet<>();
        for (Vehicle vehicle : list) {
            items.add(this.gson.toJson(vehicle));
        }
        // The commit of this edit fires the listener, which is what refreshes the flow.
        this.prefs.edit().putStringSet("registered_vehicles", items).apply();
    }

    @Override
    public void addVehicle(Vehicle vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        List<Vehicle> existing = readVehicles(this.prefs);
        // Drops every stored vehicle with the same id before appending, so adding id "A" when "A"
        // is stored replaces it rather than duplicating it.
        kotlin.collections.CollectionsKt.removeAll(existing, new VehicleMatcher(vehicle));
        existing.add(vehicle);
        writeVehicles(existing);
    }

    @Override
    public boolean remove(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        List<Vehicle> existing = readVehicles(this.prefs);
        boolean removed = kotlin.collections.CollectionsKt.removeAll(existing, new VehicleIdMatcher(id));
        // An unknown id writes nothing, so neither the preferences nor the flow change.
        if (removed) {
            writeVehicles(existing);
        }
        return removed;
    }
}
