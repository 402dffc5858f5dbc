package app.util

/** Finds where one line of a text stands. */
object SubstringLocator {
	/** The first place of [item] in [text] as (start, end), or null when it is not there. */
	@JvmStatic
	fun locate(text: String, item: String): Pair<Int, Int>? =
		text.indexOf(item).takeIf { it >= 0 }?.let { it to it + item.length }
}
