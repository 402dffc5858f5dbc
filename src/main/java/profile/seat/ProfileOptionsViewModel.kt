/*
 * Drives a profile options screen: each public action calls ProfileRepository or SeatRepository,
 * records an analytics event and reports the outcome as a ProfileState posted to state.
 * refreshActiveStatus posts to activeStatus whether the profile sits in the selected seat.
 * activate, deactivate and the sync request run in viewModelScope coroutines, while syncProfile
 * and refreshActiveStatus read the profile on the caller's thread. Sync and deactivation failures
 * share postErrorState's mapping from exception to state.
 */
package profile.seat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.ProfileCommands
import app.core.postValue
import logging.Logger
import app.core.Result
import app.profile.model.toSeat
import app.settings.SeatRepository
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.launch
import profiles.ProfileException
import profiles.ProfileRepository

class ProfileOptionsViewModel(
    private val repository: ProfileRepository,
    private val seatService: SeatRepository,
    private val analytics: Analytics
) : ViewModel() {

    val state: LiveData<ProfileState> = SingleEventLiveData<ProfileState>()
    val activeStatus: LiveData<Boolean> = MutableLiveData<Boolean>()

    sealed class ProfileState {
        object Deactivated: ProfileState()
        object Failed: ProfileState()
        data class ProfileSyncIncorrectCredentials(val retries: Int): ProfileState()
        object Ready: ProfileState()
        object Conflict: ProfileState()
        object Synced: ProfileState()
        object Disabled: ProfileState()
        object Error: ProfileState()
    }

    /**
     * A sync exception passes its retry count to both the event and the state. A conflict posts
     * Conflict with no event. Anything else, null included, tracks the generic error event and
     * posts Failed.
     */
    private fun postErrorState(e: Exception?) {
        when(e) {
            is ProfileException.ProfileSyncException -> {
                analytics.track(ProfileCommands.syncIncorrectCredentialsEvent(e.retries))
                state postValue ProfileState.ProfileSyncIncorrectCredentials(e.retries)
            }
            is ProfileException.ProfileConflictException ->
                state postValue ProfileState.Conflict
            else -> {
                analytics.track(ProfileCommands.syncOtherErrorEvent())
                state postValue ProfileState.Failed
            }
        }
    }

    /**
     * Because this runs in viewModelScope, syncProfile returns before the result is known.
     */
    private fun requestSyncProfile(id: Int, password: CharArray?) = viewModelScope.launch {
        val result = repository.syncProfile(id, password)
        when(result) {
            is Result.Success -> {
                analytics.track(ProfileCommands.syncSuccessEvent())
                state postValue ProfileState.Synced
            }
            is Result.Failure -> postErrorState(result.error)
        }
    }

    fun activate(id: Int) {
        viewModelScope.launch {
            // No selected seat is reported the same way as a failed assignment
            val result = seatService.selectedSeat.value?.let {seat ->
                analytics.track(ProfileCommands.assignSeatEvent(id, seat))
                repository.assignSeat(id, seat)
            }
            // Success posts nothing. The assign event is tracked before the call, so it is
            // recorded even when the assignment fails.
            if (result !is Result.Success)
                state postValue ProfileState.Error
        }
    }

    fun deactivate(id: Int) {
        viewModelScope.launch {
            val result = repository.deactivate(id)
            when(result) {
                is Result.Success ->
                    state postValue ProfileState.Deactivated
                is Result.Failure ->
                    postErrorState(result.error)
            }
        }
    }

    fun logEvent(id: Int) {
        analytics.track(ProfileCommands.launchEditEvent(id))
    }

    fun refreshActiveStatus(id: Int) {
        try {
            repository.getProfile(id).also {
                // Posts true only when the profile's position, converted by toSeat, equals the
                // currently selected seat.
                activeStatus postValue (it.position.toSeat() == seatService.selectedSeat.value)
            }
        } catch (e: ProfileException.ProfileNotFoundException) {
            // Only a missing profile is caught, logged and posted as Error; other exceptions reach
            // the caller.
            Logger.error(e)
            state postValue ProfileState.Error
        }
    }

    fun syncProfile(id: Int, password: CharArray? = null) {
        // A missing profile throws to the caller here. The linked check comes first, so an
        // unlinked profile posts Disabled even when a password is given.
        repository.getProfile(id).also {
            // For example, a linked profile with no stored credentials and a null password falls
            // through to Ready, and no sync starts.
            when {
                !it.inControl.isLinked -> {
                    analytics.track(ProfileCommands.syncNotLinkedEvent())
                    state postValue ProfileState.Disabled
                }
                // Sync right away when credentials are stored or a password was given
                it.inControl.hasCredentials || password != null ->
                    requestSyncProfile(id, password)
                else ->
                    state postValue ProfileState.Ready
            }
        }
    }

}
