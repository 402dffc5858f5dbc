package app.media

import api.request.ResponseMarker
import com.google.gson.annotations.SerializedName

/**
 * The MediaTrackStatus (2312) notification: the track, its place in the list and the playback controls.
 * Every field is nullable, so a key missing from the payload stays null.
 */
@ResponseMarker
data class TrackStatusResponse(
	@SerializedName("trackPosition") val trackPosition: Int?,
	@SerializedName("trackCount") val trackCount: Int?,
	@SerializedName("title") val title: String?,
	@SerializedName("artist") val artist: String?,
	@SerializedName("album") val album: String?,
	@SerializedName("playAvailable") val playAvailable: Boolean?,
	@SerializedName("playing") val playing: Boolean?,
	@SerializedName("shuffleAvailable") val shuffleAvailable: Boolean?,
	@SerializedName("shuffleEnabled") val shuffleEnabled: Boolean?,
	@SerializedName("repeatAvailable") val repeatAvailable: Boolean?,
	/** REPEAT_ALL, REPEAT_SINGLE or DISABLED, as MediaRepeatMode (2328) sends it. */
	@SerializedName("repeatMode") val repeatMode: String?,
)
