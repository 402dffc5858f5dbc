package session;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleSourceKt {
    /**
     * Reads the StateFlow's current value once and does not subscribe to later changes.
     */
    public static final VehicleStateSource.VehicleState getState(VehicleStateSource vehicleStateSource) {
        Intrinsics.checkNotNullParameter(vehicleStateSource, "<this>");
        return (VehicleStateSource.VehicleState) vehicleStateSource.observeState().getValue();
    }

    /**
     * Returns a vehicle only while the state is Started. Idle and Interrupted give null.
     */
    public static final Vehicle getStartedVehicle(VehicleStateSource vehicleStateSource) {
        VehicleStateSource.VehicleState state = getState(vehicleStateSource);
        VehicleStateSource.VehicleState.Started started = state instanceof VehicleStateSource.VehicleState.Started ? (VehicleStateSource.VehicleState.Started) state : null;
        if (started != null) {
            return started.getVehicle();
        }
        return null;
    }
}
