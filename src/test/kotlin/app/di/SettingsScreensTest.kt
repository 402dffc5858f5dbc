package app.di

import analytics.AnalyticsModule
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.LiveData
import app.core.SystemClock
import app.devicename.DeviceNameInteractor
import app.devicename.DeviceNameRepositoryImpl
import app.devicename.DeviceNameSynchronizer
import app.devicename.SettingsDeviceNameProvider
import app.devicename.SharedPreferencesDeviceNameStorage
import app.incar.connection.AuthenticationInteractor
import app.incar.connection.AuthenticationRepository
import app.incar.connection.AuthenticationService
import app.incar.settings.ProfileService
import app.incar.settings.ProfilesRepository
import app.storage.PrefsVehicleRegistry
import app.vehicleselection.VehicleSelectionMapper
import app.wifi.WifiConfigurationConnector
import app.wifi.WifiRouterInfo
import com.google.gson.Gson
import com.prireto.incar.controller.settings.SettingsViewModel
import com.prireto.incar.controller.settings.SettingsViewModel.NameValidity
import com.prireto.landrover.incar.controller.R
import editvehicle.EditVehicleViewModel
import jlr.api.incar.model.Seat
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.seat.EditProfileViewModel
import profile.seat.ProfileOptionsViewModel
import profile.seat.ProfileOptionsViewModel.ProfileState
import profile.seat.ProfilesViewModel
import profiles.ProfileName
import profiles.ProfileRepository
import profiles.ProfilesInteractor
import resources.ResourceProvider
import session.StandInSession
import session.VehicleStateSource
import app.resources.ResourceString
import app.settings.SeatRepository
import app.settings.UserPreferences
import androidx.appcompat.app.AppCompatDelegate
import jlr.style.ThemeMode

/**
 * The settings, vehicle and profile screens' view models as the services module (app/di) builds them
 * on real Koin, on a session with the stand-in vehicle. The test module stands for the modules not yet
 * in the build (vehicle, profiles, connection).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreensTest {
	private val link = StandInSession()
	private val context: Context = RuntimeEnvironment.getApplication()
	private val koin: Koin by lazy { koinApplication { modules(AppModuleKt.getAppModule(), AnalyticsModule.getModule(), linkModule) }.koin }

	private val linkModule = module {
		single<SharedPreferences> { context.getSharedPreferences("plain", Context.MODE_PRIVATE) }
		single<VehicleStateSource> { link.session }
		single { PrefsVehicleRegistry(context.getSharedPreferences("session", Context.MODE_PRIVATE), Gson()) }
		single<AuthenticationRepository> {
			val wifi = context.getSystemService(android.net.wifi.WifiManager::class.java)!!
			AuthenticationInteractor(AuthenticationService(link.sessionClient, link.scope), WifiRouterInfo(wifi),
				WifiConfigurationConnector(wifi, context.getSystemService(android.net.ConnectivityManager::class.java)!!), get<PrefsVehicleRegistry>())
		}
		single<DeviceNameSynchronizer> {
			DeviceNameInteractor(get<PrefsVehicleRegistry>(), DeviceNameRepositoryImpl(link.scope, link.sessionClient),
				SettingsDeviceNameProvider(context.contentResolver), SharedPreferencesDeviceNameStorage(get()))
		}
		single<ProfileService> { ProfilesRepository(link.scope, link.sessionClient) }
		single<ProfileRepository> { ProfilesInteractor(link.scope, get(), link.session, link.vehicleState) }
		factory { VehicleSelectionMapper(ResourceProvider(context), SystemClock()) }
	}

	@After
	fun stop() = link.close()

	/** Runs the main looper until [live] holds a value that passes [check]. */
	private fun <T> await(live: LiveData<T>, check: (T?) -> Boolean): T? {
		// a mapped LiveData updates only while it is observed
		live.observeForever {}
		val end = System.currentTimeMillis() + 10_000
		while (true) {
			shadowOf(Looper.getMainLooper()).idle()
			val value = live.value
			if (check(value)) return value
			check(System.currentTimeMillis() < end) { "timed out; last value $value" }
			Thread.sleep(50)
		}
	}

	private fun startWithProfiles() {
		runBlocking { link.start(); withTimeout(30_000) { link.connect() } }
		val profiles = koin.get<ProfileRepository>()
		await(koin.get<ProfilesViewModel>().profileItems) { it?.size == 2 }
		assertTrue(profiles.hasProfiles())
	}

	@Test
	fun pinSyncCountsDownTheRetriesAndAProfileNameMustFitItsBytes() {
		startWithProfiles()
		val options = koin.get<ProfileOptionsViewModel>()
		options.syncProfile(1, "0000".toCharArray())
		assertEquals(ProfileState.ProfileSyncIncorrectCredentials(2), await(options.state) { it != null })
		options.syncProfile(1, "1234".toCharArray())
		await(options.state) { it == ProfileState.Synced }
		// the guest profile is not linked to an account
		options.syncProfile(2)
		await(options.state) { it == ProfileState.Disabled }

		val list = koin.get<ProfilesViewModel>()
		list.createProfile(ProfileName("A name far longer than thirty-two bytes"))
		assertEquals(ResourceString(R.string.error_invalid_input), await(list.errorEvents) { it != null })
		assertEquals(2, link.vehicle.cabin.profiles.size)

		val edit = koin.get<EditProfileViewModel>()
		edit.loadProfile(2)
		edit.onNameChanged(ProfileName("Visitor"))
		assertEquals(true, edit.hasChanges.value)
		edit.save()
		await(edit.events) { it == EditProfileViewModel.EditProfileState.SaveSucceeded }
		assertEquals("Visitor", link.vehicle.cabin.profiles.single { it.id == 2 }.name)
	}

	@Test
	fun settingsAreKeptADeviceNameMustBeValidAndForgettingTheConnectedVehicleEndsTheSession() {
		val vehicle = runBlocking { link.start(); withTimeout(30_000) { link.connect() } }
		val settings = koin.get<SettingsViewModel>()
		// the profiles entry shows once the vehicle's profiles are in
		await(settings.getFeatureVisibleLive()) { it == true }
		settings.updateDeviceName("Phone!")
		assertEquals(NameValidity.Invalid, await(settings.getNameValidity()) { it != null })
		settings.updateDeviceName("Back seat phone")
		await(settings.getNameValidity()) { it == NameValidity.Valid }
		settings.selectSeat(Seat.Right)
		assertEquals(Seat.Right, await(settings.getSelectedSeatLive()) { it == Seat.Right })
		assertEquals(Seat.Right, koin.get<SeatRepository>().getSelectedSeat().value)
		settings.setDayNightMode(ThemeMode.Night)
		await(settings.getThemeLive()) { it == ThemeMode.Night }
		assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
		settings.setFeatureEnabled(true)
		assertTrue(koin.get<UserPreferences>().isAnalyticsEnabled())

		val edit = koin.get<EditVehicleViewModel> { parametersOf(vehicle.id) }
		assertTrue(edit.isVehicleConnected())
		edit.forgetVehicle()
		await(edit.removeResult) { it != null }
		assertEquals(VehicleStateSource.VehicleState.Idle, link.session.observeState().value)
		assertFalse(koin.get<AuthenticationRepository>().vehicles().value.any { it.id == vehicle.id })
	}
}
