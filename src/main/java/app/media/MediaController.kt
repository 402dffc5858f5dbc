package app.media

import jlr.api.incar.error.Error
import kotlinx.coroutines.flow.Flow

/**
 * Each command returns its Error, or null on success. The companion holds timeoutRange.
 */
interface MediaController {
	fun isActive(): Boolean
	fun observeMedia(): Flow<Media>
	suspend fun pause(): Error?
	suspend fun skipNext(): Error?
	suspend fun skipPrevious(): Error?
	suspend fun setRepeatMode(mode: Repeat.RepeatMode): Error?
	suspend fun setMuted(muted: Boolean): Error?
	suspend fun selectSource(id: Int): Error?
	suspend fun setShuffle(shuffle: Boolean): Error?
	suspend fun play(): Error?
	suspend fun setVolume(volume: Int): Error?

	/** The starting values of the media sheet: position is the top of the volume scale. */
	class Defaults(val position: Int)

	companion object {
		// IntRange includes both ends, so 0 and 60 are both in range, 61 values in all.
		val timeoutRange = IntRange(0, 60)
		val sourceRange get() = timeoutRange

		fun defaults() = Defaults(timeoutRange.last)
	}
}
