package app.media

import jlr.api.incar.model.Availability
import jlr.api.incar.model.Feature

/**
 * Maps the track status notification to the Playlist. A control the vehicle does not offer is unavailable;
 * a repeat mode other than REPEAT_ALL or REPEAT_SINGLE is Off.
 */
class TrackStatusMapper {
	fun toDomain(response: TrackStatusResponse): Playlist {
		val mode = when (response.repeatMode) {
			"REPEAT_ALL" -> Repeat.RepeatMode.All
			"REPEAT_SINGLE" -> Repeat.RepeatMode.One
			else -> Repeat.RepeatMode.Off
		}
		return Playlist(
			response.trackPosition ?: 0,
			response.trackCount ?: 0,
			response.title.orEmpty(),
			response.artist,
			response.album,
			feature(response.shuffleEnabled, response.shuffleAvailable),
			Repeat(feature(mode != Repeat.RepeatMode.Off, response.repeatAvailable), mode),
			feature(response.playing, response.playAvailable),
		)
	}

	private fun feature(active: Boolean?, available: Boolean?) =
		Feature(active == true, if (available == true) Availability.Available else Availability.Unavailable())
}
