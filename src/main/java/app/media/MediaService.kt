package app.media

import app.core.Action
import jlr.api.incar.error.Error
import kotlinx.coroutines.flow.Flow

/**
 * Media commands return an Error, or null on success. Playlist, audio status and source status are
 * exposed as flows.
 */
interface MediaService : Action {
	suspend fun skipNext(): Error?
	suspend fun refreshStatus(): Error?
	fun observeSourceStatus(): Flow<MediaSourceStatus>
	suspend fun toggleShuffle(): Error?
	suspend fun selectSource(sourceId: Int): Error?
	suspend fun setRepeatMode(mode: Repeat.RepeatMode): Error?

	/**
	 * No volume range is stated by this contract.
	 */
	suspend fun setVolume(volume: Int): Error?
	fun observePlaylist(): Flow<Playlist>
	fun observeAudioStatus(): Flow<AudioStatus>
	suspend fun setShuffle(shuffle: Boolean): Error?
	suspend fun cycleRepeatMode(): Error?
	suspend fun setMuted(muted: Boolean): Error?
}
