package app.util

/** Names that the screens pass on. */
object AppStrings {
	/**
	 * The Lottie animation (an asset name) that the QR scanner's blocking progress dialog plays beside its Cancel
	 * button. The app ships no animation asset, so there is none: null hides the animation.
	 */
	val cancelLabel: String? = null
}
