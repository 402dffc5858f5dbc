/*
 * Builds the profile list, profile options, edit-profile, settings and edit-vehicle view models
 * from Koin and drives them against a connected vehicle. It checks both their LiveData and the
 * profiles held in the vehicle's cabin. Each test connects for itself, either through
 * profilesLoaded or directly, and the link is closed after. await observes a LiveData and runs the
 * link until a check passes, so each result is read only after the view model has published it.
 */
package app.di

import analytics.AnalyticsModule
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import app.core.SystemClock
import app.di.modules.AppModules
import app.incar.connection.AuthenticationRepository
import app.profile.model.AvatarType
import app.profile.model.SeatPosition
import app.resources.ResourceString
import app.settings.SeatRepository
import app.settings.UserPreferences
import app.vehicleselection.VehicleSelectionMapper
import com.prireto.incar.controller.settings.SettingsViewModel
import com.prireto.incar.controller.settings.SettingsViewModel.NameValidity
import com.prireto.landrover.incar.controller.R
import editvehicle.EditVehicleViewModel
import jlr.api.incar.model.Seat
import jlr.style.ThemeMode
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.seat.EditProfileViewModel
import profile.seat.EditProfileViewModel.EditProfileState
import profile.seat.ProfileOptionsViewModel
import profile.seat.ProfileOptionsViewModel.ProfileState
import profile.seat.ProfilesViewModel
import profiles.ProfileName
import resources.ResourceProvider
import session.StandInKoin
import session.Vehicle
import session.VehicleStateSource

/**
 * The profile, vehicle and settings screens' view models as the app's modules build them on Koin (the services
 * module app/di, the profiles module app/di/modules, analytics), on a session with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreensTest {
	/** As app.connection.state.VehicleModule (onboarding, not in the build yet) declares the mapper. */
	private val mapperModule = module { factory { VehicleSelectionMapper(ResourceProvider(androidContext()), SystemClock()) } }
	/**
	 * Koin is built from the services, profiles and analytics modules, plus the mapper module
	 * declared above.
	 */
	private val link = StandInKoin(AppModuleKt.getAppModule(), AppModules.getModule(), AnalyticsModule.getModule(), mapperModule)
	private val koin = link.koin
	/**
	 * A getter, so each read sees the cabin's current profile list rather than a copy taken when
	 * the test was made.
	 */
	private val vehicleProfiles get() = link.vehicle.cabin.profiles

	@After
	fun stop() = link.close()

	/** Runs the main looper until [live] holds a value that passes [check]. */
	private fun <T> await(live: LiveData<T>, check: (T?) -> Boolean): T? {
		// a mapped LiveData updates only while it is observed
		live.observeForever {}
		link.until { check(live.value) }
		return live.value
	}

	private fun connect(): Vehicle {
		link.start()
		// connect suspends; the 30-second timeout makes a session that never comes up fail the
		// test instead of hanging it.
		return runBlocking { withTimeout(30_000) { link.connect() } }
	}

	/**
	 * The list view model is fetched before connecting and then waits for two items; the later
	 * size checks of 2 and 3 count from that starting point.
	 */
	private fun profilesLoaded(): ProfilesViewModel = koin.get<ProfilesViewModel>().also { list ->
		connect()
		await(list.profileItems) { it?.size == 2 }
	}

	@Test
	fun profilesAreCreatedRenamedAndRemovedAndANameMustFitItsBytes() {
		val list = profilesLoaded()
		// The name is over thirty-two bytes, so creating the profile is refused with the
		// invalid-input message and the vehicle still holds two profiles.
		list.createProfile(ProfileName("A name far longer than thirty-two bytes"))
		assertEquals(ResourceString(R.string.error_invalid_input), await(list.errorEvents) { it != null })
		assertEquals(2, vehicleProfiles.size)
		list.createProfile(ProfileName("Kids"))
		// The new profile's id is found by its name in the three-item list, and the edit view
		// model loads it next.
		val kids = await(list.profileItems) { it?.size == 3 }!!.single { it.name == "Kids" }.id

		val edit = koin.get<EditProfileViewModel>()
		edit.loadProfile(kids)
		edit.onNameChanged(ProfileName("Family"))
		assertEquals(true, edit.hasChanges.value)
		edit.onAvatarChanged(edit.avatar.value!!) // the stored avatar again: the new name is still unsaved
		assertEquals(true, edit.hasChanges.value)
		edit.onAvatarChanged(AvatarType.Ship)
		edit.save()
		// The Ship avatar is stored on the vehicle as 9; the saved name and avatar are confirmed
		// on the cabin before the save event is read.
		link.until { vehicleProfiles.any { it.id == kids && it.name == "Family" && it.avatar == 9 } }
		assertEquals(EditProfileState.SaveSucceeded, await(edit.events) { it != null })

		edit.removeProfile()
		assertEquals(EditProfileState.DeleteSucceeded, await(edit.events) { it == EditProfileState.DeleteSucceeded })
		await(list.profileItems) { it?.size == 2 }
		// the vehicle no longer knows it
		edit.removeProfile()
		await(edit.events) { it == EditProfileState.DeleteFailed }
	}

	@Test
	fun pinSyncCountsDownTheRetriesAndAProfileTakesTheSelectedSeat() {
		val list = profilesLoaded()
		val options = koin.get<ProfileOptionsViewModel>()
		options.syncProfile(1, "0000".toCharArray())
		// A wrong PIN is answered with IncorrectCredentials carrying 2; the correct PIN then syncs
		// and marks profile 1 authenticated.
		assertEquals(ProfileState.ProfileSyncIncorrectCredentials(2), await(options.state) { it != null })
		val pin = "1234".toCharArray()
		options.syncProfile(1, pin)
		await(options.state) { it == ProfileState.Synced }
		assertTrue(vehicleProfiles.single { it.id == 1 }.authenticated)
		// the PIN is wiped once sent
		assertFalse(pin.contentEquals("1234".toCharArray()))
		// the guest profile is not linked to an account
		options.syncProfile(2)
		await(options.state) { it == ProfileState.Disabled }
		// 9 is not among the profiles loaded, and refreshing its status ends in Error.
		options.refreshActiveStatus(9)
		await(options.state) { it == ProfileState.Error }

		koin.get<SeatRepository>().setSelectedSeat(Seat.Left)
		options.activate(2)
		// With the left seat selected, activating profile 2 assigns it RearLeft, so the seat kept
		// in SeatRepository decides the profile's seat.
		await(list.profileItems) { items -> items!!.single { it.id == 2 }.assignedSeat == SeatPosition.RearLeft }
		options.deactivate(2)
		await(options.state) { it == ProfileState.Deactivated }
		assertFalse(vehicleProfiles.single { it.id == 2 }.active)
	}

	@Test
	fun settingsAreKeptADeviceNameMustBeValidAndForgettingTheConnectedVehicleEndsTheSession() {
		val vehicle = connect()
		val settings = koin.get<SettingsViewModel>()
		// the profiles entry shows once the vehicle's profiles are in
		await(settings.getFeatureVisibleLive()) { it == true }
		settings.updateDeviceName("Phone!")
		// "Phone!" is rated Invalid and "Back seat phone" Valid, both through the same LiveData.
		assertEquals(NameValidity.Invalid, await(settings.getNameValidity()) { it != null })
		settings.updateDeviceName("Back seat phone")
		await(settings.getNameValidity()) { it == NameValidity.Valid }
		settings.selectSeat(Seat.Right)
		assertEquals(Seat.Right, await(settings.getSelectedSeatLive()) { it == Seat.Right })
		// The selected seat reaches both the settings LiveData and SeatRepository.
		assertEquals(Seat.Right, koin.get<SeatRepository>().getSelectedSeat().value)
		settings.setDayNightMode(ThemeMode.Night)
		await(settings.getThemeLive()) { it == ThemeMode.Night }
		// Choosing Night also sets AppCompat's default night mode to MODE_NIGHT_YES.
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
		settings.setFeatureEnabled(true)
		// The switch is written through to UserPreferences.
		assertTrue(koin.get<UserPreferences>().isAnalyticsEnabled())

		// The edit view model takes the connected vehicle's id as a Koin parameter.
		val edit = koin.get<EditVehicleViewModel> { parametersOf(vehicle.id) }
		assertTrue(edit.isVehicleConnected())
		edit.forgetVehicle()
		await(edit.removeResult) { it != null }
		// Forgetting the connected vehicle returns the state source to Idle and removes the
		// vehicle from the authentication repository's list.
		assertEquals(VehicleStateSource.VehicleState.Idle, koin.get<VehicleStateSource>().observeState().value)
		assertFalse(koin.get<AuthenticationRepository>().vehicles().value.any { it.id == vehicle.id })
	}
}
