/*
 * Sends profile commands (create, rename, change avatar, activate, deactivate, delete, in-control
 * sync) to the vehicle through SeatApi and turns each reply into a Result, while also keeping the
 * latest profile list in a state flow. Each request method wraps a command block in ApiRequest and
 * awaits fetch. A null reply becomes Error.Unknown, a negative reply becomes a failure, and a
 * TimeoutException becomes Error.Timeout. Any other exception is not caught and reaches the
 * caller. observeSeats only emits after subscribe has received and mapped a status notification.
 */
package app.incar.settings

import api.request.ApiRequest
import app.core.Result
import profiles.ProfileException.ProfileSyncException
import app.profile.model.AvatarType
import app.profile.model.Profile
import jlr.api.incar.error.Error
import jlr.api.incar.model.Seat
import jlr.api.incar.model.SuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import beltavex.ActionSeatBlock
import beltavex.SeatApi
import beltavex.SeatCommand
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeoutException

/**
 * Repository for managing user profiles.
 *
 * Implements [ProfileService] by sending requests to the vehicle through [vehicleClient].
 *
 * @property coroutineScope Scope for launching coroutines
 * @property vehicleClient Client used to talk to the vehicle
 */
internal class ProfilesRepository(
    private val coroutineScope: CoroutineScope,
    private val vehicleClient: SeatApi,
) : ProfileService {

    /**
     * Starts as null, meaning no profile list has been mapped yet; observeSeats hides this value
     * from collectors.
     */
    private val profilesState = MutableStateFlow<List<Profile>?>(null)

    /**
     * Gson reads and writes this field under the key "profileID".
     */
    data class DeactivateProfileRequest(
        @field:SerializedName("profileID") val profileID: Int,
    )


    override suspend fun requestDeleteProfile(profileId: Int): Result<Unit> {
        return try {
            val request = ApiRequest(
                DeleteProfileRequestBuilder(profileId)
            )

            val response = vehicleClient.fetch<DeleteProfileResponse>(request)

            // A missing response and a missing flag both lead to Error.Unknown, while an explicit
            // false leads to RequestFailed.
            val profileDeleted = response?.isProfileDeleted
                ?: return Result.Failure(Error.Unknown)
            if (profileDeleted) {
                Result.Success(Unit)
            } else {
                Result.Failure(Error.RequestFailed)
            }
        } catch (e: TimeoutException) {
            // Only timeouts are mapped here, so other exceptions from fetch propagate out of this
            // suspend call.
            return Result.Failure(Error.Timeout)
        }
    }

    override suspend fun requestInControlSync(
        seat: Seat,
        profileId: Int,
        characters: CharArray?,
        inControl: Boolean,
    ): Result<Unit> {
        return try {
            val request = ApiRequest(
                SmartSettingsSyncBlock(profileId, characters, inControl, seat)
            )
            val response = vehicleClient.fetch<SyncInControlResponse>(request)
                ?: return Result.Failure(Error.Unknown)

            // The success flag is nullable, so a null value is treated like false and takes the
            // failure branch.
            if (response.success == true) {
                Result.Success(Unit)
            } else {
                // The retry count goes into the exception, and a missing count becomes 0.
                Result.Failure(ProfileSyncException(response.numberOfRetries ?: 0))
            }

        } catch (e: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }
    }

    /**
     * Holds the coroutine started by the latest subscribe call so that the next call can cancel
     * it.
     */
    private var statusJob: Job? = null

    /**
     * Each call replaces the earlier coroutine and subscription that write to profilesState.
     */
    override fun subscribe() {
        // Cancelling first ensures that two collectors never emit into profilesState at the same
        // time.
        statusJob?.cancel()
        statusJob = coroutineScope.launch {
            val request = ApiRequest(
                ActionSeatBlock(SeatCommand.SmartSettingsStatus, null)
            )

            // The subscription is opened before the status command is sent, so the answer to it
            // reaches this collector.
            val responseFlow =
                vehicleClient.subscribe<ProfilesNotification>(
                    ProduceSeatSettingsBlock(SeatCommand.SmartSettingsStatus)
                )

            // The status reply is not returned here; it arrives as a notification on responseFlow.
            vehicleClient.execute(request)

            // Runs until the channel closes or statusJob is cancelled. A notification with no body
            // or no profiles is skipped and leaves the previous list in place.
            responseFlow.consumeEach { response ->
                val notification = response.body ?: return@consumeEach
                val profilesDto =
                    notification.profiles ?: return@consumeEach

                val mapper = ProfileMapper()
                val profiles = profilesDto.map { value -> mapper.map(value) }

                // Each notification replaces the whole list, and StateFlow does not re-emit a list
                // equal to the current one.
                profilesState.emit(profiles)
            }
        }
    }


    override suspend fun requestUpdateProfile(
        profileId: Int,
        avatarType: AvatarType,
    ): Result<Unit> {
        return try {
            val request = ApiRequest(
                EditSettingsAvatarBlock(profileId, avatarType)
            )

            val response = vehicleClient.fetch<SuccessResponse>(request)
                ?: return Result.Failure(Error.Unknown)

            // In this response type success is non-nullable, so it is tested directly without a
            // null check.
            if (response.success) {
                return Result.Success(Unit)
            } else {
                return Result.Failure(Error.RequestFailed)
            }

        } catch (e: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }

    }


    override suspend fun requestCreateProfile(
        name: String,
    ): Result<Unit> {
        return try {
            val request = ApiRequest(
                NewProfileRequestBuilder(name)
            )

            val response = vehicleClient.fetch<SuccessResponse>(request)
                ?: return Result.Failure(Error.Unknown)

            if (response.success) {
                Result.Success(Unit)
            } else {
                Result.Failure(Error.RequestFailed)
            }
        } catch (e: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }
    }

    override suspend fun requestUpdateProfile(
        profileId: Int,
        name: String,
    ): Result<Unit> {
        return try {
            val request = ApiRequest(EditSettingsNameBlock(profileId, name))

            val response = vehicleClient.fetch<UpdateProfileNameResponse>(request)
                ?: return Result.Failure(Error.Unknown)

            // The outcome is read from the action string rather than a flag, so any other value,
            // including null, counts as RequestFailed.
            if (response.action == "NAME_UPDATED") {
                Result.Success(Unit)
            } else {
                Result.Failure(Error.RequestFailed)
            }
        } catch (e: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }
    }

    override suspend fun requestActivateProfile(
        seat: Seat,
        profileId: Int,
    ): Result<Unit> {
        return try {
            val request = ApiRequest(ActivateProfileRequestBuilder(seat, profileId))

            val response = vehicleClient.fetch<ActivateProfileResponse>(request)
                ?: return Result.Failure(Error.Unknown)

            // A null success value is treated as failure, in the same way as the in-control sync.
            if (response.success == true) {
                Result.Success(Unit)
            } else {
                Result.Failure(Error.RequestFailed)
            }

        } catch (e: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }
    }

    /**
     * Collectors receive nothing until subscribe has mapped a first list, and a new collector
     * immediately gets the latest list.
     */
    override fun observeSeats(): Flow<List<Profile>> {
        return profilesState.filterNotNull()
    }

    override suspend fun requestDeactivateProfile(
        seat: Seat,
        profileId: Int,
    ): Result<Unit> {
        return try {
            val request = ApiRequest(DeactivateProfileRequestBuilder(seat, profileId))

            val response = vehicleClient.fetch<SuccessResponse>(request)
                ?: return Result.Failure(Error.Unknown)

            // Because the reply type is SuccessResponse, this method judges the result in the same
            // way as the create and avatar updates.
            if(response.success) {
                Result.Success(Unit)
            } else {
                Result.Failure(Error.RequestFailed)
            }

        } catch (e: TimeoutException) {
            return Result.Failure(Error.Timeout)
        }

    }
}
