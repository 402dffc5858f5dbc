package analytics

import tracking.AnalyticsEvent

/**
 * The app's analytics sink. The code also names it app.analytics.Analytics, tracking.Analytics
 * and tracking.AnalyticsSink; those callers point here. AnalyticsLogger implements it.
 */
interface Analytics {
    fun setEnabled(enabled: Boolean)

    fun track(event: AnalyticsEvent)
}
