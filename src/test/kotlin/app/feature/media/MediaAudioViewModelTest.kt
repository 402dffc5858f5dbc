/*
 * Drives the media sheet's view model against a connected session. It checks the LiveData the
 * sheet shows, the commands that reach the vehicle's cabin and the errors for refused requests. It
 * also checks the source list adapter bound to that view model. The link is lazy, so a test can
 * change apiVersion or the vehicle before first use. sheet() starts and connects the link before
 * it fetches the view model, and the link is closed after each test.
 */
package app.feature.media

import analytics.AnalyticsModule
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaController
import app.media.MediaModule
import app.media.MediaSource
import app.media.Repeat
import app.media.SourceType
import app.vehiclestatus.VehicleState
import climate.seat.SeatModuleHolder
import com.prireto.landrover.incar.controller.R
import jlr.api.incar.error.Error
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.StandInKoin
import vehicle.MediaSource as VehicleSource

/**
 * The media sheet's view model as the media and view-model modules build it, on a session with the stand-in vehicle.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaAudioViewModelTest {
	/**
	 * Read only when the lazy link is first built, so a test must set it before touching link,
	 * cabin or the sheet.
	 */
	private var apiVersion = 3
	private val link by lazy { StandInKoin(MediaModule.getModule(), AnalyticsModule.getModule(), SeatModuleHolder.getSeatModule(), apiVersion = apiVersion) }
	/**
	 * A getter, so each read goes through the lazy link; the first read builds it.
	 */
	private val cabin get() = link.vehicle.cabin

	@After
	fun stop() = link.close()

	private fun sheet(): MediaAudioViewModel {
		link.start()
		runBlocking { link.connect() }
		return link.koin.get()
	}

	@Test
	fun eachButtonSendsItsOwnCommandAndTheSheetFollowsTheVehicle() {
		val sheet = sheet()
		// The first wait covers title, volume, three sources and the mute state together, so every
		// later assertion reads settled values.
		link.until { sheet.title.value == "Morning Drive" && sheet.volume.value == 20 && sheet.sources.value?.size == 3 && sheet.muteEnabled.value == true }
		assertSame(sheet.useCase, link.koin.get<MediaAudioViewModel>().useCase) // one controller, subscribed once
		assertEquals("USB", sheet.selectedSource.value!!.name)
		assertEquals(listOf("FM radio", "USB", "Bluetooth"), sheet.sources.value!!.map { it.name })
		assertTrue(sheet.active.value!! && sheet.muted.value!!) // unmuted, and playing (the pause icon)
		assertFalse(sheet.repeatEnabled.value!!) // previous: the first track has none
		assertTrue(sheet.shuffleEnabled.value!!) // next

		sheet.next()
		link.until { sheet.title.value == "Tunnel Echo" && sheet.repeatEnabled.value == true }
		// next moves the cabin to track 2, and previous brings it back to 1.
		assertEquals(2, cabin.track)
		sheet.previous()
		link.until { sheet.title.value == "Morning Drive" }
		assertEquals(1, cabin.track)
		sheet.pause()
		link.until { sheet.muted.value == false }
		// Pause and play are each checked on the cabin's playing flag as well as on the sheet.
		assertFalse(cabin.playing)
		sheet.play()
		link.until { sheet.muted.value == true }
		assertTrue(cabin.playing)
	}

	@Test
	fun settingsFollowTheVehicleAndRefusalsAreErrors() {
		val sheet = sheet()
		link.until { sheet.title.value == "Morning Drive" }
		sheet.previous() // the first track has no previous one: the vehicle refuses
		link.until { sheet.error.value == Error.RequestFailed }

		sheet.setNextRepeatMode()
		// One step from the starting repeat mode sets REPEAT_SINGLE on the cabin and shows
		// RepeatMode.One on the sheet.
		link.until { cabin.repeat == "REPEAT_SINGLE" && sheet.repeatMode.value == Repeat.RepeatMode.One && sheet.canSkipNext.value == true }
		sheet.toggleShuffle()
		link.until { sheet.playing.value == true } // the shuffle button is checked
		assertTrue(cabin.shuffle)

		sheet.setSource(MediaSourceMapper.MediaSourceItem(MediaSource(3, "Bluetooth", SourceType.Bluetooth)))
		link.until { cabin.activeSource == 3 && sheet.selectedSource.value!!.source!!.type == SourceType.Bluetooth }
		sheet.setSource(MediaSourceMapper.MediaSourceItem(MediaSource.getNone()))
		// The none source is answered with InvalidInput, and the active source stays 3 from the
		// previous step.
		link.until { sheet.error.value == Error.InvalidInput }
		assertEquals(3, cabin.activeSource)

		sheet.setVolume(25)
		link.until { sheet.volume.value == 25 }
		assertEquals(25, cabin.volume)
		sheet.setMuteEnabled(true)
		link.until { sheet.active.value == false }
		// Volume 25 and mute are each checked on the cabin after the sheet shows them.
		assertTrue(cabin.muted)
	}

	@Test
	fun theSourceListNamesEachSourceAndARowPicksIt() {
		// The sources are changed on the vehicle before connecting, so the sheet's list is built
		// from the changed entries.
		cabin.sources[0] = VehicleSource(1, "Radio One", 2)
		cabin.sources[2] = VehicleSource(3, "Phone", 6)
		val sheet = sheet()
		link.until { sheet.sources.value?.size == 3 }
		val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
		val list = RecyclerView(context).apply {
			layoutManager = LinearLayoutManager(context)
			adapter = SourceListAdapter().apply { items.addAll(sheet.sources.value!!); setItemClickListener { sheet.setSource(it) } }
			// Measuring and laying out at 500 by 900 makes the RecyclerView create and bind a
			// holder for each of the three rows, so each position below finds one.
			measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
			layout(0, 0, 500, 900)
		}
		val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
		// a radio is named by its type, USB and Bluetooth by the vehicle
		assertEquals(listOf("FM radio", "USB", "Phone"), rows.map { it.findViewById<TextView>(R.id.itemMediaSourceTitle)!!.text.toString() })
		// The click goes through the adapter's item listener to setSource, which selects source 3
		// on the cabin.
		rows[2].performClick()
		link.until { cabin.activeSource == 3 && sheet.selectedSource.value!!.name == "Phone" }
	}

	@Test
	fun theSourceAndVolumePickersFollowThePowerMode() {
		val sheet = sheet()
		link.until { sheet.muteEnabled.value == true }
		powerMode(2)
		// Power mode 2 disables the mute control and 6 enables it again; each change also pushes
		// the status that the sheet reacts to.
		link.until { sheet.muteEnabled.value == false }
		powerMode(6)
		link.until { sheet.muteEnabled.value == true }
	}

	@Test
	fun noPickersWithoutTheMediaPlayerAndNoCardOnApiOne() {
		// Set before the lazy link is first read, so the session is built with version 1 and
		// without feature 23.
		apiVersion = 1
		link.vehicle.description.features.remove(23)
		val sheet = sheet()
		assertFalse(link.koin.get<MediaController>().isActive()) // the feed shows the card only to vehicles newer than API One
		link.until { sheet.muteEnabled.value == false }
		assertEquals("", sheet.title.value) // nothing subscribed
	}

	/** The media state is made again on its own notifications: the vehicle sends the audio status after the power mode. */
	private fun powerMode(mode: Int) = runBlocking {
		link.vehicle.update(1034) { powerMode = mode }
		// Waits up to ten seconds until VehicleState's power-mode flow shows the new mode, and
		// only then pushes status 2301, keeping that order.
		withTimeout(10_000) { link.koin.get<VehicleState>().powerModeFlow.first { it.value == mode } }
		link.vehicle.pushStatus(2301)
	}
}
