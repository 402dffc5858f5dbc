/*
 * Backs the profile list screen. A collector started in init copies each loaded list from the
 * repository into profilesSource, and the item list and create-allowed flag are derived from it.
 * createProfile checks the name, asks the repository to create the profile and turns failures into
 * error strings on errorEvents.
 */
package profile.seat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.ProfileCommands
import app.core.Result
import app.lifecycle.update
import app.profile.model.Profile
import app.resources.ResourceString
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.error.Error
import jlr.api.incar.model.HandOfDrive
import kotlinx.coroutines.launch
import profiles.ProfilesState
import profiles.ProfileName
import profiles.ProfileRepository
import session.VehicleStateSource
import session.getStartedVehicle

class ProfilesViewModel(
    private val session: VehicleStateSource,
    private val profiles: ProfileRepository,
    private val profileMapper: ProfileItemMapper,
    private val analytics: Analytics
) : ViewModel() {

    private val profilesSource = MutableLiveData<List<Profile>>()

    /**
     * Remapped through profileMapper each time a new list arrives.
     */
    val profileItems = profilesSource.map { profileMapper.toProfileItemList(it) }

    // A new profile can be added while fewer than 10 exist
    val canCreateProfile = profilesSource.map { it.size < 10 }
    val errorEvents: LiveData<ResourceString> = MutableLiveData()

    /**
     * Read from the session on every access; falls back to HandOfDrive.Invalid when no vehicle is
     * started or any step of the chain is null.
     */
    val handOfDrive: HandOfDrive
        get() = session.getStartedVehicle()?.configuration?.capabilities?.handOfDrive ?: HandOfDrive.Invalid

    init {
        viewModelScope.launch {
            profiles.observeProfiles().collect {
                // States other than Loaded are ignored, so profilesSource keeps the last loaded
                // list.
                if (it is ProfilesState.Loaded) {
                    profilesSource.value = it.value
                }
            }
        }
    }

    fun createProfile(name: ProfileName) {
        // An invalid name posts the invalid-input message without tracking or calling the
        // repository.
        if (!name.isValid) {
            errorEvents.update(ResourceString(R.string.error_invalid_input))
        } else {
            analytics.track(ProfileCommands.createNewEvent())
            viewModelScope.launch {
                when (val result = profiles.createProfile(name)) {
                    is Result.Failure -> errorEvents.update(when (result.error) {
                        Error.InvalidInput -> ResourceString(R.string.error_invalid_input)
                        // Connection and timeout failures share the communication message; any
                        // other error maps to the unknown message.
                        Error.Connection,
                        Error.Timeout -> ResourceString(R.string.error_communication_error)
                        else -> ResourceString(R.string.error_unknown)
                    })
                    is Result.Success -> Unit
                }
            }
        }
    }
}
