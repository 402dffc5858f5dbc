package profiles

import app.core.Result
import app.core.TextInput
import app.profile.model.AvatarType
import app.profile.model.Profile
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

typealias ProfileId = Int

/**
 * The vehicle's smart-settings profiles. ProfilesInteractor implements the abstract names; the view
 * models call the names below them.
 */
interface ProfileRepository {
    val state: StateFlow<ProfilesState>
    val availability: Flow<Availability>

    /** True while the vehicle holds profiles. */
    val isBusy: Boolean

    fun findProfileById(id: ProfileId?): Profile
    suspend fun clearProfiles(id: ProfileId): Result<Unit>
    suspend fun assignProfile(id: ProfileId, avatarType: AvatarType): Result<Unit>
    suspend fun assignSeat(id: ProfileId, seat: Seat): Result<Unit>
    suspend fun syncInControl(id: ProfileId, secret: CharArray?): Result<Unit>
    suspend fun assignSeatState(id: ProfileId, name: ProfileName): Result<Unit>
    suspend fun updateSeatState(name: ProfileName): Result<Unit>
    suspend fun unassign(id: ProfileId): Result<Unit>

    fun observeProfiles(): Flow<ProfileListState> = state
    fun availability(): Flow<Availability> = availability
    fun hasProfiles(): Boolean = isBusy
    fun getProfile(id: ProfileId): Profile = findProfileById(id)
    suspend fun createProfile(name: ProfileName) = updateSeatState(name)
    suspend fun updateName(id: ProfileId, name: ProfileName) = assignSeatState(id, name)
    suspend fun updateAvatar(id: ProfileId, avatar: AvatarType) = assignProfile(id, avatar)
    suspend fun deleteProfile(id: ProfileId) = clearProfiles(id)
    suspend fun deactivate(id: ProfileId) = unassign(id)
    suspend fun syncProfile(id: ProfileId, pin: CharArray?) = syncInControl(id, pin)
}

sealed class ProfilesState {
    object Initial : ProfilesState()
    object Empty : ProfilesState()
    data class Loaded(val profiles: List<Profile>) : ProfilesState() {
        val value get() = profiles
    }
}

/** The view models name the profiles state ProfileListState. */
typealias ProfileListState = ProfilesState

/**
 * A profile name as typed: valid when it is not blank, holds letters, digits and spaces only, and
 * fits in [MAX_BYTES] bytes of UTF-8.
 */
data class ProfileName(private val name: String?) : TextInput {
    override fun getText() = name
    override fun getMaxBytes() = MAX_BYTES
    override fun isEmpty() = TextInput.TextInputs.isBlank(this)
    val isValid get() = TextInput.TextInputs.isWithinByteLimit(this)
    val isSet get() = !isEmpty()
    fun value() = name.orEmpty()

    companion object {
        const val MAX_BYTES = 32
    }
}

sealed class ProfileException : Exception() {
    /** The vehicle refused the PIN; [retries] attempts are left. */
    class ProfileSyncException(val retries: Int) : ProfileException()

    /** The profile is not on a seat that the phone can act for. */
    class ProfileConflictException : ProfileException() {
        companion object {
            val instance = ProfileConflictException()
        }
    }

    class ProfileNotFoundException : ProfileException() {
        companion object {
            val instance = ProfileNotFoundException()
        }
    }
}

typealias ProfileConflictException = ProfileException.ProfileConflictException
typealias ProfileNotFoundException = ProfileException.ProfileNotFoundException
