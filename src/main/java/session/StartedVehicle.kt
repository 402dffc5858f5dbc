@file:JvmName("StartedVehicleKt")

package session

/** [getStartedVehicle] in the call form getStartedVehicle(source). */
fun getStartedVehicle(source: VehicleStateSource): Vehicle? = source.getStartedVehicle()
