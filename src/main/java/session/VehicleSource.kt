/*
 * Reads the current state from the source's StateFlow, and its vehicle once started.
 */
@file:JvmName("VehicleSourceKt")

package session

fun VehicleStateSource.getState(): VehicleStateSource.VehicleState = observeState().value

/**
 * Null for Idle and Interrupted.
 */
fun VehicleStateSource.getStartedVehicle(): Vehicle? = (getState() as? VehicleStateSource.VehicleState.Started)?.vehicle
