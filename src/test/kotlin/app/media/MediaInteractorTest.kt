package app.media

import app.vehiclestatus.VehicleStatusError
import jlr.api.incar.error.Error
import jlr.api.incar.model.Availability
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.StandInSession

/**
 * The media data layer (MediaInteractor on MediaRepository) on a session with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaInteractorTest {
	private val link = StandInSession()
	private val media = MediaInteractor(link.scope, link.session, link.vehicleState, MediaRepository(link.scope, link.sessionClient))
	private val cabin get() = link.vehicle.cabin

	@After
	fun stop() = link.close()

	private suspend fun awaitMedia(check: (Media) -> Boolean) = withTimeout(10_000) { media.observeMedia().first(check) }

	@Test
	fun eachButtonSendsItsOwnCommandAndTheStateFollowsTheVehicle(): Unit = runBlocking {
		link.start()
		link.connect()
		val first = awaitMedia { it.playlist.title == "Morning Drive" && it.media.available == Availability.Available }
		assertTrue(media.isActive())
		assertEquals("USB", first.activeSource.name)
		assertEquals(listOf("FM radio", "USB", "Bluetooth"), first.sources.map { it.name })

		assertNull(media.skipNext())
		assertEquals(2, cabin.track)
		awaitMedia { it.playlist.title == "Tunnel Echo" }
		assertNull(media.skipPrevious())
		assertEquals(1, cabin.track)
		awaitMedia { it.playlist.title == "Morning Drive" }
		assertNull(media.pause())
		assertFalse(cabin.playing)
		awaitMedia { !it.playlist.play.active }
		assertNull(media.play())
		assertTrue(cabin.playing)
		awaitMedia { it.playlist.play.active }
	}

	@Test
	fun settingsFollowTheVehicleAndRefusalsAreErrors(): Unit = runBlocking {
		link.start()
		link.connect()
		awaitMedia { it.playlist.title == "Morning Drive" }
		// the first track has no previous one: the vehicle refuses
		assertEquals(Error.RequestFailed, media.skipPrevious())

		assertNull(media.setRepeatMode(Repeat.RepeatMode.All))
		assertEquals("REPEAT_ALL", cabin.repeat)
		awaitMedia { it.playlist.repeat.mode == Repeat.RepeatMode.All && it.playlist.repeat.feature.active }
		assertNull(media.setShuffle(true))
		awaitMedia { it.playlist.shuffle.active }

		assertNull(media.selectSource(3))
		assertEquals(SourceType.Bluetooth, awaitMedia { it.activeSource.id == 3 }.activeSource.type)
		assertEquals(Error.InvalidInput, media.selectSource(75))
		assertEquals(3, cabin.activeSource)

		assertNull(media.setVolume(35))
		awaitMedia { it.audioStatus.volume == 35 && it.media.active }
		assertNull(media.setMuted(true))
		assertTrue(cabin.muted)
		awaitMedia { it.audioStatus.muted && !it.media.active }
	}

	@Test
	fun unavailableBelowAccessoryAndUnsupportedWithoutTheCapability(): Unit = runBlocking {
		link.vehicle.description.features.remove(23)
		link.start()
		link.connect()
		powerMode(2)
		assertEquals(Availability.Unavailable(VehicleStatusError.PowerMode), awaitMedia { it.media.available is Availability.Unavailable }.media.available)
		powerMode(6)
		awaitMedia { it.media.available == Availability.Unsupported }
	}

	/** The media state is made again on its own notifications: the vehicle sends the audio status after the power mode. */
	private suspend fun powerMode(mode: Int) {
		link.vehicle.update(1034) { powerMode = mode }
		withTimeout(10_000) { link.vehicleState.powerModeFlow.first { it.value == mode } }
		link.vehicle.pushStatus(2301)
	}
}
