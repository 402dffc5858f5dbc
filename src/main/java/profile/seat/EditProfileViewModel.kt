/*
 * Holds edit-screen state for one profile. loadProfile fills name and avatar and remembers the
 * profile. The two change handlers record edits in a draft and recompute hasChanges against that
 * profile. save and removeProfile send the draft or a delete to the repository on viewModelScope
 * and post the outcome to events as EditProfileState values. loadProfile must run first, since
 * save and removeProfile return without doing anything while no profile is loaded.
 */
package profile.seat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.ProfileCommands
import app.core.Result
import app.lifecycle.update
import app.profile.model.AvatarType
import app.profile.model.Profile
import jlr.common.observable.SingleEventLiveData
import kotlinx.coroutines.launch
import profiles.ProfileName
import profiles.ProfileRepository

class EditProfileViewModel(
    private val profiles: ProfileRepository,
    private val analytics: Analytics
) : ViewModel() {

    val name: LiveData<String> = MutableLiveData()
    val avatar: LiveData<AvatarType> = MutableLiveData()
    val nameValid: LiveData<Boolean> = MutableLiveData()
    val hasChanges: LiveData<Boolean> = MutableLiveData(false)

    val events: LiveData<EditProfileState> = SingleEventLiveData()

    /**
     * Pending edits; a null field means that field was not edited and is left out of both the
     * change check and save.
     */
    private val draft = MutableProfile()
    private var currentProfile: Profile? = null

    fun onNameChanged(name: ProfileName) {
        nameValid.update(name.isValid)
        draft.name = name
        updateHasChanges()
    }

    fun onAvatarChanged(avatar: AvatarType) {
        this.avatar.update(avatar)
        // Each edit sets hasChanges from both drafted fields together.
        draft.avatar = avatar
        updateHasChanges()
    }

    private fun updateHasChanges() {
        val draftName = draft.name
        val draftAvatar = draft.avatar
        // With no profile loaded, currentProfile?.name is null, so any drafted name counts as a
        // change.
        val nameChanged = draftName != null && currentProfile?.name != draftName.text
        val avatarChanged = draftAvatar != null && currentProfile?.avatar != draftAvatar
        // An invalid drafted name forces false even if the avatar changed. For example, profile
        // "Ann" with a valid draft "Ann" and a new avatar gives true, while an invalid draft name
        // gives false.
        hasChanges.update((draftName == null || draftName.isValid) && (nameChanged || avatarChanged))
    }

    /**
     * Reads the profile synchronously and leaves draft and hasChanges as they are.
     */
    fun loadProfile(id: Int) {
        val profile = profiles.getProfile(id)
        avatar.update(profile.avatar)
        name.update(profile.name)

        currentProfile = profile
    }

    fun save() {
        viewModelScope.launch {
            val id = currentProfile?.id ?: return@launch

            // Name and avatar are saved in separate child coroutines, so each posts its own save
            // event; editing both fields can produce two events.
            launch {
                draft.name?.let { saveName(id, it) }
            }

            launch {
                draft.avatar?.let { saveAvatar(id, it) }
            }
        }
    }

    fun removeProfile() {
        val profile = currentProfile ?: return
        val id = profile.id
        // Tracked before the delete is attempted, whatever its result.
        analytics.track(ProfileCommands.removeEvent(id))
        viewModelScope.launch {
            when (profiles.deleteProfile(id)) {
                is Result.Success -> events.update(EditProfileState.DeleteSucceeded)
                is Result.Failure -> events.update(EditProfileState.DeleteFailed)
            }
        }
    }

    private suspend fun saveName(id: Int, name: ProfileName): Boolean {
        analytics.track(ProfileCommands.updateNameEvent(id))
        val result = profiles.updateName(id, name)
        events.update(when (result) {
            is Result.Success -> EditProfileState.SaveSucceeded
            is Result.Failure -> EditProfileState.SaveFailed
        })
        return result is Result.Success
    }

    private suspend fun saveAvatar(id: Int, avatar: AvatarType): Boolean {
        analytics.track(ProfileCommands.updateAvatarEvent(id, avatar))
        val result = profiles.updateAvatar(id, avatar)
        events.update(when (result) {
            is Result.Success -> EditProfileState.SaveSucceeded
            is Result.Failure -> EditProfileState.SaveFailed
        })
        return result is Result.Success
    }

    sealed class EditProfileState {
        object DeleteSucceeded : EditProfileState()
        object DeleteFailed : EditProfileState()
        object SaveSucceeded : EditProfileState()
        object SaveFailed : EditProfileState()
    }
}
