package app.settings

import jlr.style.ThemeMode
import kotlinx.coroutines.flow.Flow

/**
 * The app theme chosen in settings.
 */
interface ThemeRepository {
    /** Applies the stored theme to the app. */
    fun applyTheme()

    fun getTheme(): Flow<ThemeMode>

    fun setTheme(mode: ThemeMode)
}
