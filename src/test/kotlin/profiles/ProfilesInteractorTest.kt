package profiles

import app.core.Result
import app.incar.settings.ProfilesRepository
import app.profile.model.AvatarType
import app.profile.model.SeatPosition
import jlr.api.incar.model.Seat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInSession

/**
 * The profiles data layer (ProfilesInteractor on ProfilesRepository) on a session with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfilesInteractorTest {
	private val link = StandInSession()
	private val profiles: ProfileRepository =
		ProfilesInteractor(link.scope, ProfilesRepository(link.scope, link.sessionClient), link.session, link.vehicleState)
	private val vehicleProfiles get() = link.vehicle.cabin.profiles

	@After
	fun stop() = link.close()

	private suspend fun awaitProfiles(check: (List<app.profile.model.Profile>) -> Boolean) = withTimeout(10_000) {
		(profiles.observeProfiles().first { it is ProfilesState.Loaded && check(it.value) } as ProfilesState.Loaded).value
	}

	@Test
	fun profilesFollowTheVehicleThroughCreateRenameAvatarAndDelete(): Unit = runBlocking {
		link.start()
		link.connect()
		val first = awaitProfiles { it.size == 2 }
		assertEquals(listOf("Driver", "Guest"), first.map { it.name })
		assertEquals(SeatPosition.RearRight, profiles.getProfile(2).position)
		assertTrue(profiles.hasProfiles())

		assertTrue(profiles.createProfile(ProfileName("Kids")) is Result.Success)
		val kids = awaitProfiles { it.size == 3 }.single { it.name == "Kids" }
		assertTrue(profiles.updateName(kids.id, ProfileName("Family")) is Result.Success)
		assertTrue(profiles.updateAvatar(kids.id, AvatarType.Ship) is Result.Success)
		assertEquals(9, vehicleProfiles.single { it.id == kids.id }.avatar)
		awaitProfiles { list -> list.any { it.name == "Family" && it.avatar == AvatarType.Ship } }
		// a name that is not set is not sent
		assertTrue(profiles.updateName(kids.id, ProfileName("")) is Result.Failure)

		assertTrue(profiles.deleteProfile(kids.id) is Result.Success)
		awaitProfiles { it.size == 2 }
		assertTrue(profiles.deleteProfile(kids.id) is Result.Failure)
	}

	@Test
	fun syncCountsDownTheRetriesAndSeatsFollowTheProfilePosition(): Unit = runBlocking {
		link.start()
		link.connect()
		awaitProfiles { it.size == 2 }
		val wrong = profiles.syncProfile(1, "0000".toCharArray())
		assertEquals(2, ((wrong as Result.Failure).error as ProfileException.ProfileSyncException).retries)
		val pin = "1234".toCharArray()
		assertTrue(profiles.syncProfile(1, pin) is Result.Success)
		// the PIN is wiped once sent
		assertFalse(pin.contentEquals("1234".toCharArray()))
		assertTrue(vehicleProfiles.single { it.id == 1 }.authenticated)
		assertTrue(profiles.syncProfile(9, null).let { it is Result.Failure && it.error is ProfileNotFoundException })

		assertTrue(profiles.assignSeat(2, Seat.Left) is Result.Success)
		awaitProfiles { list -> list.single { it.id == 2 }.position == SeatPosition.RearLeft }
		assertTrue(profiles.deactivate(2) is Result.Success)
		assertFalse(vehicleProfiles.single { it.id == 2 }.active)
	}
}
