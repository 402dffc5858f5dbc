@file:JvmName("DateFormatting")

package formatting

import java.text.DateFormat
import java.util.Date

/** The date and time of this instant (epoch milliseconds), in the phone's short format. */
fun Long.formatDateTime(): String = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(this))
