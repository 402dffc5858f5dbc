package com.prireto.incar.controller.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.incar.connection.AuthenticationRepository
import app.devicename.DeviceName
import app.devicename.DeviceNameSynchronizer
import app.analytics.SettingsCommands
import jlr.api.incar.model.Availability
import jlr.api.incar.model.Seat
import jlr.common.observable.SingleEventLiveData
import jlr.common.observable.ValueObserver
import jlr.common.observable.subscribe
import jlr.style.ThemeMode
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.licence.LicenceCatalog
import app.licence.OssLicence
import livedata.update
import app.settings.SeatRepository
import app.settings.ThemeRepository
import app.settings.UserPreferences
import profiles.ProfileRepository
import session.VehicleStateSource
import session.getStartedVehicle
import analytics.Analytics
import app.vehicleselection.VehicleSelectionListItem
import app.vehicleselection.VehicleSelectionMapper
import java.util.concurrent.TimeUnit

class SettingsViewModel(private val userPrefs: UserPreferences,
                        private val seatPrefs: SeatRepository,
                        private val themePrefs: ThemeRepository,
                        private val authenticationUseCase: AuthenticationRepository,
                        private val sessionUseCase: VehicleStateSource,
                        private val profilesUseCase: ProfileRepository,
                        private val deviceNameUseCase: DeviceNameSynchronizer,
                        private val vehicleMapper: VehicleSelectionMapper,
                        private val analytics: Analytics,
                        private val licenceProvider: LicenceCatalog) : ViewModel() {

    /**
     * Seeded synchronously from preferences so observers get a value before the first
     * setFeatureEnabled call.
     */
    private val featureEnabledLive = MutableLiveData<Boolean>().apply { value = isFeatureEnabled() }
    /**
     * Seeded with the seat current at construction; seatObserver keeps it in step after that.
     */
    private val selectedSeatLive = MutableLiveData<Seat>().apply { value = seatPrefs.getSelectedSeat().value }
    private val featureVisibleLive = MutableLiveData<Boolean>()
    private val featureAvailableLive = MutableLiveData<Boolean>()
    private val vehiclesLive = MutableLiveData<List<VehicleSelectionListItem>>()
    private val themeLive = MutableLiveData<ThemeMode>()
    private val deviceNameLive = MutableLiveData<String>()

    private val seatEvent = SingleEventLiveData<Unit>()
    private val profileEvent = SingleEventLiveData<Unit>()
    private val dayNightEvent = SingleEventLiveData<Unit>()
    private val featureEvent = SingleEventLiveData<Unit>()
    private val nameValidity = SingleEventLiveData<NameValidity>()

    /**
     * Kept in a field so the same instance can be removed in onCleared.
     */
    private val seatObserver = object : ValueObserver<Seat> {
        override fun onReplay(value: Seat) {
            selectedSeatLive.update(value)
        }
    }

    init {
        viewModelScope.launch {
            profilesUseCase.availability().collect { availability: Availability ->
                featureAvailableLive.update(availability == Availability.Available)

                // Visible for any availability except Unsupported, and only when profiles exist.
                // For example, Unavailable with profiles is visible but not available, while
                // Available with no profiles is hidden.
                featureVisibleLive.update(availability != Availability.Unsupported && profilesUseCase.hasProfiles())
            }
        }
        viewModelScope.launch {
            authenticationUseCase.vehicles().map {
                vehicleMapper.toListItems(it)
            }.collect {
                vehiclesLive.postValue(it)
            }
        }
        startUpdateTicker()

        viewModelScope.launch {
            themePrefs.getTheme().collect {
                themeLive.postValue(it)
            }
        }
        viewModelScope.launch {
            deviceNameUseCase.observeName().collect {
                deviceNameLive.postValue(it)
            }
        }

        seatPrefs.getSelectedSeat().subscribe(seatObserver)
    }

    // Re-maps the current vehicle list once a minute.
    private fun startUpdateTicker() {
        // 60,000 ms period. The ticker waits one full period before its first tick, so the first
        // re-map comes a minute after construction.
        val ticker = ticker(TimeUnit.MINUTES.toMillis(1))
        viewModelScope.launch {
            // consumeEach cancels the ticker channel when this coroutine ends, so clearing
            // viewModelScope also stops the ticker.
            ticker.consumeEach {
                // Maps the latest vehicle list on every tick, even if it has not changed since the
                // last emission.
                vehiclesLive.update(vehicleMapper.toListItems(authenticationUseCase.vehicles().value))
            }
        }
    }

    fun onTermsClicked() {
        featureEvent.setValue(Unit)
        analytics.track(SettingsCommands.ossLicencesViewedEvent)
    }

    fun onPrivacyClicked() {
        dayNightEvent.setValue(Unit)
        analytics.track(SettingsCommands.privacyPolicyViewedEvent)
    }

    fun onLicensesClicked() {
        seatEvent.setValue(Unit)
        analytics.track(SettingsCommands.seatSelectionOpenedEvent)
    }

    fun onOpenSourceClicked() {
        profileEvent.setValue(Unit)
        analytics.track(SettingsCommands.termsConditionsViewedEvent)
    }

    fun onSupportClicked() {
        analytics.track(SettingsCommands.restoreSeatEvent)
    }

    fun onFeedbackClicked() {
        analytics.track(SettingsCommands.saveSeatEvent)
    }

    fun setFeatureEnabled(enabled: Boolean) {
        // The preference is written first, so the live value never shows a state that was not
        // stored.
        userPrefs.setAnalyticsEnabled(enabled)
        featureEnabledLive.update(enabled)
    }

    fun selectSeat(seat: Seat?) {
        seatPrefs.setSelectedSeat(seat)
        analytics.track(SettingsCommands.seatSelectionChangedEvent(seat))
    }

    fun setDayNightMode(dayNightMode: ThemeMode) {
        // An unchanged theme is neither written nor tracked. While themeLive has no value yet, any
        // mode counts as a change.
        if (themeLive.value != dayNightMode) {
            themePrefs.setTheme(dayNightMode)
            themeLive.update(dayNightMode)
            analytics.track(SettingsCommands.themeUpdatedEvent(dayNightMode))
        }
    }

    fun updateDeviceName(name: String?) {
        val deviceName = DeviceName(name)
        // Empty is checked before validity, so an empty name reports Blank rather than Invalid.
        if (deviceName.isEmpty()) {
            nameValidity.postValue(NameValidity.Blank)
        } else if (!deviceName.isValid()) {
            nameValidity.postValue(NameValidity.Invalid)
        } else {
            viewModelScope.launch {
                val vehicle = sessionUseCase.getStartedVehicle()
                // Without a started vehicle nothing is saved and the result is Unknown.
                if (vehicle == null) {
                    nameValidity.update(NameValidity.Unknown)
                } else {
                    // Valid is reported only when a save actually happened. An unchanged name
                    // emits no validity event and no analytics.
                    if (deviceNameUseCase.saveIfChanged(vehicle, deviceName)) {
                        analytics.track(SettingsCommands.deviceNameUpdatedEvent)
                        nameValidity.setValue(NameValidity.Valid)
                    }
                }
            }
        }
    }

    /**
     * Only reports validity and never saves. It applies the same Blank-before-Invalid order as
     * updateDeviceName.
     */
    fun validateDeviceName(name: String) {
        nameValidity.postValue(with(DeviceName(name)) {
            when {
                isEmpty() -> NameValidity.Blank
                !isValid() -> NameValidity.Invalid
                else -> NameValidity.Valid
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the field-held observer so the repository stops calling into this cleared
        // ViewModel.
        seatPrefs.getSelectedSeat().deleteObserver(seatObserver)
    }

    // Vehicle selection
    fun getVehiclesLive(): LiveData<List<VehicleSelectionListItem>> = vehiclesLive

    /**
     * Reads preferences on every call instead of using featureEnabledLive.
     */
    fun isFeatureEnabled() = userPrefs.isAnalyticsEnabled()

    fun getFeatureEnabledLive(): LiveData<Boolean> = featureEnabledLive

    fun getDeviceNameLive(): LiveData<String> = deviceNameLive

    fun getThemeLive(): LiveData<ThemeMode> = themeLive

    fun getSelectedSeatLive(): LiveData<Seat> = selectedSeatLive

    fun getFeatureEvent(): SingleEventLiveData<Unit> = featureEvent

    fun getDayNightEvent(): SingleEventLiveData<Unit> = dayNightEvent

    fun getSeatEvent(): SingleEventLiveData<Unit> = seatEvent

    fun getProfileEvent(): SingleEventLiveData<Unit> = profileEvent

    fun getNameValidity(): SingleEventLiveData<NameValidity> = nameValidity

    fun getLicences(): List<OssLicence> = licenceProvider.getLicences()

    fun getFeatureAvailableLive(): LiveData<Boolean> = featureAvailableLive

    fun getFeatureVisibleLive(): LiveData<Boolean> = featureVisibleLive

    enum class NameValidity {
        Valid, Invalid, Blank, Unknown
    }
}
