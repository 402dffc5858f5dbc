package analytics

import app.analytics.AnalyticsLogger
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares the app's one [Analytics]: events go to the log (AnalyticsLogger).
 */
object AnalyticsModule {
    private val module = module {
        single<Analytics> { AnalyticsLogger() }
    }

    @JvmStatic
    fun getModule(): Module = module
}
