package profiles

import app.core.Result
import app.core.lastValueOf
import app.incar.settings.ProfileService
import app.profile.model.AvatarType
import app.profile.model.Profile
import app.profile.model.toSeat
import app.vehiclestatus.VehicleStatusError
import app.vehiclestatus.VehicleState
import jlr.api.incar.model.Availability
import jlr.api.incar.model.CarCapabilities
import jlr.api.incar.model.PowerMode
import jlr.api.incar.model.Seat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import session.VehicleStateSource
import session.getStartedVehicle

@Suppress("TooManyFunctions")
internal class ProfilesInteractor(
    coroutineScope: CoroutineScope,
    private val dataSource: ProfileService,
    private val sessionUseCase: VehicleStateSource,
    vehicleState: VehicleState,
) : ProfileRepository {
    private val stateFlow: MutableStateFlow<ProfilesState> = MutableStateFlow(ProfilesState.Initial)

    override val state: StateFlow<ProfilesState> = stateFlow

    override val availability: Flow<Availability> =
        vehicleState
            .powerMode
            .combine(sessionUseCase.observeState()) { ignitionState, _ ->
                when {
                    // Support is checked first, so an unsupported car reports Unsupported even
                    // with the ignition off.
                    !hasSmartProfilesSupport() -> Availability.Unsupported
                    !ignitionState.isAtLeastPowerLevel(PowerMode.IgnitionOn) ->
                        Availability.Unavailable(VehicleStatusError.PowerMode)
                    else -> Availability.Available
                }
            }

    init {
        coroutineScope.launch {
            sessionUseCase.observeState().collectLatest {
                // Other session states leave the current profiles state as it is.
                if (it !is VehicleStateSource.VehicleState.Started || !hasSmartProfilesSupport()) {
                    return@collectLatest
                }
                dataSource.syncSmartProfiles()
                // Empty is published after the sync and before the first seat list, so observers
                // can tell "started, nothing loaded yet" from Initial.
                stateFlow.emit(ProfilesState.Empty)
                // A later session state cancels this emitAll, so a reconnect syncs again.
                stateFlow.emitAll(smartProfilesFlow(dataSource))
            }
        }
    }

    override val isBusy: Boolean
        get() = (state.value as? ProfilesState.Loaded)?.profiles?.isNotEmpty() == true

    override suspend fun clearProfiles(id: ProfileId): Result<Unit> = dataSource.clearProfiles(id)

    /**
     * Throws unless the last state is Loaded and holds a profile with this id.
     */
    override fun findProfileById(id: ProfileId?): Profile =
        state.lastValueOf().let {
            if (it is ProfilesState.Loaded) {
                it.profiles.find { it.id == id }
            } else {
                null
            }
        } ?: throw ProfileNotFoundException.instance

    override suspend fun assignProfile(
        id: ProfileId,
        avatarType: AvatarType,
    ): Result<Unit> = dataSource.assignProfile(id, avatarType)

    override suspend fun assignSeat(
        id: ProfileId,
        seat: Seat,
    ): Result<Unit> = dataSource.assignSeat(seat, id)

    override suspend fun syncInControl(
        id: ProfileId,
        secret: CharArray?,
    ): Result<Unit> {
        val profile =
            try {
                findProfileById(id)
            } catch (e: ProfileNotFoundException) {
                return Result.Failure(e)
            }
        val seat = profile.position.toSeat() ?: return Result.Failure(ProfileConflictException.instance)
        // The last argument is true only when the profile's inControl is not locked.
        val result = dataSource.assignSeatWithCode(seat, id, secret, !profile.inControl.isLocked())
        // The secret is wiped once assignSeatWithCode returns, whatever the result, so callers
        // must not reuse the array.
        secret?.fill(0.toChar())
        return result
    }

    override suspend fun assignSeatState(
        id: ProfileId,
        name: ProfileName,
    ): Result<Unit> =
        if (name.isSet) {
            dataSource.assignSeatState(id, name.value())
        } else {
            Result.Failure()
        }

    override suspend fun updateSeatState(name: ProfileName): Result<Unit> =
        if (name.isSet) {
            dataSource.updateSeatState(name.value())
        } else {
            Result.Failure()
        }

    override suspend fun unassign(id: ProfileId): Result<Unit> {
        // Unlike syncInControl, a missing profile throws here instead of returning a Failure.
        val seat = findProfileById(id).position.toSeat()
        return seat?.let {
            dataSource.unassignSeat(it, id)
        }
            ?: Result.Failure(ProfileConflictException.instance)
    }

    private fun hasSmartProfilesSupport(): Boolean {
        val support =
            sessionUseCase
                .getStartedVehicle()
                ?.configuration
                ?.capabilities
                ?.smartProfilesSupport
        // A missing started vehicle, config or capability gives null, which counts as supported;
        // only an explicit NotSupported turns the feature off.
        return support != CarCapabilities.SmartProfileSupport.NotSupported
    }

    private fun smartProfilesFlow(dataSource: ProfileService): Flow<ProfilesState> =
        dataSource
            .observeSeats()
            .map(ProfilesState::Loaded)
}
