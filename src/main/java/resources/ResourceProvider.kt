package resources

import android.content.Context
import android.text.format.DateUtils
import formatting.ClimateDataSource

/**
 * The app's relative-time text, from the platform's own phrases in the context's language.
 */
class ResourceProvider(private val context: Context) : ClimateDataSource {
	override fun prettify(time: Long, now: Long): String =
		DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()
}
