package app.incar.settings

import app.core.Action
import app.core.Result
import app.profile.model.AvatarType
import app.profile.model.Profile
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow

/**
 * The vehicle's profile commands. Each operation completes with a Result<Unit>. ProfilesRepository
 * implements the request* names; the interactor calls the names below them.
 */
interface ProfileService : Action {
	fun observeSeats(): Flow<List<Profile>>

	fun subscribe()

	override fun perform() = subscribe()

	suspend fun requestActivateProfile(seat: Seat, profileId: Int): Result<Unit>

	suspend fun requestDeactivateProfile(seat: Seat, profileId: Int): Result<Unit>

	suspend fun requestCreateProfile(name: String): Result<Unit>

	suspend fun requestUpdateProfile(profileId: Int, name: String): Result<Unit>

	suspend fun requestUpdateProfile(profileId: Int, avatarType: AvatarType): Result<Unit>

	suspend fun requestDeleteProfile(profileId: Int): Result<Unit>

	/** The pin arrives as a char array, not a String; null syncs with the pin the vehicle remembers. */
	suspend fun requestInControlSync(seat: Seat, profileId: Int, characters: CharArray?, inControl: Boolean): Result<Unit>

	fun syncSmartProfiles() = perform()
	suspend fun assignSeat(seat: Seat, profileId: Int) = requestActivateProfile(seat, profileId)
	suspend fun unassignSeat(seat: Seat, profileId: Int) = requestDeactivateProfile(seat, profileId)
	suspend fun updateSeatState(name: String) = requestCreateProfile(name)
	suspend fun assignSeatState(profileId: Int, name: String) = requestUpdateProfile(profileId, name)
	suspend fun assignProfile(profileId: Int, type: AvatarType) = requestUpdateProfile(profileId, type)
	suspend fun clearProfiles(profileId: Int) = requestDeleteProfile(profileId)
	suspend fun assignSeatWithCode(seat: Seat, profileId: Int, pin: CharArray?, savePin: Boolean) =
		requestInControlSync(seat, profileId, pin, savePin)
}
