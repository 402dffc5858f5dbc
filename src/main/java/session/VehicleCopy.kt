@file:JvmName("VehicleCopyKt")

package session

/** A copy of the Java [Vehicle] with another name or hotspot. */
fun Vehicle.copyWith(name: String = this.name, hotspot: Hotspot? = this.hotspot): Vehicle =
	copy(id, name, deviceName, registrationDetails, version, connectedAt, createdAt, configuration, hotspot)
