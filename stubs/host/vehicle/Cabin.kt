/*
 * Stand-in for the vehicle (a device the project does not have), written from the app's own requests: what the
 * vehicle has (VehicleDescription) and the state of its cabin features (Cabin). StandInVehicle answers from here.
 * Booleans go out as the numbers 1/0 where a frame's data is a single value, as JSON booleans inside objects.
 */
package vehicle

import com.google.gson.JsonElement

/** What the vehicle has; everything is supported by default. Tests change it before the app asks for it. */
class VehicleDescription {
	// BaseCapabilities (1011): a CSV line of 13 fields, in this order
	var massage = true
	var executiveSeat = true
	var doorArmRest = true
	var calfRest = "11" // "00" none, "10" left, "01" right, "11" both
	var centreArmRest = true
	var blower = 2 // 0 none, 1 shared, 2 independent, 3 shared with booster
	var airDistribution = 2 // 0 none, 1 left and right, 2 independent
	var airTemperature = 2 // 0 none, 1 shared, 2 independent
	var rearChiller = true
	var footRest = true
	var handOfDrive = 1 // 1 left-hand drive, 2 right-hand drive (also HandOfDrive 1033)
	var convenientSeatFold = true
	var heatedOnlySeat = false
	var brand = 1 // GetBrand 1019
	var model = 43 // GetModel 1028, a vehicle type id
	var powerTrain = "BEV" // PowerTrainType 2002: ICE, MHEV, FHEV, PHEV or BEV

	/** ExtendedCapabilities (2001): feature id → its functionality (null: none). An id left out is not supported. */
	val features: MutableMap<Int, Any?> = linkedMapOf(
		11 to mapOf("settingsAvailable" to listOf(1, 2, 3, 4, 5)), // auto fan speeds
		12 to mapOf("settingsAvailable" to listOf(0, 1, 2, 3)), // electric vent positions
		13 to null, // second-row chiller
		21 to null, // passenger seat away
		22 to mapOf("volumeAdjustmentSupported" to true, "minimumVolume" to 0, "maximumVolume" to 30, "volumeIncrement" to 1,
			"brightnessAdjustmentSupported" to true, "minimumBrightness" to 1, "maximumBrightness" to 10, "brightnessIncrement" to 1),
		23 to null, // media
		24 to null, // profiles
		25 to mapOf("leisureBatteryFitted" to true, "poweredTailgateFitted" to true),
		26 to mapOf("memorySlotsAvailable" to listOf(1, 2, 3)),
	)

	fun baseCapabilities() = listOf(bit(massage), bit(executiveSeat), bit(doorArmRest), calfRest, bit(centreArmRest), blower,
		airDistribution, airTemperature, bit(rearChiller), bit(footRest), handOfDrive, bit(convenientSeatFold), bit(heatedOnlySeat)).joinToString(",")

	fun extendedCapabilities() = mapOf("features" to features.map { (id, functionality) -> mapOf("id" to id, "functionality" to functionality) })

	/** One value of a feature's functionality, e.g. `functionality(26, "memorySlotsAvailable")`. */
	fun functionality(id: Int, key: String) = (features[id] as? Map<*, *>)?.get(key)
}

/** The state of one seat side (position 1 left, 2 right). */
class SeatState {
	var massageActive = false
	var massageProgram = 1
	var massageIntensity = 3
	var massageZone = 1
	var seatTemperatureActive = false
	var seatTemperatureIntensity = 0 // 0 off, 1 min heat, 2 min cool, 3 mid heat, 4 mid cool, 5 max heat, 6 max cool, 7 auto
	var seatTemperatureMode = 0 // 0 bottom and back, 1 back only, 2 bottom only, 3 off
	var doorArmRest = false
	var calfRest = false
	var temperature = 21.5
	var airDistribution = 2 // 1 foot, 2 face, 3 both (0 none)
	var ventPosition = 0
	var ventsLocked = false
	var rearSeatPosition = 0 // console rest state code (1 fully folded)
	var screenEnabled = true // rear-seat entertainment
	var screenBrightness = 5
	var screenLocked = false
	var screenState = "READY"
	var seatPosition = "HOME" // seat movement: HOME, MOVING, MID_TRAVEL, RECLINED, FULLY_RECLINED, …
	var seatTarget: String? = null // where a MOVING seat goes
	var seatTravel = 0 // counts the journeys, so that a stopped one does not arrive
}

class MediaSource(val id: Int, val name: String, val type: Int)
class Track(val title: String, val artist: String, val album: String)

class Profile(val id: Int, var name: String, var avatar: Int, var active: Boolean = false, var position: String = "REAR_LEFT",
	var linked: Boolean = true, var authenticated: Boolean = false, var pinRemembered: Boolean = false, val pin: String = "1234") {
	var retries = 3

	fun toJson() = mapOf("profileID" to id, "name" to name, "avatarID" to avatar,
		"activation" to mapOf("active" to active, "editable" to true, "position" to position),
		"offBoardLinkStatus" to mapOf("linked" to linked, "authenticated" to authenticated, "transferable" to linked,
			"userId" to "user-$id", "pinRemembered" to pinRemembered))
}

/** What a request gives: the reply's data (null: no reply, Unit: a reply without data) and the notifications to push. */
/** [arrival]: run after [Cabin.travelMs]; when it returns true, its pushes go out then. */
class Answer(val reply: Any?, val pushes: List<Pair<Int, Int>> = emptyList(), val later: Boolean = false, val arrival: (Cabin.() -> Boolean)? = null)

/** The cabin features' state, changed by the app's commands and by tests, and read back as replies and pushes. */
class Cabin(private val description: VehicleDescription) {
	val left = SeatState()
	val right = SeatState()
	var powerMode = 6 // ignition on
	var travelMs = 2_000L // how long a seat takes to reach its preset
	var climateActive = true
	var frontClimateActive = true
	var autoClimate = false
	var blowerSpeed = 3
	var booster = false
	var temperatureUnit = 0 // 1 °F, else °C
	var minTemperature = 16.0
	var maxTemperature = 28.0
	var climateLocked = false
	var autoFanSpeed = 3
	var chillerEnabled = false
	var chillerInhibited = false
	var chillerFanSpeed = 0
	var chillerLocked = false
	var centreArmRest = false
	var centreArmRestPosition = 5 // deployed
	var footRest = false
	var volume = 20
	var muted = false
	val sources = mutableListOf(MediaSource(1, "FM radio", 2), MediaSource(2, "USB", 5), MediaSource(3, "Bluetooth", 6))
	var activeSource = 2
	val tracks = mutableListOf(Track("Morning Drive", "The Stand-ins", "Open Road"), Track("Tunnel Echo", "The Stand-ins", "Open Road"),
		Track("Coast Line", "Quiet Engine", "Harbour"))
	var track = 1 // position in tracks, from 1
	var playing = true
	var shuffle = false
	var repeat = "DISABLED" // REPEAT_ALL, REPEAT_SINGLE or DISABLED
	var tailgateExperience = "INACTIVE" // ACTIVE, PAUSED or INACTIVE
	var tailgateAvailable = true
	var tailgateDoor = "CLOSED" // OPEN, CLOSED, TRAPPED or BLOCKED
	var frontSeatAway = false
	var passengerSeatAway = false
	var seatAwayTravel = 0 // counts the journeys of the front seat, so that a stopped one does not arrive
	val profiles = mutableListOf(Profile(1, "Driver", 2, active = true), Profile(2, "Guest", 5, position = "REAR_RIGHT", linked = false))

	fun seat(position: Int) = if (position == 2) right else left

	/** GetVehicleStatus (1012) for one side: a CSV line of 28 fields. */
	fun vehicleStatus(position: Int) = seat(position).run {
		listOf(bit(massageActive), massageProgram, massageIntensity, massageZone, bit(seatTemperatureActive), seatTemperatureIntensity,
			seatTemperatureMode, bit(doorArmRest), bit(calfRest), bit(centreArmRest), bit(frontClimateActive), bit(climateActive),
			bit(autoClimate), airDistribution, blowerSpeed, bit(booster), temperatureUnit, maxTemperature, minTemperature, temperature,
			bit(climateLocked), bit(chillerEnabled), chillerFanSpeed, bit(chillerLocked), powerMode, bit(footRest), centreArmRestPosition,
			rearSeatPosition).joinToString(",")
	}

	/** The notification data of a command for a position, from the state; null where the vehicle pushes none. */
	fun status(cmd: Int, position: Int): Any? = seat(position).run {
		when (cmd) {
			1001 -> bit(massageActive)
			1002 -> massageProgram
			1003 -> massageZone
			1004 -> massageIntensity
			1005 -> bit(seatTemperatureActive)
			1006 -> seatTemperatureIntensity
			1007 -> seatTemperatureMode
			1008 -> bit(doorArmRest)
			1009 -> bit(calfRest)
			1010 -> bit(centreArmRest)
			1020 -> bit(climateActive)
			1021 -> bit(autoClimate)
			1022 -> temperature
			1023 -> airDistribution
			1024 -> blowerSpeed
			1027 -> bit(booster)
			1030 -> bit(frontClimateActive)
			1031 -> temperatureUnit
			1034 -> powerMode
			1035 -> bit(climateLocked)
			1036 -> bit(footRest)
			1037 -> centreArmRestPosition
			1038 -> rearSeatPosition
			1101 -> mapOf("state" to autoFanSpeed)
			1201 -> mapOf("position" to ventPosition)
			1202 -> mapOf("locked" to ventsLocked)
			1301 -> mapOf("enabled" to chillerEnabled, "inhibited" to chillerInhibited)
			2101 -> mapOf("frontSeatAway" to frontSeatAway, "passengerSeatAway" to passengerSeatAway)
			2201 -> mapOf("ecuState" to screenState, "locked" to screenLocked, "screen" to mapOf("brightness" to screenBrightness, "enabled" to screenEnabled))
			2301 -> mapOf("muted" to muted, "volume" to volume)
			2311 -> mapOf("availableSources" to sources.map { mapOf("sourceID" to it.id, "sourceName" to it.name, "sourceType" to it.type) },
				"activeSourceID" to activeSource)
			2312 -> tracks.getOrNull(track - 1).let {
				mapOf("trackPosition" to track, "trackCount" to tracks.size, "title" to (it?.title ?: ""), "artist" to it?.artist, "album" to it?.album,
					"playAvailable" to (it != null), "playing" to playing, "shuffleAvailable" to true, "shuffleEnabled" to shuffle,
					"repeatAvailable" to true, "repeatMode" to repeat)
			}
			2401 -> mapOf("profiles" to profiles.map { it.toJson() })
			2501 -> mapOf("active" to tailgateExperience, "availability" to tailgateAvailable, "powerTailgateStatus" to tailgateDoor)
			2601 -> mapOf("position" to seatPosition, "uprightAvailable" to true, "reclineAvailable" to true, "fullReclineAvailable" to true,
				"stopMovementAvailable" to (seatPosition == "MOVING"), "seatMemoryRecallAvailable" to description.features.containsKey(26))
			else -> null
		}
	}

	/** Applies a feature command; null for a command the vehicle does not answer. */
	fun handle(cmd: Int, position: Int, data: JsonElement?): Answer? {
		val seat = seat(position)
		val on = data?.takeIf { it.isJsonPrimitive }?.asInt == 1
		when (cmd) {
			// status requests (data 1): the state follows a little later, once the app listens
			1101, 1201, 1202, 1301, 2101, 2201, 2301, 2311, 2312, 2401, 2501, 2601 -> return Answer(null, listOf(cmd to position), later = true)
			1001 -> {
				seat.massageActive = on
				return Answer(1, listOf(cmd to position))
			}
			1002 -> seat.massageProgram = data!!.asInt
			1003 -> seat.massageZone = data!!.asInt
			1004 -> seat.massageIntensity = data!!.asInt
			1005 -> seat.seatTemperatureActive = on
			1006 -> seat.seatTemperatureIntensity = data!!.asInt
			1007 -> seat.seatTemperatureMode = data!!.asInt
			1008 -> seat.doorArmRest = on
			1009 -> seat.calfRest = on
			1010 -> centreArmRest = on
			1036 -> footRest = on
			1020 -> climateActive = on
			1021 -> autoClimate = on
			1022 -> seat.temperature = data!!.asDouble
			1024 -> blowerSpeed = data!!.asInt
			1027 -> {
				booster = on
				return Answer(1, listOf(cmd to position))
			}
			// air distribution: 1023 switches the face outlet (code bit 2), 1032 the foot outlet (bit 1)
			1023 -> seat.airDistribution = if (on) seat.airDistribution or 2 else seat.airDistribution and 2.inv()
			1032 -> {
				seat.airDistribution = if (on) seat.airDistribution or 1 else seat.airDistribution and 1.inv()
				return Answer(seat.airDistribution, listOf(1023 to position))
			}
			1102 -> {
				autoFanSpeed = data!!.asJsonObject["setting"].asInt
				return Answer(Unit, listOf(1101 to 0))
			}
			1203 -> {
				val ok = data!!.asInt in description.functionality(12, "settingsAvailable") as? List<*> ?: emptyList<Any>()
				if (ok) seat.ventPosition = data.asInt
				return success(ok, 1201 to position)
			}
			1302, 1303 -> {
				chillerEnabled = cmd == 1302
				return success(true, 1301 to 0)
			}
			// frontSeatAway: the seat is on its way; passengerSeatAway: it stands away. Sending it away again, or stopping
			// a seat that does not move, is refused.
			2102 -> {
				if (passengerSeatAway || frontSeatAway) return Answer(mapOf("success" to false))
				frontSeatAway = true
				val journey = ++seatAwayTravel
				return Answer(mapOf("success" to true), listOf(2101 to 0), arrival = {
					(seatAwayTravel == journey).also { if (it) { frontSeatAway = false; passengerSeatAway = true } }
				})
			}
			2103 -> {
				if (!frontSeatAway) return Answer(mapOf("success" to false))
				frontSeatAway = false
				seatAwayTravel++
				return success(true, 2101 to 0)
			}
			2202, 2203 -> {
				if (cmd == 2202 && seat.screenLocked) return success(false, 2201 to position) // a locked screen stays off
				seat.screenEnabled = cmd == 2202
				return success(true, 2201 to position)
			}
			2204 -> {
				val level = data!!.asJsonObject["brightness"].asInt
				val ok = level in description.functionality(22, "minimumBrightness") as Int..description.functionality(22, "maximumBrightness") as Int
				if (ok) seat.screenBrightness = level
				return success(ok, 2201 to position)
			}
			2302 -> {
				volume = data!!.asJsonObject["volume"].asInt
				return success(true, 2301 to 0)
			}
			2303, 2304 -> {
				muted = cmd == 2303
				return success(true, 2301 to 0)
			}
			2321 -> {
				val id = data!!.asJsonObject["sourceID"].asInt
				val ok = sources.any { it.id == id }
				if (ok) activeSource = id
				return success(ok, 2311 to 0)
			}
			2322, 2323 -> {
				playing = cmd == 2323
				return success(true, 2312 to 0)
			}
			2324 -> return success(skip(track + 1), 2312 to 0)
			2325 -> return success(skip(track - 1), 2312 to 0)
			2326, 2327 -> {
				shuffle = cmd == 2326
				return success(true, 2312 to 0)
			}
			2328 -> {
				repeat = data!!.asJsonObject["mode"].asString
				return success(true, 2312 to 0)
			}
			2402, 2403, 2404, 2410, 2411, 2412, 2414 -> return profile(cmd, position, data?.asJsonObject)
			2511 -> {
				val ok = tailgateAvailable && tailgateDoor != "BLOCKED" && tailgateDoor != "TRAPPED"
				if (ok) {
					tailgateExperience = "ACTIVE"
					tailgateDoor = "OPEN"
				}
				return Answer(mapOf("status" to if (ok) "ACTIVATION_ONGOING" else "ACTIVATION_FAILED"), listOf(2501 to 0))
			}
			2512 -> {
				tailgateExperience = "INACTIVE"
				if (data!!.asJsonObject["closeTailgate"].asBoolean) tailgateDoor = "CLOSED"
				return success(true, 2501 to 0)
			}
			2602, 2603, 2604, 2605, 2606 -> {
				val slots = description.functionality(26, "memorySlotsAvailable") as? List<*> ?: emptyList<Any>()
				val ok = if (cmd == 2605) seat.seatPosition == "MOVING" else cmd != 2606 || data!!.asJsonObject["memorySlot"].asInt in slots
				if (!ok) return Answer(mapOf("acknowledged" to false), listOf(2601 to position))
				val journey = ++seat.seatTravel
				seat.seatTarget = when (cmd) {
					2602 -> "HOME"
					2603 -> "RECLINED"
					2604 -> "FULLY_RECLINED"
					else -> "MID_TRAVEL" // a memory position, or where a stopped seat stands
				}
				seat.seatPosition = "MOVING"
				// the seat moves for travelMs, then stands at its target (a stopped seat stands at once)
				val arrival: Cabin.() -> Boolean = { (seat.seatTravel == journey).also { if (it) seat.seatPosition = seat.seatTarget!! } }
				if (cmd == 2605) arrival()
				return Answer(mapOf("acknowledged" to true), listOf(2601 to position), arrival = arrival.takeIf { cmd != 2605 })
			}
			else -> return null
		}
		// a plain setting: the reply carries the new state, which the app's listener reads too
		return Answer(status(cmd, position))
	}

	private fun success(ok: Boolean, push: Pair<Int, Int>) = Answer(mapOf("success" to ok), listOf(push))

	private fun skip(to: Int): Boolean {
		track = when {
			to in 1..tracks.size -> to
			repeat == "REPEAT_ALL" && tracks.isNotEmpty() -> if (to < 1) tracks.size else 1
			else -> return false
		}
		return true
	}

	private fun profile(cmd: Int, position: Int, body: com.google.gson.JsonObject?): Answer {
		val id = body?.get("profileID")?.asInt
		val profile = profiles.firstOrNull { it.id == id }
		val pushes = listOf(2401 to 0)
		when (cmd) {
			2404 -> {
				val ok = profiles.size < 10
				if (ok) profiles += Profile((profiles.maxOfOrNull { it.id } ?: 0) + 1, body!!["name"].asString, 1, linked = false)
				return Answer(mapOf("success" to ok), pushes)
			}
			2402 -> {
				val pin = body?.get("pin")?.takeUnless { it.isJsonNull }?.asString
				val ok = profile != null && profile.linked && profile.retries > 0 &&
					(pin == profile.pin || pin == null && profile.pinRemembered)
				if (profile != null && ok) {
					profile.authenticated = true
					profile.pinRemembered = body!!["rememberPin"]?.asBoolean == true
					profile.retries = 3
				} else if (profile != null && profile.retries > 0) profile.retries--
				return Answer(mapOf("profileID" to id, "success" to ok, "numberOfRetries" to (profile?.retries ?: 0)), pushes)
			}
			2414 -> {
				val where = if (position == 2) "REAR_RIGHT" else "REAR_LEFT"
				profiles.filter { it.active && it.position == where }.forEach { it.active = false }
				profile?.apply { active = true; this.position = where }
				return Answer(mapOf("profileID" to id, "success" to (profile != null)), pushes)
			}
			2403 -> profile?.active = false
			2410 -> {
				profile?.name = body!!["name"].asString
				return Answer(mapOf("action" to if (profile != null) "NAME_UPDATED" else "NAME_NOT_UPDATED"), pushes)
			}
			2411 -> profile?.avatar = body!!["avatarID"].asInt
			2412 -> {
				profiles.remove(profile)
				return Answer(mapOf("state" to if (profile != null) "PROFILE_DELETED" else "PROFILE_NOT_FOUND"), pushes)
			}
		}
		return Answer(mapOf("success" to (profile != null)), pushes)
	}
}

internal fun bit(on: Boolean) = if (on) 1 else 0
