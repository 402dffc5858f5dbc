package app.storage;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import session.Vehicle;

/**
 * <p>
 * Interface representing a registry for storing and accessing info
 * about registered vehicles.
 */
public interface VehicleRegistry {

    /**
     * The list is refreshed whenever the stored vehicle set changes.
     */
    StateFlow<List<Vehicle>> getVehicles();

    void addVehicle(Vehicle vehicle);

    /**
     * @param vin The id of the vehicle to remove.
     * @return True if a vehicle was removed, false otherwise.
     */
    boolean remove(String vin);
}
