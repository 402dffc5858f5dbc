/*
 * Keeps user settings in SharedPreferences; each setter writes with apply and then updates what
 * readers see. UserPreferencesStore reads its flags from prefs on every call and passes the
 * analytics choice to Analytics at construction and on every change. The seat and theme stores
 * load the stored enum name once at construction into an in-memory holder, so later reads come
 * from memory, not prefs.
 */
package app.settings

import analytics.Analytics
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import jlr.api.incar.model.Seat
import jlr.common.observable.ObservableValue
import jlr.style.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [UserPreferences] in SharedPreferences. The analytics opt-in is handed on to [analytics].
 */
class UserPreferencesStore(private val prefs: SharedPreferences, private val analytics: Analytics) : UserPreferences {
    init {
        // Passes the stored opt-in, false if never set, to analytics before any setter runs.
        analytics.setEnabled(getAnalyticsEnabled())
    }

    override fun isFirstRun() = prefs.getBoolean(FIRST_RUN, true)

    override fun setFirstRun(firstRun: Boolean) = prefs.edit().putBoolean(FIRST_RUN, firstRun).apply()

    override fun getTermsAccepted() = prefs.getBoolean(TERMS_ACCEPTED, false)

    override fun setTermsAccepted(accepted: Boolean) = prefs.edit().putBoolean(TERMS_ACCEPTED, accepted).apply()

    override fun getAnalyticsEnabled() = prefs.getBoolean(ANALYTICS_ENABLED, false)

    override fun setAnalyticsEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(ANALYTICS_ENABLED, enabled).apply()
        analytics.setEnabled(enabled)
    }

    private companion object {
        const val FIRST_RUN = "first_run"
        const val TERMS_ACCEPTED = "terms_accepted"
        const val ANALYTICS_ENABLED = "analytics_enabled"
    }
}

/**
 * [SeatRepository] in SharedPreferences, under the seat's name.
 */
class SeatPreferencesStore(private val prefs: SharedPreferences) : SeatRepository {
    /**
     * A missing name, or one matching no Seat, starts the selection as null.
     */
    private val seat = ObservableValue<Seat>(prefs.getString(SELECTED_SEAT, null)?.let { name -> Seat.values().find { it.name == name } })

    override fun getSelectedSeat() = seat

    override fun setSelectedSeat(seat: Seat?) {
        // Putting null removes the key, so a cleared seat also reads back as null after a restart.
        prefs.edit().putString(SELECTED_SEAT, seat?.name).apply()
        this.seat.value = seat
    }

    private companion object {
        const val SELECTED_SEAT = "selected_seat"
    }
}

/**
 * [ThemeRepository] in SharedPreferences; the theme is applied through AppCompatDelegate.
 */
class ThemePreferencesStore(private val prefs: SharedPreferences) : ThemeRepository {
    /**
     * A missing or unknown theme name falls back to System.
     */
    private val theme = MutableStateFlow(
        ThemeMode.values().find { it.name == prefs.getString(THEME, null) } ?: ThemeMode.System
    )

    override fun applyTheme() = AppCompatDelegate.setDefaultNightMode(
        when (theme.value) {
            ThemeMode.Day -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.Night -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    )

    override fun getTheme(): Flow<ThemeMode> = theme

    override fun setTheme(mode: ThemeMode) {
        prefs.edit().putString(THEME, mode.name).apply()
        theme.value = mode
        // applyTheme reads theme.value, so it must run after the assignment above.
        applyTheme()
    }

    private companion object {
        const val THEME = "theme"
    }
}
