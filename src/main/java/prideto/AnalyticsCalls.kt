package prideto

import analytics.Analytics
import tracking.AnalyticsEvent

/** analytics(event), as the seat-climate view model records an event. */
internal operator fun Analytics.invoke(event: AnalyticsEvent) = track(event)
